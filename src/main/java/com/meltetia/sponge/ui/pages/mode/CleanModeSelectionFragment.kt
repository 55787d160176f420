/*
 * Inflates the clean-mode screen, binds its child views and drives two lists, months and albums,
 * that are shown grouped and optionally filtered. Lookup runs in onCreateView and fills binding,
 * which onViewCreated and onResume then use to wire click and chip callbacks, each built from this
 * fragment and an integer. A month or album pick fetches reviews through the view model, inserts a
 * PendingSession, then navigates on the Main thread with the returned session id. Analytics and
 * preferences are filled in onAttach from a component reached through FragmentComponentManager, so
 * they are ready before any view callback.
 */
package com.meltetia.sponge.ui.pages.mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sponge.app.R
import com.meltetia.sponge.ui.controls.chip.filterschip.ModeFiltersChip
import com.meltetia.sponge.ui.controls.chip.groupbychip.ModeGroupByChip
import com.meltetia.sponge.ui.controls.header.HeaderView
import cleanmode.FilterChangeListener
import cleanmode.ModeClickListener
import cleanmode.ToFenbeVexAction
import cleanmode.MonthKey
import cleanmode.AlbumKey
import cleanmode.AlbumListItem
import cleanmode.MonthListItem
import app.analytics.AnalyticsLogger
import app.ui.binding.FragmentCleanModeSelectionBinding
import app.home.HomeListAdapter
import app.prefs.AppPreferences
import analytics.AnalyticsSupport
import util.hide
import util.safeNavigate
import util.show
import session.PendingSession
import session.SessionType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.cleanmode.CleanModeComponent
import app.di.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class CleanModeSelectionFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Assigned only when every required child view is found; onViewCreated and onResume read it,
     * so both rely on onCreateView having returned normally.
     */
    lateinit var binding: FragmentCleanModeSelectionBinding
    /**
     * Created lazily through the factory from getDefaultViewModelProviderFactory; it supplies both
     * createSessionUseCase and mediaReviewsUseCase.
     */
    val viewModel: CleanModeSelectionViewModel by viewModels()

    /**
     * Full, unfiltered lists: the update methods filter from these on each call, so hiding
     * completed items never drops them for good. Reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var months: List<MonthListItem>
    lateinit var albums: List<AlbumListItem>

    /**
     * Receive the filtered or copied lists built by updateMonthList and updateAlbumList.
     */
    lateinit var monthsAdapter: HomeListAdapter
    lateinit var albumsAdapter: HomeListAdapter

    /**
     * Set by hand in onAttach rather than by a generated injector; only handleMonthClick uses it.
     */
    @Inject
    lateinit var analytics: AnalyticsLogger

    /**
     * Also set in onAttach; onResume reads the random count, premium state and banner flag from
     * it.
     */
    @Inject
    lateinit var prefs: AppPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false so the fragment manager adds the root itself; this uses the
        // fragment's layoutInflater property, not the inflater parameter.
        val view = layoutInflater.inflate(R.layout.fragment_clean_mode_selection, container, false)
        // Looks up every child view; the first one that is missing is reported by its id
        val missingId = run {
            val closeBannerImageButton =
                ViewBindings.findChildViewById<ImageButton>(view, R.id.close_banner_image_button)
                    ?: return@run R.id.close_banner_image_button
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content_layout)
                ?: return@run R.id.content_layout
            val filterChip = ViewBindings.findChildViewById<ModeFiltersChip>(view, R.id.filter_chip)
                ?: return@run R.id.filter_chip
            val groupByChip = ViewBindings.findChildViewById<ModeGroupByChip>(view, R.id.group_by_chip)
                ?: return@run R.id.group_by_chip
            // Header, icon and premium title views are checked only for presence; their results
            // are discarded because the binding constructor takes no such arguments.
            ViewBindings.findChildViewById<HeaderView>(view, R.id.header_view)
                ?: return@run R.id.header_view
            ViewBindings.findChildViewById<ImageView>(view, R.id.icon_image_view)
                ?: return@run R.id.icon_image_view
            val listRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list_recycler_view)
                ?: return@run R.id.list_recycler_view
            val loadingLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.loading_layout)
                ?: return@run R.id.loading_layout
            val premiumBottomCardView =
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.premium_bottom_card_view)
                    ?: return@run R.id.premium_bottom_card_view
            val premiumBottomLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.premium_bottom_layout)
                    ?: return@run R.id.premium_bottom_layout
            val premiumDescriptionTextView =
                ViewBindings.findChildViewById<TextView>(view, R.id.premium_description_text_view)
                    ?: return@run R.id.premium_description_text_view
            ViewBindings.findChildViewById<TextView>(view, R.id.premium_title_text_view)
                ?: return@run R.id.premium_title_text_view
            val randomCardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.random_card_view)
                ?: return@run R.id.random_card_view
            ViewBindings.findChildViewById<ImageView>(view, R.id.random_icon_image_view)
                ?: return@run R.id.random_icon_image_view
            val randomTitleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.random_title_text_view)
                ?: return@run R.id.random_title_text_view
            val upgradeTextView = ViewBindings.findChildViewById<TextView>(view, R.id.upgrade_text_view)
                ?: return@run R.id.upgrade_text_view
            val upgradeToPremiumButton =
                ViewBindings.findChildViewById<MaterialButton>(view, R.id.upgrade_to_premium_button)
                    ?: return@run R.id.upgrade_to_premium_button
            val videoSupportPremiumCardView =
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.video_support_premium_card_view)
                    ?: return@run R.id.video_support_premium_card_view
            val warningTextView = ViewBindings.findChildViewById<TextView>(view, R.id.warning_text_view)
                ?: return@run R.id.warning_text_view
            // Assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            val root = view as ConstraintLayout
            // Arguments are positional, so their order must match the binding constructor exactly.
            binding = FragmentCleanModeSelectionBinding(
                root,
                closeBannerImageButton, contentLayout, filterChip, groupByChip, listRecyclerView,
                loadingLayout, premiumBottomCardView, premiumBottomLayout, premiumDescriptionTextView,
                randomCardView, randomTitleTextView, upgradeTextView, upgradeToPremiumButton,
                videoSupportPremiumCardView, warningTextView
            )
            // Because run is inline, this returns from onCreateView itself, so the code after run
            // runs only when some lookup failed.
            return root
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each ModeClickListener gets this fragment plus an integer that differs per view: 0 and 1
        // here, then 4, 2 and 3 in onResume.
        binding.premiumBottomCardView.setOnClickListener(ModeClickListener(this, 0))
        binding.upgradeToPremiumButton.setOnClickListener(ModeClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()

        // Callbacks are set and then called at once with the chip's current state, so the lists
        // match the chips on every resume; the group-by chip passes its label text, the filter
        // chip its hideCompleted flag.
        binding.groupByChip.onModeSelected = FilterChangeListener(this, 1)
        binding.groupByChip.onModeSelected?.invoke(binding.groupByChip.binding.root.text.toString())
        binding.filterChip.onFilterChanged = FilterChangeListener(this, 0)
        binding.filterChip.onFilterChanged?.invoke(binding.filterChip.hideCompleted)

        // Rebuilt on each resume so a changed count shows; a count of 20 gives "Random 20".
        binding.randomTitleTextView.text = "Random ${prefs.getRandomCount()}"
        binding.randomCardView.setOnClickListener(ModeClickListener(this, 4))

        prefs.sharedPreferences.getBoolean("show_video_support_premium", true)
        // Shown only when the user is not premium and the flag is true, which is its default when
        // the key is absent; this branch only shows the card and sets its listeners.
        if (!prefs.isPremium() && prefs.sharedPreferences.getBoolean("show_video_support_premium", true)) {
            binding.videoSupportPremiumCardView.show()
            binding.videoSupportPremiumCardView.setOnClickListener(ModeClickListener(this, 2))
            binding.closeBannerImageButton.setOnClickListener(ModeClickListener(this, 3))
        }
    }

    /**
     * Keeps an album only while total exceeds reviewed: total 10, reviewed 7 stays; total 10,
     * reviewed 10 is dropped. With false, a new mutable copy of the whole list is submitted.
     */
    fun updateAlbumList(hideCompleted: Boolean) {
        albumsAdapter.submitList(
            if (hideCompleted) albums.filter { it.totalImagesCount > it.reviewedImagesCount } else albums.toMutableList())
    }

    /**
     * Applies the same rule as updateAlbumList to months, using each item's totalImagesCount and
     * reviewedImagesCount.
     */
    fun updateMonthList(hideCompleted: Boolean) {
        monthsAdapter.submitList(
            if (hideCompleted) months.filter { it.totalImagesCount > it.reviewedImagesCount } else months.toMutableList())

    }

    /**
     * Each call shows one of the shimmer and the content and hides the other.
     */
    fun showLoading() {
        binding.loadingLayout.show()
        binding.contentLayout.hide()
    }

    fun showContent() {
        binding.loadingLayout.hide()
        binding.contentLayout.show()
    }

    /**
     * Used for both album and month sessions; sessionId is the value returned when the session was
     * inserted.
     */
    private fun navigateToFenbeVex(sessionId: Long) {
        val action = ToFenbeVexAction(sessionId)
        findNavController().safeNavigate(action)
    }

    /**
     * Inserts a new album-wise session and returns the result of insertSession, which callers
     * pass on as the session id for navigation.
     */
    suspend fun createSession(bucketName: String, bucketId: Long): Long {
        AnalyticsSupport.trace()
        val createSession = viewModel.createSessionUseCase
        // The sort is read when the session is created, so the stored session keeps the sort
        // chosen at that moment.
        val sortOption = createSession.preferences.getSort()
        val session = PendingSession(0L)
        session.bucketDisplayName = bucketName
        session.bucketId = bucketId
        session.sortImagesBy = sortOption
        // Album sessions fill only the bucket fields; month and year keep whatever PendingSession
        // starts with.
        session.cleaningType = SessionType.ALBUM_WISE
        return createSession.sessionRepository.insertSession(session)
    }

    /**
     * Mirrors the album overload but fills month and year and marks MONTH_WISE; both numbers are
     * stored as given, with no range check.
     */
    suspend fun createSession(month: Int, year: Int): Long {
        val createSession = viewModel.createSessionUseCase
        val sortOption = createSession.preferences.getSort()
        val session = PendingSession(0L)
        session.month = month
        session.year = year
        session.sortImagesBy = sortOption
        session.cleaningType = SessionType.MONTH_WISE
        return createSession.sessionRepository.insertSession(session)
    }

    /**
     * Steps run in order: log the event, fetch reviews, insert the session, then navigate.
     * Navigation must wait for the insert because the session id comes from it.
     */
    private suspend fun handleMonthClick(item: MonthKey) {
        // An empty bundle: the event is logged with no parameters.
        val bundle = Bundle()
        try {
            analytics.analytics.logEvent("repeat_month_review", bundle)
        } catch (e: Exception) {
            // a failed analytics call must not stop the review
        }
        val month = item.month
        val year = item.year
        // The fetch result is not kept here; the call completes before the session is inserted.
        viewModel.mediaReviewsUseCase.repository.fetchMediaReviews(month, year)
        val sessionId = createSession(month, year)
        // Navigation must run on the main thread, whichever dispatcher the caller's coroutine
        // uses.
        withContext(Dispatchers.Main) { // UI updates happen back on the Main thread
            navigateToFenbeVex(sessionId)
        }
    }

    private suspend fun handleAlbumClick(item: AlbumKey) {
        val bucketName = item.bucketName
        val bucketId = item.bucketId
        // Unlike the month path, the album path logs no analytics event before fetching.
        viewModel.mediaReviewsUseCase.repository.fetchReviewsForSession(bucketName, bucketId)
        val sessionId = createSession(bucketName, bucketId)
        withContext(Dispatchers.Main) { // UI updates happen back on the Main thread
            navigateToFenbeVex(sessionId)
        }
    }

    companion object {
        /** Read by the Java listeners as a class-initialisation value; nothing depends on it. */
        const val INITIAL_POSITION = 0

        /** Navigates to the swipe screen for a session; used by the Apply*SelectionSuspend blocks. */
        @JvmStatic
        fun navigateToFenbeVex(fragment: CleanModeSelectionFragment, sessionId: Long) {
            // The companion may call the private member, which gives Java callers a static route
            // to it.
            fragment.navigateToFenbeVex(sessionId)
        }

        /** "Review again" on a fully reviewed month (ReviewMonthAgainSuspend). */
        @JvmStatic
        suspend fun refreshMonth(fragment: CleanModeSelectionFragment, item: MonthKey?) {
            // A null item throws NullPointerException here, before any fetch or insert happens.
            fragment.handleMonthClick(item!!)
        }

        /** "Review again" on a fully reviewed album (ReviewAlbumAgainSuspend). */
        @JvmStatic
        suspend fun refreshAlbum(fragment: CleanModeSelectionFragment, item: AlbumKey?) {
            fragment.handleAlbumClick(item!!)
        }
    }

    // Hilt runs no annotation processing here: the component is built by hand through
    // FragmentComponent, as the Java fragments do, and the fields marked @Inject are set on attach.
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Guards onAttach so a second attach of the same instance does not fetch the dependencies
     * again.
     */
    private var injected = false

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field is read without the lock, then checked again
        // inside it, so two racing threads still create only one manager.
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            // The component must implement both CleanModeComponent and FragmentComponent;
            // otherwise this cast throws ClassCastException.
            val singletonComponent = ((generatedComponent() as CleanModeComponent) as FragmentComponent).singletonComponent
            analytics = singletonComponent.analyticsLoggerProvider.get() as AnalyticsLogger
            prefs = singletonComponent.appPreferencesProvider.get() as AppPreferences
        }
    }

    // CleanModeSelectionViewModel is built by ViewModelSwitchProvider (id 2) through Hilt's factory.
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

}
