/*
 * Home screen fragment: it wires the activity's navigation drawer and back handling, starts
 * background loads (photo count, in-progress list, premium status), and then, on the main thread,
 * shows either the rating banner or the cloud backup warning. The rating banner is gated by a JSON
 * remote-config value, an internet-capable network and several shared-preference keys.
 * handleRatingAction writes those same keys, so each rating outcome changes what
 * shouldShowDalveBex decides on a later visit. Injected fields are filled by hand in onAttach, so
 * they are ready before onCreateView and onViewCreated run.
 */
package com.meltetia.sponge.ui.pages.home

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.config.RemoteConfigHolder
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.sponge.app.R
import dagger.hilt.android.AndroidEntryPoint
import util.asSizeInMbGb
import util.color
import util.safeNavigate
import app.home.HomeListAdapter
import app.analytics.AnalyticsLogger
import confirmdialog.ConfirmDialogConfig
import analytics.AnalyticsSupport.logHandledException
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvebex.Popup
import dalvebex.Action
import dalvebex.DalveBexConfig
import dalvebex.TitleIcon
import review.stats.ReviewStats
import notify.ReminderScheduler
import app.prefs.AppPreferences
import app.ui.binding.HomeFragmentBinding
import app.ui.binding.LayoutBottomRatingPopupBinding
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentComponent
import app.home.BottomSheetAction
import app.home.HomeClickListener
import app.home.RatingTouchListener
import app.ui.count.MultiClickListener
import app.home.HomeComponent
import app.home.HomeDataLoader
import app.home.HomeStatsLoader
import app.home.PremiumStatusChecker
import app.home.SessionSummaryLoader
import app.imagelist.CallbackDispatcher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json
import signin.ui.ResultCallbackAdapter

/**
 * Implements GeneratedComponentManager so generatedComponent() can hand out the fragment's
 * component, which onAttach casts to HomeComponent and FragmentComponent.
 */
