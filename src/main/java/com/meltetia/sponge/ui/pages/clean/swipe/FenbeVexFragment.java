/*
 * Runs a swipe-to-review screen for media items. When the fragment is attached, it gets
 * preferences and analytics from a dependency component, and it hands item data and review history
 * to a lazily created view model. When the view is created, it shows a loading state and starts a
 * session-loading coroutine. It then wires the header menu, back handling and button listeners,
 * and shows a tutorial until a preference marks it as viewed. The static helpers take the fragment
 * as an argument and show content, bind the card stack, replay the top review action or open a
 * file-info sheet. They depend on binding, which only onCreateView sets, and on preferences, which
 * only inject sets during attach.
 */
package com.meltetia.sponge.ui.pages.clean.swipe;

import actions.IndexedAction;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavArgsLazy;
import androidx.core.os.BundleKt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcher;

import app.cardstack.ui.FragmentCallbackAdapter;

import dagger.hilt.internal.GeneratedComponentManager;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.meltetia.sponge.ui.controls.image.ImagesHorizontalListView;
import com.meltetia.sponge.ui.controls.swipecardstack.SwipeCardStack;
import com.sponge.app.R;

import app.ui.binding.FenbeVexBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.di.FragmentComponent;
import app.di.SingletonComponent;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.list.FileInfoItem;
import app.list.ItemAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Stack;

import androidx.fragment.app.Fragment;
import listeners.ScreenBackCallback;
import fragments.FragmentProducer;

import media.MediaItem;

import app.menu.HeaderMenu;
import app.menu.HeaderMenuItem;

import swipe.SwipeDirection;

import producers.OwnerProducer;

import app.prefs.AppPreferences;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

import analytics.AnalyticsSupport;

import fenbevex.CollectCoroutine;
import fenbevex.AddTimeSpentCoroutine;
import fenbevex.LoadSessionCoroutine;
import app.fenbevex.OnReviewReference;
import app.fenbevex.ReviewAction;
import app.fenbevex.ScrollToImageCoroutine;
import app.swipe.FenbeVexComponent;
import app.fenbevex.FenbeVexFragmentArgs;
import app.fenbevex.TutorialClickListener;

import tasks.RefreshCardsRunnable;

import app.analytics.AnalyticsLogger;

import util.CoroutineResultUtils;

/**
 * Implements GeneratedComponentManager so that dependency lookups go through one lazily created
 * FragmentComponentManager; that component feeds inject(), and the wrapped context comes back from
 * getContext().
 */
