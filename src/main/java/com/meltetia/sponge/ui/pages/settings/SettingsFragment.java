/*
 * Drives the settings screen as a Hilt-injected fragment. Attaching builds a Hilt context wrapper
 * and injects the notification permission helper and the preferences. onCreateView inflates the
 * layout and collects the required child views into a binding, and onViewCreated sets the fixed
 * click handlers. Each onResume reloads card states from preferences and the Firebase sign-in
 * state, attaches checked-change listeners and calls updateDailyAlarm on the view model's
 * scheduler. The binding and the injected fields are filled in that order, so reading one before
 * its step throws UninitializedPropertyAccessException; the view model is created on first use.
 */
package com.meltetia.sponge.ui.pages.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.di.container.ServiceContainer;

import androidx.fragment.app.Fragment;
import kotlin.NoWhenBranchMatchedException;
import fragments.FragmentProducer;

import signin.ui.ResultCallbackAdapter;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.meltetia.sponge.ui.controls.settings.navigate.NavigationCard;
import com.meltetia.sponge.ui.controls.settings.radio.RadioCard;
import com.meltetia.sponge.ui.controls.settings.toggle.SwitchCard;
import com.sponge.app.R;

import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.binding.ControlsScreenBinding;

import app.di.FragmentComponent;
import app.di.SingletonComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import notify.NotificationPermission;

import app.prefs.AppPreferences;

import producers.OwnerProducer;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.activity.result.ActivityResultLauncher;

import settings.SettingsAction;
import settings.SettingsClickListener;
import app.settings.SettingsComponent;


import theme.ThemeMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.ViewModelStoreProvider2;
import app.action.coroutines.ViewModelStoreProvider;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component through
 * generatedComponent, which inject uses to pull its dependencies.
 */