@AndroidEntryPoint
class HomeFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Set in onCreateView. The companion helpers, updateBanners and shouldShowDalveBex all read
     * it, so they must run only after the view exists, or they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeFragmentBinding

    /**
     * Made again on every onViewCreated. Its click listener forwards each clicked item to
     * CallbackDispatcher case 2.
     */
    lateinit var adapter: HomeListAdapter

    /**
     * The drawer belongs to the activity layout, not to this fragment's view.
     * onBackPressedCallback and findDrawerWithGravity read it, so both need onViewCreated to have
     * run first.
     */
    lateinit var drawer: DrawerLayout
    private lateinit var navigationView: NavigationView

    @Inject lateinit var preferences: AppPreferences

    @Inject lateinit var config: RemoteConfigHolder

    @Inject lateinit var analytics: AnalyticsLogger

    @Inject lateinit var reminderScheduler: ReminderScheduler

    /**
     * Lazily created on first access, through the factory returned by
     * getDefaultViewModelProviderFactory.
     */
    val viewModel: HomeViewModel by viewModels()

    private val requestReviewLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    // Closes the navigation drawer on back while it is open.
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        // The callback starts disabled and is enabled only between onDrawerOpened and
        // onDrawerClosed. While the drawer is shut, back presses go to the normal dispatcher
        // handling.
        override fun handleOnBackPressed() {
            drawer.closeDrawer(GravityCompat.START)
        }
    }

    companion object {
        /**
         * Loads the completion percent off the main thread and shows it in the stats label
         * (HomeStatsLoader, then ProgressTextUpdater on Main).
         */
        @JvmStatic
        suspend fun loadCompletionPercent(fragment: HomeFragment) {
            // A mutable int box handed to HomeStatsLoader, so the loader has somewhere to write
            // the percent.
            val percent = Ref.IntRef()
            // withContext suspends the caller until HomeStatsLoader.run returns on the IO
            // dispatcher.
            withContext(Dispatchers.IO) { HomeStatsLoader(fragment, percent).run() }
        }

        /**
         * Shows the cloud backup warning unless the rating banner is showing or the warning was
         * turned off for good. A tap on the card opens the backup clarification (HomeClickListener
         * 5); "never show again" turns it off for good (HomeClickListener 6). Runs on Main.
         */
        @JvmStatic
        suspend fun updateCloudBackupWarning(fragment: HomeFragment) {
            val binding = fragment.binding
            // The rating banner has priority: while it is visible, the warning is never shown.
            if (binding.ratingCardView.visibility == View.VISIBLE) return
            // The default of true means a missing key shows the warning. Only a stored false hides
            // it.
            if (fragment.preferences.sharedPreferences.getBoolean("show_cloud_back_up_warning", true)) {
                binding.cloudBackupWarningCardView.visibility = View.VISIBLE
                binding.cloudBackupWarningCardView.setOnClickListener(HomeClickListener(fragment, 5))
                binding.neverShowAgainTextView.setOnClickListener(HomeClickListener(fragment, 6))
                binding.greetingTextView.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment's own layoutInflater is used rather than the parameter. attachToParent is
        // false because the fragment manager adds the root itself.
        binding = HomeFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireActivity throws if the fragment is not attached. Both lookups also throw later,
        // at first use, if the activity layout lacks these ids.
        drawer = requireActivity().findViewById(R.id.drawer)
        navigationView = requireActivity().findViewById(R.id.nav_view)

        val typedValue = TypedValue()
        // With resolveRefs set to true, typedValue.data holds the resolved primary color, which is
        // captured for the Lottie tint below.
        requireContext().theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)

        // Every layer under "Background" ("**" matches any depth) is drawn with a SRC_ATOP filter
        // in the theme's primary color, so the animation follows the current theme.
        binding.imageDiscoverAnimation.addValueCallback(
            KeyPath("Background", "**"),
            LottieProperty.COLOR_FILTER,
        ) {
            PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // re-added with a new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Keeps the back callback's enabled state in step with the drawer, whether the drawer was
        // opened by the button or by a swipe.
        val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                onBackPressedCallback.isEnabled = true
            }

            override fun onDrawerClosed(drawerView: View) {
                onBackPressedCallback.isEnabled = false
            }
        }
        drawer.addDrawerListener(drawerListener)
        // The activity's drawer outlives this view: the listener goes with the view, so a view
        // made again adds no second one.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) drawer.removeDrawerListener(drawerListener)
        })

        // Each selected menu item goes to openDrawerDestination, and its result becomes the
        // listener's return value.
        navigationView.setNavigationItemSelectedListener {
            openDrawerDestination(it)
        }

        binding.hamburgerMenuButton.setOnClickListener {
            drawer.openDrawer(GravityCompat.START)
        }

        // The section title comes from remote config rather than from resources.
        binding.inProgressTitleTextView.text =
            config.remoteConfig.getString("home_pending_sessions_title")

        // All four of these views lead to the same clean-mode selection screen.
        binding.startCleaningCardView.setOnClickListener {
            openCleanModeSelection()
        }

        binding.startCleaningButton.setOnClickListener {
            openCleanModeSelection()
        }

        binding.emptySessionsStatusCardView.setOnClickListener {
            openCleanModeSelection()
        }

        binding.emptySessionsStartCleaningButton.setOnClickListener {
            openCleanModeSelection()
        }

        adapter = HomeListAdapter()

        binding.inProgressRecyclerView.adapter = adapter

        // Initial state: only the loading layout is visible. The count load below swaps it for the
        // content, and the empty-sessions layout stays hidden until the list load decides.
        binding.loadingLayout.visibility = View.VISIBLE
        binding.fullContentView.visibility = View.GONE
        binding.emptyPendingSessionsLayout.visibility = View.GONE

        // Made here, on the main thread, before the load below reads it on IO: the viewModels()
        // lazy must not be created from two threads at once.
        viewModel
        // Reads the count on IO, then on Main fills the label, swaps loading for content and
        // chooses a banner. updateBanners must run on Main because it touches views;
        // shouldShowDalveBex moves to IO by itself for the session summary.
        lifecycleScope.launch(Dispatchers.IO) {
            // loadDiscoveredCount switches to IO itself, so the work stays on IO here as well.
            val discoveredCount = loadDiscoveredCount()
            withContext(Dispatchers.Main) {
                binding.discoveredCountTextView.text = discoveredCount.toString()
                binding.loadingLayout.visibility = View.GONE
                binding.fullContentView.visibility = View.VISIBLE
                updateBanners()
            }
        }

        adapter.listener = {
            CallbackDispatcher(this, 2).invoke(it)
        }

        // Opens the full session list through HomeClickListener case 4.
        binding.viewAllSessionsCardView.setOnClickListener {
            HomeClickListener(this, 4).onClick(it)
        }

        // Locale.ROOT makes the uppercasing independent of the device language; in Turkish, for
        // example, "i" would otherwise become a dotted capital.
        val title = getString(R.string.app_name).uppercase(Locale.ROOT)
        binding.titleTextView.text = title

        // An extension defined below that starts the premium check and the in-progress list load.
        viewModel.loadHomeData()
    }

    /**
     * countPhotos runs on IO, and its result comes back to the caller's context.
     */
    private suspend fun loadDiscoveredCount(): Int {
        var count = 0
        withContext(Dispatchers.IO) {
            count = viewModel.countPhotos()
        }
        return count
    }

    // Shows the rating banner if due, otherwise the cloud backup warning unless it was dismissed for good.
    private suspend fun updateBanners() {
        // Both cards are hidden first, so a card from an earlier pass does not stay next to the
        // new choice.
        binding.ratingCardView.visibility = View.GONE
        binding.cloudBackupWarningCardView.visibility = View.GONE

        // shouldShowDalveBex both decides and shows the banner. Only when it returns false does
        // the warning get a chance.
        if (!shouldShowDalveBex()) {
            updateCloudBackupWarning(this)
        }
    }

    fun openCleanModeSelection() {
        // Uses the generated navigation directions, navigated through the safeNavigate wrapper.
        val action = HomeFragmentDirections.actionHomeFragmentToCleanModeSelectionFragment()
        findNavController().safeNavigate(action)
    }

    /**
     * Carries out the action picked for a rating. dialog and ratingPopup may be null. Any
     * exception, for example no activity to handle an intent, hides the banner and is recorded
     * rather than thrown. The dialog is dismissed after every action.
     */
    fun handleRatingAction(
        dialog: BottomSheetDialog?,
        ratingPopup: Popup?,
        action: Action,
        sessionSummary: ReviewStats,
        rating: Int,
    ) {
        try {
            when (action) {
                // Worked example: with attempts at 1 and sessionSummary.count at 37, WRITE stores
                // attempts 2, the current time and 37. Each edit block applies on its own.
                Action.WRITE -> {
                    sendFeedbackEmail(rating)
                    // WRITE records the attempt, the time in milliseconds and the current session
                    // count, which the checks in shouldShowDalveBex read.
                    preferences.sharedPreferences.edit {
                        putInt(
                            "home_rating_attempts",
                            preferences.sharedPreferences.getInt("home_rating_attempts", 0) + 1,
                        )
                    }
                    preferences.sharedPreferences.edit {
                        putLong("home_rating_banner_last_time", Date().time)
                    }
                    preferences.sharedPreferences.edit {
                        putLong("home_rating_last_threshold", sessionSummary.count)
                    }
                    binding.ratingCardView.visibility = View.GONE
                    try {
                        analytics.analytics.logEvent(
                            "user_interaction",
                            bundleOf("source" to "home_rating_banner_${rating}_write"),
                        )
                    } catch (ignored: Exception) {
                        // Analytics failures are ignored.
                    }
                }

                // Only logs the dismissal; no preference is changed here.
                Action.CANCEL -> {
                    try {
                        analytics.analytics.logEvent(
                            "user_interaction",
                            bundleOf("source" to "home_rating_banner_${rating}_dismiss"),
                        )
                    } catch (ignored: Exception) {
                        // Analytics failures are ignored.
                    }
                }

                // The never-show flag is written before the store is opened, so it stays set even
                // if startActivity throws.
                Action.RATE -> {
                    preferences.sharedPreferences.edit {
                        putBoolean("home_rating_banner_never_show_again", true)
                    }
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = "http://play.google.com/store/apps/details?id=com.example.sponge".toUri()
                        // setPackage limits the intent to the store app. If that app is missing,
                        // startActivity throws and the outer catch hides the banner.
                        setPackage("com.android.vending")
                    }
                    startActivity(intent)
                    binding.ratingCardView.visibility = View.GONE
                }

                // Shows the follow-up bottom sheet the config gives for this rating, if there is
                // one, and closes the current dialog.
                Action.OPEN_POPUP -> {
                    ratingPopup?.let { showRatingPopup(it, sessionSummary, rating) }
                    dialog?.dismiss()
                }
            }
        } catch (e: Exception) {
            binding.ratingCardView.visibility = View.GONE
            logHandledException()
            analytics.recordException(e)
        }
        dialog?.dismiss()
    }

    /**
     * ACTION_SEND carries the recipient, subject and body. Its ACTION_SENDTO mailto selector
     * limits the chooser to email apps. The body starts with two blank lines, then the rating and
     * version.
     */
    private fun sendFeedbackEmail(rating: Int) {
        val metadata = "\n\n" + "Rating: $rating\n" +
            "Version: 2.0.7"

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = "mailto:feedback@sponge.example".toUri()
        }

        val chooserIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@sponge.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Sponge Feedback")
            putExtra(Intent.EXTRA_TEXT, metadata)
            selector = emailIntent
        }

        startActivity(Intent.createChooser(chooserIntent, "Contact via..."))
    }

    /**
     * Runs its checks in order, and each failing check returns false without touching any view.
     * Only when every check passes does it fill and show the banner. It must be called on Main,
     * because it uses requireContext and the binding.
     */
    suspend fun shouldShowDalveBex(): Boolean {
        // Malformed JSON makes decodeFromString throw, and nothing in this method catches it.
        val ratingConfig = config.json.decodeFromString(
            DalveBexConfig.serializer(),
            config.remoteConfig.getString("home_rating_banner"),
        )
        if (!ratingConfig.enabled) return false

        val context = requireContext()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // No active network, or a network without the INTERNET capability, means no banner.
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) return false
        // The session summary is read on IO; it returns as count and total size.
        val summary = withContext(Dispatchers.IO) { viewModel.loadSessionSummary() }
        if (preferences.sharedPreferences.getBoolean("home_rating_banner_never_show_again", false)) return false
        // first() throws on an empty milestones list. Counts below the first milestone never show
        // the banner.
        if (summary.count < ratingConfig.milestones.first()) return false

        val attempts = preferences.sharedPreferences.getInt("home_rating_attempts", 0)
        // Attempts grow on WRITE and on closing the banner; rating in the store ends it for good.
        if (attempts >= ratingConfig.maxAttempts) return false

        // Both timestamps are in milliseconds and are turned into seconds. A last time that was
        // never written reads as 0, so the gap is then the whole time since the epoch and passes.
        val now = Date().time / 1000
        val lastShown = preferences.sharedPreferences.getLong("home_rating_banner_last_time", 0) / 1000
        if (now - lastShown < ratingConfig.minimumTimeGapInSeconds) return false

        // The milestone is the last one strictly below the count. With milestones [5, 20, 100], a
        // count of 20 gives 5, and a count of 5 passes the first-milestone check but finds none
        // here, so it returns false.
        val currentThreshold =
            ratingConfig.milestones.lastOrNull { it < summary.count } ?: return false
        val lastThreshold = preferences.sharedPreferences.getLong("home_rating_last_threshold", 0)
        // The stored value is the session count saved by WRITE. With milestones [10, 50] and 37
        // stored, a count of 45 gives 10, which is not above 37, so the banner stays hidden. A
        // count of 60 gives 50, so it can show.
        if (currentThreshold <= lastThreshold) return false

        with(binding) {
            // Fills the %count% and %space% placeholders of the configured message; the size is
            // formatted by asSizeInMbGb.
            ratingStatsTextView.text = ratingConfig.statMessage
                .replace("%count%", summary.count.toString())
                .replace("%space%", summary.size.asSizeInMbGb(requireContext()))

            ratingReviewTextView.text = ratingConfig.reviewMessage

            // The lifted finger's rating picks its action from the config's rules (RatingTouchListener).
            ratingBarView.setOnTouchListener(RatingTouchListener(this@HomeFragment, ratingConfig, summary))

            // Closing counts as an attempt: the banner waits for the gap and the next milestone.
            closeDalveBexImageButton.setOnClickListener(MultiClickListener(6, this@HomeFragment, summary))

            ratingCardView.visibility = View.VISIBLE
            greetingTextView.visibility = View.GONE
        }

        return true
    }

    /**
     * ConfirmDialogConfig only collects the settings; the bottom sheet itself is built here from
     * LayoutBottomRatingPopupBinding. The primary button uses the config's primary-button action,
     * and the secondary button its own action, through BottomSheetAction.
     */
    private fun showRatingPopup(popup: Popup, sessionSummary: ReviewStats, rating: Int) {
        val context = requireContext()
        val builder = ConfirmDialogConfig(context)
        builder.accentColor = context.color(R.attr.negativeColor)
        builder.title = popup.title
        builder.message = popup.message
        builder.positiveLabel = popup.primaryButton.text
        // Each button runs the action the config gives it (BottomSheetAction).
        builder.positiveListener = BottomSheetAction(this, popup, sessionSummary, rating, 0)
        // Only sets an icon when the popup names one; the when covers both TitleIcon values.
        popup.titleIcon?.let { titleIcon ->
            builder.iconRes = when (titleIcon) {
                TitleIcon.HAPPY -> R.drawable.ic_happy
                TitleIcon.UNHAPPY -> R.drawable.ic_sad
            }
        }
        popup.secondaryButton?.let { secondaryButton ->
            builder.negativeLabel = secondaryButton.text
            builder.negativeListener = BottomSheetAction(this, secondaryButton, sessionSummary, rating, 1)
        }

        val dialog = BottomSheetDialog(builder.context)
        val popupBinding = LayoutBottomRatingPopupBinding.inflate(LayoutInflater.from(builder.context))
        dialog.setContentView(popupBinding.root)
        popupBinding.titleTextView.text = builder.title
        popupBinding.descriptionTextView.text = builder.message
        popupBinding.primaryButtonTextView.text = builder.positiveLabel
        val negativeLabel = builder.negativeLabel
        // With no secondary button, that button is made INVISIBLE, so it still takes its space in
        // the layout.
        if (negativeLabel == null) {
            popupBinding.secondaryButton.visibility = View.INVISIBLE
        } else {
            popupBinding.secondaryButtonTextView.text = negativeLabel
        }
        // Clicks call builder.onPositive or builder.onNegative with this dialog. A null handler
        // makes the click do nothing.
        popupBinding.primaryButton.setOnClickListener { builder.onPositive?.invoke(dialog) }
        popupBinding.secondaryButton.setOnClickListener { builder.onNegative?.invoke(dialog) }
        // The theme's negativeColor fills the primary button and outlines both buttons.
        popupBinding.primaryButton.setCardBackgroundColor(builder.accentColor)
        popupBinding.primaryButton.strokeColor = builder.accentColor
        popupBinding.secondaryButton.strokeColor = builder.accentColor
        // The icon view is made visible only when an icon was chosen; otherwise it keeps its
        // layout visibility.
        builder.iconRes?.let { iconRes ->
            popupBinding.titleIconImageView.visibility = View.VISIBLE
            popupBinding.titleIconImageView.setImageResource(iconRes)
        }
        dialog.show()
    }

    /**
     * Launcher for the notification permission asked by the weekly-reminder prompt
     * (DialogActionHandler 0). The result goes to ResultCallbackAdapter case 1, which records a
     * denial or turns the reminder alarm on.
     */
    @JvmField
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> onPermissionResult(granted) }

    /** Same handling as the launcher's callback, for callers that hold this function. */
    fun onPermissionResult(granted: Boolean) {
        // Passes the grant result to ResultCallbackAdapter case 1, the same path the launcher's
        // callback takes.
        ResultCallbackAdapter(this, 1).onActivityResult(granted)
    }

    // Hilt runs no annotation processing here: the component is built by hand through
    // FragmentComponent, as the Java fragments do, and the fields marked @Inject are set on attach.
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Guards onAttach so a fragment attached more than once keeps the instances from its first
     * injection.
     */
    private var injected = false

    override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            // The component must implement both HomeComponent and FragmentComponent, or these
            // casts throw ClassCastException. Each provider's get() result is then cast to the
            // field's type.
            val singletonComponent = ((generatedComponent() as HomeComponent) as FragmentComponent).singletonComponent
            preferences = singletonComponent.appPreferencesProvider.get() as AppPreferences
            analytics = singletonComponent.analyticsLoggerProvider.get() as AnalyticsLogger
            reminderScheduler = singletonComponent.reminderSchedulerProvider.get() as ReminderScheduler
            // Wraps remote config and the Json instance; shouldShowDalveBex decodes the banner
            // config with them.
            config = RemoteConfigHolder(
                singletonComponent.remoteConfigProvider.get() as FirebaseRemoteConfig,
                singletonComponent.jsonProvider.get() as Json,
            )
        }
    }

    // HomeViewModel is built by ViewModelSwitchProvider (id 6) through Hilt's factory.
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * Starts the home load: the in-progress list (HomeDataLoader, which then updates the views on
     * Main and cleans the database) and the premium status check (PremiumStatusChecker).
     */
    private fun HomeViewModel.loadHomeData() {
        // The view model is kept in model because inside launch, this refers to the coroutine
        // scope.
        val model = this
        // The premium check runs in the fragment's scope. The list load runs in the view's scope,
        // so it is cancelled when the view is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { PremiumStatusChecker(model).run() }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { HomeDataLoader(this@HomeFragment).run() }
    }

    /** Count and size of all completed sessions, for the rating banner (SessionSummaryLoader). */
    private suspend fun HomeViewModel.loadSessionSummary(): ReviewStats =
        SessionSummaryLoader(this@HomeFragment).run()

    /**
     * The drawer child laid out at [gravity] (GravityCompat.START or END), or null. DrawerLayout's
     * own lookup is package-private.
     */
    fun findDrawerWithGravity(gravity: Int): View? {
        // getAbsoluteGravity turns START and END into LEFT or RIGHT for the layout direction, and
        // the mask keeps only the horizontal bits. For example, START in a right-to-left layout
        // becomes RIGHT.
        val wanted = GravityCompat.getAbsoluteGravity(gravity, drawer.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        for (i in 0 until drawer.childCount) {
            val child = drawer.getChildAt(i)
            // Each child's layout params are cast to DrawerLayout.LayoutParams. The first child
            // whose resolved horizontal gravity matches is returned, and null is returned when
            // none matches.
            val childGravity = (child.layoutParams as DrawerLayout.LayoutParams).gravity
            if (GravityCompat.getAbsoluteGravity(childGravity, drawer.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK == wanted) {
                return child
            }
        }
        return null
    }
}