public final class FenbeVexFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Set by inject() during attach and read through getPreferences(), which throws while this is
     * still null.
     */
    public AppPreferences preferences;
    /**
     * Also set by inject(); in this class it is used only to log the tutorial start event.
     */
    public AnalyticsLogger analytics;

    /**
     * Wrapper around the host context, built once by initializeComponentContext and then kept;
     * onAttach(Activity) checks it against the new activity.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read when componentContext is built; while it is false, getContext returns null whenever the
     * underlying fragment has no context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject() so that dependencies are fetched once, even when both onAttach overloads run
     * or attach repeats.
     */
    public boolean injected = false;

    /**
     * Builds FenbeVexFragmentArgs lazily on first access.
     */
    public final NavArgsLazy navArgs;
    /**
     * Resolved on the first getViewModel() call, using the store, factory and extras producers
     * built in the constructor.
     */
    public final ViewModelLazy viewModel;

    /**
     * Wall-clock milliseconds of the latest onResume; it stays 0 until the first resume, and
     * onPause relies on that.
     */
    public long resumeTimeMillis;
    /**
     * True from construction until bindTopCard finds an action in the review history; nothing in
     * this class sets it back to true, so that replay happens at most once per instance.
     */
    public boolean awaitingTopCard;
    /**
     * Decides which side means delete; it starts as LEFT, is reloaded from preferences in
     * onViewCreated and onResume, and drives button placement and tutorial wording.
     */
    public SwipeDirection swipeDirection;

    /**
     * Assigned only in onCreateView; the static helpers check it and raise an
     * uninitialized-property error when it is null.
     */
    public FenbeVexBinding binding;

    /**
     * Only builds lazy holders; nothing reads the view model or the arguments until first access,
     * so construction needs no context.
     */
    public FenbeVexFragment() {
        FragmentProducer ownerProducer = new FragmentProducer(16, this);
        // The store, extras and factory producers below share this one owner lazy, so all three
        // resolve against the same owner; NONE mode does no locking, so the first read should come
        // from a single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProducer, 9));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FenbeVexViewModel.class);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(owner, 8);
        CreationExtrasProvider extrasProducer = new CreationExtrasProvider(owner, 8);
        ViewModelStoreProvider2 factoryProducer = new ViewModelStoreProvider2(this, owner, 8);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(FenbeVexFragmentArgs.class), new FragmentProducer(15, this));
        swipeDirection = SwipeDirection.LEFT;
        awaitingTopCard = true;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // initializeComponentContext never rebuilds an existing wrapper, so a wrapper that already
        // exists must come from this same activity; otherwise dependencies would stay bound to the
        // old one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same setup as the Activity overload; both steps do nothing when they have already run,
        // so calling them after the other overload changes nothing.
        initializeComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the container only supplies layout params,
        // and the returned view is added by the fragment machinery.
        View root = inflater.inflate(R.layout.fragment_swipe_clean, container, false);
        int id;
        // Looks up every child view in order; the first missing one is reported below.
        lookup:
        {
            // id is set before each lookup, so after a break it holds the missing view's id; views
            // checked only for presence must still exist even though the binding does not keep
            // them.
            id = R.id.circle_cut_image_view;
            if (ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) break lookup;
            id = R.id.delete_button;
            MaterialCardView deleteButton = (MaterialCardView) ViewBindings.findChildViewById(root, id);
            if (deleteButton == null) break lookup;
            id = R.id.done_arrow_image_view;
            if (ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.done_button;
            MaterialCardView doneButton = (MaterialCardView) ViewBindings.findChildViewById(root, id);
            if (doneButton == null) break lookup;
            id = R.id.done_button_placeholder;
            if (ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.done_tutorial_text_view;
            if (ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.file_count_card_view;
            if (ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.file_count_text_view;
            TextView fileCountTextView = (TextView) ViewBindings.findChildViewById(root, id);
            if (fileCountTextView == null) break lookup;
            id = R.id.file_format_card_view;
            MaterialCardView fileFormatCardView = (MaterialCardView) ViewBindings.findChildViewById(root, id);
            if (fileFormatCardView == null) break lookup;
            id = R.id.file_format_text_view;
            TextView fileFormatTextView = (TextView) ViewBindings.findChildViewById(root, id);
            if (fileFormatTextView == null) break lookup;
            id = R.id.file_info_card_view;
            MaterialCardView fileInfoCardView = (MaterialCardView) ViewBindings.findChildViewById(root, id);
            if (fileInfoCardView == null) break lookup;
            id = R.id.file_size_card_view;
            MaterialCardView fileSizeCardView = (MaterialCardView) ViewBindings.findChildViewById(root, id);
            if (fileSizeCardView == null) break lookup;
            id = R.id.file_size_text_view;
            TextView fileSizeTextView = (TextView) ViewBindings.findChildViewById(root, id);
            if (fileSizeTextView == null) break lookup;
            id = R.id.header_view;
            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(root, id);
            if (headerView == null) break lookup;
            id = R.id.image_list_view;
            ImagesHorizontalListView imageListView = (ImagesHorizontalListView) ViewBindings.findChildViewById(root, id);
            if (imageListView == null) break lookup;
            id = R.id.info_bar_text_view_placeholder;
            if (ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.info_card_view_placeholder;
            if (ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.keep_button;
            MaterialCardView keepButton = (MaterialCardView) ViewBindings.findChildViewById(root, id);
            if (keepButton == null) break lookup;
            id = R.id.left;
            if (ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.left_action_layout;
            FrameLayout leftActionLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (leftActionLayout == null) break lookup;
            id = R.id.left_animation_view;
            LottieAnimationView leftAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (leftAnimationView == null) break lookup;
            id = R.id.loading_layout;
            ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
            if (loadingLayout == null) break lookup;
            id = R.id.middle_guide_line;
            if (ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.right;
            if (ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.right_action_layout;
            FrameLayout rightActionLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (rightActionLayout == null) break lookup;
            id = R.id.right_animation_view;
            LottieAnimationView rightAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (rightAnimationView == null) break lookup;
            id = R.id.skip_button;
            MaterialCardView skipButton = (MaterialCardView) ViewBindings.findChildViewById(root, id);
            if (skipButton == null) break lookup;
            id = R.id.skip_text_view;
            TextView skipTextView = (TextView) ViewBindings.findChildViewById(root, id);
            if (skipTextView == null) break lookup;
            id = R.id.skip_tutorial_text_view;
            TextView skipTutorialTextView = (TextView) ViewBindings.findChildViewById(root, id);
            if (skipTutorialTextView == null) break lookup;
            id = R.id.swipe_card_stack;
            SwipeCardStack swipeCardStack = (SwipeCardStack) ViewBindings.findChildViewById(root, id);
            if (swipeCardStack == null) break lookup;
            id = R.id.swipe_tutorial_description_text_view;
            TextView swipeTutorialDescriptionTextView = (TextView) ViewBindings.findChildViewById(root, id);
            if (swipeTutorialDescriptionTextView == null) break lookup;
            id = R.id.swipe_tutorial_next_button;
            MaterialButton swipeTutorialNextButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
            if (swipeTutorialNextButton == null) break lookup;
            id = R.id.swipe_tutorial_overlay_card_View;
            if (ViewBindings.findChildViewById(root, id) == null) break lookup;
            id = R.id.tutorial_complete_button;
            MaterialButton tutorialCompleteButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
            if (tutorialCompleteButton == null) break lookup;
            id = R.id.tutorial_layout;
            ConstraintLayout tutorialLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (tutorialLayout == null) break lookup;
            id = R.id.tutorial_screen_1_2_layout;
            ConstraintLayout tutorialScreen12Layout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (tutorialScreen12Layout == null) break lookup;
            id = R.id.tutorial_screen_3_layout;
            ConstraintLayout tutorialScreen3Layout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (tutorialScreen3Layout == null) break lookup;
            id = R.id.undo_button;
            MaterialCardView undoButton = (MaterialCardView) ViewBindings.findChildViewById(root, id);
            if (undoButton == null) break lookup;
            id = R.id.undo_text_view;
            TextView undoTextView = (TextView) ViewBindings.findChildViewById(root, id);
            if (undoTextView == null) break lookup;

            // The layout root must be a ConstraintLayout, because both the binding and the return
            // value use this cast.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new FenbeVexBinding(rootLayout, contentLayout, deleteButton, doneButton,
                    fileCountTextView, fileFormatCardView, fileFormatTextView, fileInfoCardView,
                    fileSizeCardView, fileSizeTextView, headerView, imageListView, keepButton,
                    leftActionLayout, leftAnimationView, loadingLayout, rightActionLayout,
                    rightAnimationView, skipButton, skipTextView, skipTutorialTextView, swipeCardStack,
                    swipeTutorialDescriptionTextView, swipeTutorialNextButton, tutorialCompleteButton,
                    tutorialLayout, tutorialScreen12Layout, tutorialScreen3Layout, undoButton, undoTextView);
            return rootLayout;
        }
        // Reached only through a break; getResourceName turns the missing id into its full
        // resource name for the error message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the component wrapper gives every view this fragment inflates
        // the same wrapped context that getContext returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The content stays hidden behind the shimmer until showContent swaps the two.
        showLoading();

        // Must be read before the tutorial text below, which depends on it.
        swipeDirection = getPreferences().getSwipeDirection();

        // Session loading runs on the IO dispatcher inside the fragment's lifecycle scope, so it
        // is cancelled when the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadSessionCoroutine(this, null));

        Drawable sortIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort);
        // getDrawable returns null for a missing resource; checkNotNull turns that into an
        // immediate failure instead of a menu item with no icon.
        Intrinsics.checkNotNull(sortIcon);
        HeaderMenuItem sortMenuItem = new HeaderMenuItem(
                "Sort",
                sortIcon,
                true,
                new IndexedAction(this, 4)
        );

        Drawable shareIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_share_24dp_black);
        Intrinsics.checkNotNull(shareIcon);
        HeaderMenuItem shareMenuItem = new HeaderMenuItem(
                "Share",
                shareIcon,
                true,
                new IndexedAction(this, 5)
        );

        // Menu order follows this list: Sort first, then Share.
        List menuItems = CollectionsKt.listOf(new HeaderMenuItem[]{sortMenuItem, shareMenuItem});
        binding.headerView.setMenu(new HeaderMenu(menuItems));
        ScreenBackCallback callback = new ScreenBackCallback(2, this);

        binding.headerView.setBackClickListener(new IndexedAction(this, 3));

        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();

        // Registering with the view lifecycle owner removes the callback when the view is
        // destroyed, so a recreated view does not add a second one.
        dispatcher.addCallback(
                getViewLifecycleOwner(),
                callback
        );
        // The main controls use listener indexes 0 to 9 and the tutorial controls below use 10 and
        // 11; each index is used once.
        binding.doneButton.setOnClickListener(new TutorialClickListener(this, 0));

        binding.skipButton.setOnClickListener(new TutorialClickListener(this, 1));

        binding.deleteButton.setOnClickListener(new TutorialClickListener(this, 2));

        binding.keepButton.setOnClickListener(new TutorialClickListener(this, 3));

        binding.undoButton.setOnClickListener(new TutorialClickListener(this, 4));
        binding.undoTextView.setOnClickListener(new TutorialClickListener(this, 5));
        binding.skipTextView.setOnClickListener(new TutorialClickListener(this, 6));
        binding.fileSizeCardView.setOnClickListener(new TutorialClickListener(this, 7));

        binding.fileFormatCardView.setOnClickListener(new TutorialClickListener(this, 8));
        binding.fileInfoCardView.setOnClickListener(new TutorialClickListener(this, 9));

        // The flag defaults to false, so the tutorial shows until dismissTutorial stores true.
        if (!getPreferences().sharedPreferences.getBoolean("swipe_clean_tutorial_viewed", false)) {

            Bundle bundle = BundleKt.bundleOf();
            try {
                // The event carries an empty bundle.
                analytics.analytics.logEvent("tutorial_begin", bundle);
            } catch (Exception e) {
                // Analytics failures must not break the tutorial.
            }
            binding.tutorialLayout.setVisibility(View.VISIBLE);

            // With LEFT the word is Delete, otherwise Keep; it is lowercased inside the sentence
            // and stays capitalised as the button name.
            String action = swipeDirection == SwipeDirection.LEFT ? "Delete" : "Keep";

            // At start only the layout for screens 1 and 2 stays visible.
            binding.tutorialScreen3Layout.setVisibility(View.GONE);

            binding.swipeTutorialDescriptionTextView.setText(
                    "To " + action.toLowerCase(Locale.ROOT) + " an item, swipe it left\nor click on " + action + " button"
            );

            // Only the left swipe animation shows at this stage.
            binding.leftAnimationView.setVisibility(View.VISIBLE);
            binding.rightAnimationView.setVisibility(View.GONE);

            binding.swipeTutorialNextButton.setOnClickListener(new TutorialClickListener(this, 11));

            binding.skipTutorialTextView.setOnClickListener(new TutorialClickListener(this, 10));

        } else {
            // Users who have already seen the tutorial go straight to the content layer.
            binding.tutorialLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // resumeTimeMillis stays 0 until onResume has run at least once, so AddTimeSpentCoroutine is not
        // launched before then.
        if (resumeTimeMillis == 0L) {
            return;
        }

        // Runs on IO in the fragment's lifecycle scope; the coroutine receives the fragment and so
        // has access to resumeTimeMillis.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddTimeSpentCoroutine(this, null));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Set on every resume, so the value always comes from the most recent resume.
        resumeTimeMillis = new Date().getTime();
        // Re-read on each resume, so a direction changed while paused takes effect before the
        // buttons are placed.
        swipeDirection = getPreferences().getSwipeDirection();

        ViewGroup leftLayout = binding.leftActionLayout;
        ViewGroup rightLayout = binding.rightActionLayout;

        MaterialCardView keepButton = binding.keepButton;
        MaterialCardView deleteButton = binding.deleteButton;

        // Both buttons are first removed from both layouts because addView throws when the child
        // still has a parent; removeView on a layout that does not hold the child does nothing.
        leftLayout.removeView(keepButton);
        rightLayout.removeView(deleteButton);

        rightLayout.removeView(keepButton);
        leftLayout.removeView(deleteButton);

        // Example: LEFT puts Delete in the left layout and Keep in the right one; any other value
        // mirrors that.
        if (swipeDirection == SwipeDirection.LEFT) {
            leftLayout.addView(deleteButton);
            rightLayout.addView(keepButton);
        } else {
            rightLayout.addView(deleteButton);
            leftLayout.addView(keepButton);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check keeps later calls cheap, and the inner check
        // under the lock stops two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models built for this fragment get their
        // dependencies from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, this returns null rather than a wrapper;
        // otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Built only once; later calls keep the first wrapper and the flag read alongside it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before fetching, so a second onAttach overload skips the work.
        if (!injected) {
            injected = true;
            // The generated component is cast to the screen component and then to
            // FragmentComponent, whose singletonComponent supplies both providers.
            SingletonComponent singletonComponent = ((FragmentComponent) (FenbeVexComponent) generatedComponent()).singletonComponent;
            analytics = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
            preferences = (AppPreferences) singletonComponent.appPreferencesProvider.get();
        }
    }

    /**
     * Launched on the main dispatcher; index and refresh pass unchanged to ScrollToImageCoroutine,
     * and the call returns without waiting.
     */
    public final void loadPage(int index, boolean refresh) {

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);

        BuildersKt.launch(
                scope,
                Dispatchers.getMain(),
                CoroutineStart.DEFAULT,
                new ScrollToImageCoroutine(index, this, refresh, null)
        );
    }

    /**
     * Reads binding without a null check, so it must run after onCreateView; onViewCreated calls
     * it first.
     */
    public final void showLoading() {
        CoroutineResultUtils.hide(binding.contentLayout);
        CoroutineResultUtils.show(binding.loadingLayout);
    }

    /**
     * Replays the most recent review action onto the card stack at most once; peek leaves the
     * action in the history.
     */
    public static void bindTopCard(FenbeVexFragment fragment) {

        AnalyticsSupport.log();

        if (!fragment.awaitingTopCard) {
            return;
        }

        Stack reviewHistory = fragment.getViewModel().reviewHistory;
        ReviewAction action = (ReviewAction) (reviewHistory.isEmpty()
                ? null
                : reviewHistory.peek());

        Objects.toString(action);

        AnalyticsSupport.log();

        // An empty history leaves awaitingTopCard true, so a later call can still do the replay.
        if (action == null) {
            return;
        }

        // Cleared only once an action exists, so that action is the one replayed.
        fragment.awaitingTopCard = false;

        AnalyticsSupport.log();

        FenbeVexBinding binding = fragment.binding;
        // The binding is assigned only in onCreateView, so calling any of these static helpers before it fails
        // here.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.swipeCardStack.undoSwipe(action);
    }

    /**
     * The reverse of showLoading: content shown, shimmer hidden.
     */
    public static final void showContent(FenbeVexFragment fragment) {
        FenbeVexBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout contentLayout = binding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "contentLayout");
        CoroutineResultUtils.show(contentLayout);

        FenbeVexBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShimmerFrameLayout loadingLayout = binding1.loadingLayout;
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "loadingLayout");
        CoroutineResultUtils.hide(loadingLayout);
    }

    public static void showFileInfoDialog(FenbeVexFragment fragment) {
        // The current item is read before anything is inflated; the sheet describes only that
        // item.
        MediaItem selectedItem = fragment.getViewModel().currentImage();

        Context context = fragment.requireContext();

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_control_file_info_dialog, null, false);

        // id starts at bottom_sheet so that a missing sheet is reported under that id; the else
        // branches below replace it for the other two views.
        int id = R.id.bottom_sheet;
        MaterialCardView bottomSheet = (MaterialCardView) ViewBindings.findChildViewById(dialogView, R.id.bottom_sheet);
        if (bottomSheet != null) {
            TextView detailsTitleTxtView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.details_title_text_view);
            if (detailsTitleTxtView != null) {
                RecyclerView fileInfoRecyclerView = (RecyclerView) ViewBindings.findChildViewById(dialogView, R.id.file_info_recycler_view);
                if (fileInfoRecyclerView != null) {
                    LinearLayout dialogLayout = (LinearLayout) dialogView;
                    bottomSheetDialog.setContentView(dialogLayout);

                    // The adapter starts empty; the built list replaces its items below, and
                    // notifyDataSetChanged redraws every row.
                    ItemAdapter itemAdapter = new ItemAdapter(0, EmptyList.INSTANCE);
                    fileInfoRecyclerView.setAdapter(itemAdapter);
                    java.util.Date addedOn = selectedItem.dateAdded;
                    Intrinsics.checkNotNullParameter(addedOn, "addedOn");
                    String name = selectedItem.displayName;
                    Intrinsics.checkNotNullParameter(name, "name");
                    Date takenOn = selectedItem.dateTaken;
                    Intrinsics.checkNotNullParameter(takenOn, "takenOn");
                    String path = selectedItem.path;
                    Intrinsics.checkNotNullParameter(path, "path");
                    List fileInfoList = new ArrayList();
                    fileInfoList.add(new FileInfoItem("Name", name));

                    // A zero timestamp means no taken date, so that row is left out; the other
                    // rows keep their order.
                    if (takenOn.getTime() != 0L) {
                        String takenDate = takenOn.toString();
                        Intrinsics.checkNotNullExpressionValue(takenDate, "toString(...)");
                        fileInfoList.add(new FileInfoItem("Taken On", takenDate));
                    }
                    String addedDate = addedOn.toString();
                    Intrinsics.checkNotNullExpressionValue(addedDate, "toString(...)");
                    fileInfoList.add(new FileInfoItem("Added on", addedDate));
                    // Example: width 4000 and height 3000 gives 4000 x 3000 pixels.
                    String dimensions = selectedItem.width + " x " + selectedItem.height + " pixels";
                    fileInfoList.add(new FileInfoItem("Dimensions", dimensions));
                    String fileSize = CoroutineResultUtils.formatFileSize(selectedItem.size, context);

                    fileInfoList.add(new FileInfoItem("Size", fileSize));
                    String album = selectedItem.albumName;

                    // The Album row appears only when the item has an album name.
                    if (album != null) {
                        fileInfoList.add(new FileInfoItem("Album", album));
                    }
                    fileInfoList.add(new FileInfoItem("Path", path));

                    // Only items with a duration get this row.
                    Number durationNumber = selectedItem.duration;
                    if (durationNumber != null) {
                        long duration = durationNumber.longValue();
                        // Example: 3725000 ms gives 3725 seconds, so 1 hour, 2 minutes and 5
                        // seconds, shown as 1 hours 2 minutes 5 seconds with a trailing space.
                        // Zero parts are dropped, so 3600000 ms shows as 1 hours. Anything under
                        // 1000 ms, negatives included, reads Less than 1 second.
                        long totalSeconds = duration / 1000;
                        long totalHours = totalSeconds / 3600;
                        long remainingMinutes = (totalSeconds % 3600) / 60;
                        long remainingSeconds = totalSeconds % 60;

                        String durationText = duration < 1000L ? "Less than 1 second" :
                                (
                                        (totalHours > 0L ? totalHours + " hours " : "") +
                                        (remainingMinutes > 0L ? remainingMinutes + " minutes " : "") +
                                        (remainingSeconds > 0L ? remainingSeconds + " seconds " : ""));

                        fileInfoList.add(new FileInfoItem("Duration", durationText));
                    }
                    itemAdapter.items = fileInfoList;
                    itemAdapter.notifyDataSetChanged();

                    // Set to expanded before show, so the sheet opens at full height instead of
                    // its peek height.
                    bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                    bottomSheetDialog.show();
                    return;
                } else {
                    id = R.id.file_info_recycler_view;
                }
            } else {
                id = R.id.details_title_text_view;
            }
        }
        // Reached only when one of the three dialog views is missing; id names the first one not
        // found.
        String resourceName = dialogView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Launches CollectCoroutine on IO in the fragment's lifecycle scope and returns without
     * waiting for it.
     */
    public static final void startCollecting(FenbeVexFragment fragment) {
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new CollectCoroutine(fragment, null)
        );
    }

    /**
     * Rebinds the card stack from the view model's images and current index, attaches the swipe
     * and undo listeners, and reloads the stack's settings from preferences.
     */
    public static final void setupCardStack(FenbeVexFragment fragment) {
        FenbeVexBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        List images = fragment.getViewModel().getImages();
        int index = fragment.getViewModel().currentIndex;
        OnReviewReference onSwipeReference = new OnReviewReference(fragment);
        FragmentCallbackAdapter onStackStateReference = new FragmentCallbackAdapter(fragment, 5);
        SwipeCardStack cardStack = binding.swipeCardStack;
        cardStack.getClass();
        cardStack.mediaList = images;
        cardStack.swipeListener = onSwipeReference;
        cardStack.undoListener = onStackStateReference;
        // Uses the card stack's own preferences object rather than this fragment's.
        AppPreferences prefs = cardStack.preferences;
        cardStack.swipeDirection = prefs.getSwipeDirection();
        SharedPreferences sharedPreferences = prefs.sharedPreferences;
        // Button swipe animation defaults to on and video sound to off when those keys were never
        // stored.
        cardStack.swipeEnabled = sharedPreferences.getBoolean("swipe_cleaning_enable_animation_on_buttons", true);
        cardStack.playSound = sharedPreferences.getBoolean("video_play_sound", false);
        // The refresh is posted to the main looper instead of run at once, so it runs after the
        // current main-thread work, using the index read at this call.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new RefreshCardsRunnable(cardStack, index, 2));
    }

    /**
     * Throws an uninitialized-property error if called before inject() has run in onAttach.
     */
    public final AppPreferences getPreferences() {
        AppPreferences appPreferences = preferences;
        if (appPreferences != null) {
            return appPreferences;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

    /**
     * The first call creates the view model through the lazy holder; later calls return the same
     * instance.
     */
    public final FenbeVexViewModel getViewModel() {
        return (FenbeVexViewModel) viewModel.getValue();
    }

    public final void dismissTutorial() {
        // apply() writes to disk in the background but updates the in-memory value at once, so a
        // later onViewCreated already sees the tutorial as viewed.
        getPreferences().sharedPreferences.edit().putBoolean("swipe_clean_tutorial_viewed", true).apply();
        FenbeVexBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout tutorialLayout = binding.tutorialLayout;
        Intrinsics.checkNotNullExpressionValue(tutorialLayout, "tutorialLayout");
        CoroutineResultUtils.hide(tutorialLayout);
    }

    /**
     * Shows the item at index after it was picked in the image strip: it becomes current, the
     * strip and the counters move to it, and the card stack is rebound from it.
     */
    public final void updateSelection(int index, boolean smooth) {
        // Set first because setupCardStack reads currentIndex from the view model; the smooth flag
        // reaches loadPage as its refresh argument.
        getViewModel().currentIndex = index;
        loadPage(index, smooth);
        setupCardStack(this);
    }
}