public final class SettingsFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Set by inject during onAttach and read through getNotificationConfig, which throws if it is
    * still null.
    */
   public NotificationPermission notificationConfig;
   /**
    * Set by inject during onAttach and read through getPreferences, which throws if it is still
    * null.
    */
   public AppPreferences preferences;
   public final ViewModelLazy viewModelLazy;
   /**
    * Requests a single runtime permission through the AndroidX RequestPermission contract; the
    * result goes to the ResultCallbackAdapter built with this fragment and 3.
    */
   public final ActivityResultLauncher launcher;
   /**
    * Assigned only in onCreateView once every required view is found; every later method re-reads
    * it and throws if it is null.
    */
   public ControlsScreenBinding binding;

   public SettingsFragment() {
      // Lazily resolved view model scoped to this fragment.
      FragmentProducer ownerProvider = new FragmentProducer(21, this);
      // NONE means the owner lazy is not synchronized, so it must be first read from one thread
      // only, which holds when the view model is fetched on the main thread.
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProvider, 14));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
      ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(owner, 13);
      CreationExtrasProvider extrasProvider = new CreationExtrasProvider(owner, 13);
      ViewModelStoreProvider2 factoryProvider = new ViewModelStoreProvider2(this, owner, 13);
      // No view model exists yet; ViewModelLazy asks the store, factory and extras providers for
      // one on the first getValue and returns that instance after that.
      this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProvider, factoryProvider, extrasProvider);
      ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
      // Registered in the constructor because AndroidX only accepts registerForActivityResult
      // before the fragment reaches CREATED; registering later throws.
      this.launcher = this.registerForActivityResult(contract, new ResultCallbackAdapter(this, 3));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper contextWrapper = this.componentContext;
      // A wrapper left from an earlier attach must belong to the same activity; reattaching a kept
      // fragment to a new activity fails this check.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // AndroidX's onAttach(Context) calls this overload when the host has an activity, so one
      // attach can run both; the null check and the injected flag keep the second run from doing
      // anything.
      this.inject();
   }

   /**
    * Runs on every attach, whether or not the host is an activity, and shares the same idempotent
    * setup as the Activity overload.
    */
   @Override
   public final void onAttach(Context context) {
      // The base call comes first so super.getContext() is non-null when initializeComponentContext wraps it.
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.fragment_settings, container, false);
      // Each lookup records its id so a missing view can be reported by name.
      int id = R.id.account_card;
      NavigationCard accountCard = (NavigationCard) ViewBindings.findChildViewById(view, id);
      if (accountCard != null) {
         id = R.id.animated_on_buttons_card;
         SwitchCard animatedOnButtonsCard = (SwitchCard) ViewBindings.findChildViewById(view, id);
         if (animatedOnButtonsCard != null) {
            id = R.id.arrow_image_view;
            // Some views, such as this one, are checked only to confirm they exist and are not
            // stored in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
               id = R.id.default_sort_card;
               NavigationCard defaultSortCard = (NavigationCard) ViewBindings.findChildViewById(view, id);
               if (defaultSortCard != null) {
                  id = R.id.header_view;
                  if ((HeaderView) ViewBindings.findChildViewById(view, id) != null) {
                     id = R.id.in_progress_switch_card;
                     SwitchCard inProgressSwitchCard = (SwitchCard) ViewBindings.findChildViewById(view, id);
                     if (inProgressSwitchCard != null) {
                        id = R.id.media_share_text_card;
                        SwitchCard mediaShareTextCard = (SwitchCard) ViewBindings.findChildViewById(view, id);
                        if (mediaShareTextCard != null) {
                           id = R.id.monthly_switch_card;
                           SwitchCard monthlySwitchCard = (SwitchCard) ViewBindings.findChildViewById(view, id);
                           if (monthlySwitchCard != null) {
                              id = R.id.play_video_sound_card;
                              SwitchCard playVideoSoundCard = (SwitchCard) ViewBindings.findChildViewById(view, id);
                              if (playVideoSoundCard != null) {
                                 id = R.id.premium_benefits_text_view;
                                 TextView premiumBenefitsTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                 if (premiumBenefitsTextView != null) {
                                    id = R.id.premium_card_view;
                                    MaterialCardView premiumCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                    if (premiumCardView != null) {
                                       id = R.id.premium_icon_image_view;
                                       if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                          id = R.id.premium_text_view;
                                          if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                             id = R.id.random_count_card;
                                             NavigationCard randomCountCard = (NavigationCard) ViewBindings.findChildViewById(view, id);
                                             if (randomCountCard != null) {
                                                id = R.id.reset_app_card;
                                                NavigationCard resetAppCard = (NavigationCard) ViewBindings.findChildViewById(view, id);
                                                if (resetAppCard != null) {
                                                   id = R.id.restore_purchase_card;
                                                   NavigationCard restorePurchaseCard = (NavigationCard) ViewBindings.findChildViewById(view, id);
                                                   if (restorePurchaseCard != null) {
                                                      id = R.id.swipe_direction_card;
                                                      RadioCard swipeDirectionCard = (RadioCard) ViewBindings.findChildViewById(view, id);
                                                      if (swipeDirectionCard != null) {
                                                         id = R.id.theme_radio_card;
                                                         RadioCard themeRadioCard = (RadioCard) ViewBindings.findChildViewById(view, id);
                                                         if (themeRadioCard != null) {
                                                            id = R.id.upgrade_text_view;
                                                            TextView upgradeTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (upgradeTextView != null) {
                                                               // The layout root must be a ConstraintLayout,
                                                               // otherwise this cast throws ClassCastException.
                                                               ConstraintLayout root = (ConstraintLayout)view;
                                                               // The binding keeps only the views the other methods
                                                               // use; it becomes the single source of views for
                                                               // onViewCreated, onResume and bindReminderToggles.
                                                               this.binding = new ControlsScreenBinding(root, accountCard, animatedOnButtonsCard, defaultSortCard, inProgressSwitchCard, mediaShareTextCard, monthlySwitchCard, playVideoSoundCard, premiumBenefitsTextView, premiumCardView, randomCountCard, resetAppCard, restorePurchaseCard, swipeDirectionCard, themeRadioCard, upgradeTextView);
                                                               Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                               return root;
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returns null, so id holds the first missing view; if
      // header_view is absent, the message ends with its full resource name, such as
      // package:id/header_view.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with Hilt's fragment context wrapper gives views inflated by this
      // fragment a context Hilt can inject through.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Each use of the binding re-reads the field and throws if it is null; it can only be null
      // if onCreateView did not complete.
      ControlsScreenBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         // The premium card's gradient is set in code rather than taken from the layout, and only
         // once per view creation.
         binding.premiumCardView.setBackgroundResource(R.drawable.premium_gradient);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            // Each card gets a SettingsClickListener built with this fragment and its own integer,
            // 0 to 3 here and 4 and 5 in onResume, so the same class serves every click.
            binding.resetAppCard.setOnClickListener(new SettingsClickListener(this, 0));
            binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               binding.accountCard.setOnClickListener(new SettingsClickListener(this, 1));
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  binding.defaultSortCard.setOnClickListener(new SettingsClickListener(this, 2));
                  binding = this.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     binding.randomCountCard.setOnClickListener(new SettingsClickListener(this, 3));
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Reminder switches are reloaded on every resume so they reflect a permission granted or
      // revoked while the screen was away.
      this.bindReminderToggles();
      ControlsScreenBinding binding;
      NavigationCard accountCard;
      String accountSubtitle;
      // Account card shows the signed-in e-mail or a sign-in prompt.
      if (((ServiceContainer)this.getViewModel().session).sessionState.firebaseAuth.getCurrentUser() != null) {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.accountCard.setTitle("View profile");
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         accountCard = binding.accountCard;
         // A signed-in user whose email is null makes this throw instead of showing an empty
         // subtitle.
         accountSubtitle = ((ServiceContainer)this.getViewModel().session).getUser().email;
         if (accountSubtitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("email");
            throw null;
         }
      } else {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.accountCard.setTitle("Sign in/Sign up");
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         accountCard = binding.accountCard;
         accountSubtitle = "sign in or create an account";
      }

      accountCard.setSubTitle(accountSubtitle);
      String upgradeTitle;
      String upgradeSubtitle;
      // Premium users get the member title and never see the restore card, whether or not they are
      // signed in.
      if (this.getPreferences().isPremium()) {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View restorePurchaseCard = binding.restorePurchaseCard;
         Intrinsics.checkNotNullExpressionValue(restorePurchaseCard, "restorePurchaseCard");
         // GONE, so the card takes no space.
         restorePurchaseCard.setVisibility(View.GONE);
         upgradeTitle = "Premium Member";
         upgradeSubtitle = "view details";
      } else {
         // Restoring a purchase is only offered to signed-in users.
         if (((ServiceContainer)this.getViewModel().session).sessionState.firebaseAuth.getCurrentUser() != null) {
            binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            View restorePurchaseCard = binding.restorePurchaseCard;
            Intrinsics.checkNotNullExpressionValue(restorePurchaseCard, "restorePurchaseCard");
            // Set to VISIBLE explicitly because an earlier resume may have hidden it.
            restorePurchaseCard.setVisibility(View.VISIBLE);
         } else {
            binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            View restorePurchaseCard = binding.restorePurchaseCard;
            Intrinsics.checkNotNullExpressionValue(restorePurchaseCard, "restorePurchaseCard");
            restorePurchaseCard.setVisibility(View.GONE);
         }

         // Non-premium users always get these texts, signed in or not; only the restore card
         // depends on the sign-in state.
         upgradeTitle = "Upgrade to premium";
         upgradeSubtitle = "video support, image sort, and more";
      }

      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.upgradeTextView.setText(upgradeTitle);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.premiumBenefitsTextView.setText(upgradeSubtitle);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The premium and restore click listeners are replaced on every resume rather than set once
      // in onViewCreated.
      binding.premiumCardView.setOnClickListener(new SettingsClickListener(this, 4));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.restorePurchaseCard.setOnClickListener(new SettingsClickListener(this, 5));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The animation-on-buttons switch defaults to on when the key was never written.
      binding.animatedOnButtonsCard.setChecked(this.getPreferences().sharedPreferences.getBoolean("swipe_cleaning_enable_animation_on_buttons", true));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.defaultSortCard.setSubTitle(this.getPreferences().getSort().getLabel());
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // Video sound defaults to off when the key was never written.
      binding.playVideoSoundCard.setChecked(this.getPreferences().sharedPreferences.getBoolean("video_play_sound", false));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The subtitle is the stored count appended to a fixed prefix, so a count of 5 shows Count:
      // 5.
      binding.randomCountCard.setSubTitle("Count: " + this.getPreferences().getRandomCount());
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      SwitchCard mediaShareTextCard = binding.mediaShareTextCard;
      AppPreferences preferences = this.getPreferences();
      String defaultMediaShare = preferences.DEFAULT_MEDIA_SHARE;
      // getString returns DEFAULT_MEDIA_SHARE only when the key is absent; a stored empty string
      // still counts as off.
      String mediaShareText = preferences.sharedPreferences.getString("media_share_text", defaultMediaShare);
      Intrinsics.checkNotNull(mediaShareText);
      // The switch is on whenever the share text has at least one character, for example a stored
      // text of length 3 gives true and an empty one gives false.
      mediaShareTextCard.setChecked(mediaShareText.length() > 0);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      RadioCard swipeDirectionCard = binding.swipeDirectionCard;
      int ordinal = this.getPreferences().getSwipeDirection().ordinal();
      int checkedIndex;
      // Ordinal 0 maps to radio index 0 and ordinal 1 to index 1; any other ordinal throws
      // NoWhenBranchMatchedException.
      if (ordinal != 0) {
         if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
         }

         checkedIndex = 1;
      } else {
         checkedIndex = 0;
      }

      swipeDirectionCard.setCheckedIndex(checkedIndex);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      RadioCard themeRadioCard = binding.themeRadioCard;
      // Theme is stored as an enum constant name defaulting to SYSTEM; a stored name that matches
      // no ThemeMode constant makes valueOf throw IllegalArgumentException.
      String themeMode = this.getPreferences().sharedPreferences.getString("theme_mode", "SYSTEM");
      Intrinsics.checkNotNull(themeMode);
      // The radio position comes from the constant's index field, not its ordinal.
      themeRadioCard.setCheckedIndex(ThemeMode.valueOf(themeMode).index);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // Checked-change listeners are attached only after the values above are loaded, so on the
      // first resume the loading runs with no listener; on later resumes the previous pass's
      // listeners stay in place until replaced here.
      binding.monthlySwitchCard.setOnCheckedChangeListener(new SettingsAction(this, 0));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.inProgressSwitchCard.setOnCheckedChangeListener(new SettingsAction(this, 1));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.animatedOnButtonsCard.setOnCheckedChangeListener(new SettingsAction(this, 2));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.playVideoSoundCard.setOnCheckedChangeListener(new SettingsAction(this, 3));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.mediaShareTextCard.setOnCheckedChangeListener(new SettingsAction(this, 4));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.swipeDirectionCard.setOnCheckedChangeListener(new SettingsAction(this, 5));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.themeRadioCard.setOnCheckedChangeListener(new SettingsAction(this, 6));
      // Runs after every resume, so the daily alarm is updated even when no setting changed.
      this.getViewModel().notificationSetup.updateDailyAlarm();
   }

   public final SettingsViewModel getViewModel() {
      // The first call creates the view model through viewModelLazy; later calls return the same
      // instance.
      return (SettingsViewModel)this.viewModelLazy.getValue();
   }

   public final NotificationPermission getNotificationConfig() {
      // Throws UninitializedPropertyAccessException if called before inject has run in onAttach.
      NotificationPermission notificationConfig = this.notificationConfig;
      if (notificationConfig == null) {
         Intrinsics.throwUninitializedPropertyAccessException("notificationConfig");
         throw null;
      }

      return notificationConfig;
   }

   public final AppPreferences getPreferences() {
      // Throws UninitializedPropertyAccessException if called before inject has run in onAttach.
      AppPreferences preferences = this.preferences;
      if (preferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("preferences");
         throw null;
      }

      return preferences;
   }

   // Reminder switches are on only when notifications are granted and the reminder is enabled.
   public final void bindReminderToggles() {
      ControlsScreenBinding binding = this.binding;
      boolean monthlyEnabled;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         SwitchCard switchCard = binding.monthlySwitchCard;
         boolean granted = this.getNotificationConfig().isNotificationAllowed();
         boolean pendingEnabled = true;
         // Both reminder keys default to true, so with the permission granted and nothing stored
         // the switch is checked; without the permission it is unchecked whatever is stored.
         if (granted && this.getPreferences().sharedPreferences.getBoolean("monthly_reminder_pn_enabled", true)) {
            monthlyEnabled = true;
         } else {
            monthlyEnabled = false;
         }

         switchCard.setChecked(monthlyEnabled);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            switchCard = binding.inProgressSwitchCard;
            // pendingEnabled starts true and is cleared if either condition fails, giving the same
            // AND rule as the monthly switch.
            if (!this.getNotificationConfig().isNotificationAllowed()
               || !this.getPreferences().sharedPreferences.getBoolean("pending_session_reminder_pn_enabled", true)) {
               pendingEnabled = false;
            }

            switchCard.setChecked(pendingEnabled);
         }
      }
   }

   // Field injection from the Hilt component, done once.
   public final void inject() {
      // The flag makes the second call from the paired onAttach overloads a no-op, so fields are
      // assigned once per fragment instance.
      if (!this.injected) {
         this.injected = true;
         // The component returned by generatedComponent is cast to the fragment component to reach
         // the singleton providers.
         SingletonComponent singletonComponent = ((FragmentComponent)(SettingsComponent)this.generatedComponent()).singletonComponent;
         this.notificationConfig = (NotificationPermission)singletonComponent.notificationPermissionProvider.get();
         singletonComponent.reminderSchedulerProvider.get();
         this.preferences = (AppPreferences)singletonComponent.appPreferencesProvider.get();
      }
   }

   /**
    * Volatile so the double-checked creation in generatedComponent never exposes a partly built
    * manager to another thread.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Guards creation of componentManager so two threads cannot each build one.
    */
   public final Object componentLock = new Object();
   public FragmentContextWrapper componentContext;
   /**
    * Set with the wrapper in initializeComponentContext and read by getContext to decide whether a
    * null base context yields null.
    */
   public boolean getContextFixDisabled;
   /**
    * Set true on the first inject and never reset.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
      // second read inside the lock stops a racing thread from creating another.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      // The manager itself builds and holds the component, so repeated calls reach the same
      // component.
      return this.componentManager.generatedComponent();
   }

   public final void initializeComponentContext() {
      // The wrapper is built once and kept, so later attaches reuse the first base context's
      // wrapper.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         // Records whether Hilt's getContext fix is disabled, which lets getContext still
         // answer after the base context is gone.
         this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      FragmentContextWrapper contextWrapper;
      // Returns null only when the base context is null and the fix is not disabled. In every
      // other case it returns the wrapper, creating it if needed.
      if (super.getContext() == null && !this.getContextFixDisabled) {
         contextWrapper = null;
      } else {
         this.initializeComponentContext();
         contextWrapper = this.componentContext;
      }

      return contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory wraps the base factory so view models Hilt knows are built with
      // injected arguments and others fall back to the base.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
