/*
 * Builds view models on demand, one provider object per view model, with an integer id choosing
 * which constructor to call. Each get call assembles a new view model and its dependencies. Shared
 * objects come from the singleton component's DoubleCheck-wrapped providers. Helpers such as the
 * auth service container, the billing repositories, the session repository, the media loaders and
 * the trashed-media repository are created anew through SingletonComponent's factory methods. Only
 * the id and two component references are stored, so a provider can be called any number of times
 * and returns a different view model each time.
 */
package app.di;

import javax.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlinx.serialization.json.Json;

import com.meltetia.sponge.ui.pages.action.FinalActionViewModel;
import com.meltetia.sponge.ui.pages.auth.change_password.ChangePasswordViewModel;
import com.meltetia.sponge.ui.pages.auth.create_account.CreateAccountViewModel;
import com.meltetia.sponge.ui.pages.auth.log_in.google.LogInWithGoogleViewModel;
import com.meltetia.sponge.ui.pages.auth.log_in.password.LogInWithPasswordViewModel;
import com.meltetia.sponge.ui.pages.auth.my_account.MyAccountViewModel;
import com.meltetia.sponge.ui.pages.auth.reset_password.ResetPasswordViewModel;
import com.meltetia.sponge.ui.pages.auth.start.AuthStartViewModel;
import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexViewModel;
import com.meltetia.sponge.ui.pages.home.HomeViewModel;
import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionViewModel;
import com.meltetia.sponge.ui.pages.sessions.completed.CompletedSessionsViewModel;
import com.meltetia.sponge.ui.pages.sessions.pending.PendingSessionsViewModel;
import com.meltetia.sponge.ui.pages.settings.SettingsViewModel;
import com.meltetia.sponge.ui.pages.settings.reset_app.ResetAppViewModel;
import com.meltetia.sponge.ui.pages.settings.subscription.details.SubscriptionDetailsViewModel;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionViewModel;
import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseViewModel;
import com.meltetia.sponge.ui.pages.trash.TrashViewModel;

import app.analytics.AnalyticsLogger;
import app.prefs.AppPreferences;
import notify.ReminderScheduler;
import app.config.RemoteConfigHolder;
import com.google.firebase.perf.FirebasePerformance;

/**
 * Implements raw Provider so one class can serve every view model type; callers see get return
 * Object.
 */
public final class ViewModelSwitchProvider implements Provider
{
   /**
    * Source of every dependency except the remote config and JSON reads in case 5.
    */
   public final SingletonComponent singletonComponent;
   /**
    * Only case 5 uses this, to reach the singleton component through it.
    */
   public final ViewModelComponent viewModelComponent;
   /**
    * Fixed at construction; it picks the switch branch for every get call.
    */
   public final int switchingId;

   public ViewModelSwitchProvider(SingletonComponent singletonComponent, ViewModelComponent viewModelComponent, int switchingId)
   {
      this.singletonComponent = singletonComponent;
      this.viewModelComponent = viewModelComponent;
      this.switchingId = switchingId;
   }

   /**
    * There is no synchronization and no caching. Two calls, even from different threads, build two
    * separate view models and dependency graphs that share only what the singleton providers hand
    * out.
    */
   @Override
   public final Object get()
   {
      // Ids 0 to 18 match the constructor calls in ViewModelComponent and the name order in
      // ActivityComponent. Keep all three in step when adding a view model.
      switch(switchingId)
      {
         // Cases 0, 1, 4, 7, 8 and 13 each take just a new service container from
         // createGoogleAuthService. That call rebuilds the sign-in options and the sign-in client
         // every time.
         case 0: return new AuthStartViewModel(SingletonComponent.createGoogleAuthService(this.singletonComponent));
         case 1: return new ChangePasswordViewModel(SingletonComponent.createGoogleAuthService(this.singletonComponent));
         // Three MediaStoreLoader instances are built for this one view model: one from
         // createMediaStoreLoader and two inside createTrashedMediaRepository.
         case 2: return new CleanModeSelectionViewModel(SingletonComponent.createLocalStore(this.singletonComponent), (FirebasePerformance) this.singletonComponent.performanceProvider.get(), (AppPreferences) this.singletonComponent.appPreferencesProvider.get(), (AnalyticsLogger) this.singletonComponent.analyticsLoggerProvider.get(), this.singletonComponent.createSessionRepository(), this.singletonComponent.createMediaStoreLoader(), this.singletonComponent.createTrashedMediaRepository());
         // Takes only a session repository, which wraps its own BillingRepository created with
         // flag 1.
         case 3: return new CompletedSessionsViewModel(this.singletonComponent.createSessionRepository());
         case 4: return new CreateAccountViewModel(SingletonComponent.createGoogleAuthService(this.singletonComponent));
         // Reads remoteConfigProvider and jsonProvider through the holder's singletonComponent.
         // ViewModelComponent passes that same object as the first constructor argument, so both
         // paths reach one component.
         case 5: return new FinalActionViewModel((FirebasePerformance) this.singletonComponent.performanceProvider.get(), new RemoteConfigHolder((FirebaseRemoteConfig) this.viewModelComponent.singletonComponent.remoteConfigProvider.get(), (Json) this.viewModelComponent.singletonComponent.jsonProvider.get()), this.singletonComponent.createSessionRepository(), this.singletonComponent.createTrashedMediaRepository());
         // createLocalStore and createSessionRepository each build their own BillingRepository over
         // databaseProvider, with flags 0 and 1.
         case 6: return new HomeViewModel(SingletonComponent.createLocalStore(this.singletonComponent), SingletonComponent.createGoogleAuthService(this.singletonComponent), (AppPreferences) this.singletonComponent.appPreferencesProvider.get(), (FirebasePerformance) this.singletonComponent.performanceProvider.get(), this.singletonComponent.createSessionRepository(), this.singletonComponent.createTrashedMediaRepository());
         case 7: return new LogInWithGoogleViewModel(SingletonComponent.createGoogleAuthService(this.singletonComponent));
         case 8: return new LogInWithPasswordViewModel(SingletonComponent.createGoogleAuthService(this.singletonComponent));
         case 9: return new MyAccountViewModel(SingletonComponent.createGoogleAuthService(this.singletonComponent), (AppPreferences) this.singletonComponent.appPreferencesProvider.get());
         // Two fresh repositories per instance; the trashed-media repository also builds two
         // MediaStoreLoaders of its own.
         case 10: return new PendingSessionsViewModel(this.singletonComponent.createSessionRepository(), this.singletonComponent.createTrashedMediaRepository());
         // Like case 6, gets its own local store with flag 0 next to a new auth container.
         case 11: return new PurchaseSubscriptionViewModel(SingletonComponent.createLocalStore(this.singletonComponent), SingletonComponent.createGoogleAuthService(this.singletonComponent), (AppPreferences) this.singletonComponent.appPreferencesProvider.get());
         // Receives only the BillingRepository that createLocalStore builds over the database.
         case 12: return new ResetAppViewModel(SingletonComponent.createLocalStore(this.singletonComponent));
         case 13: return new ResetPasswordViewModel(SingletonComponent.createGoogleAuthService(this.singletonComponent));
         case 14: return new RestorePurchaseViewModel(SingletonComponent.createLocalStore(this.singletonComponent), (AppPreferences) this.singletonComponent.appPreferencesProvider.get());
         // reminderSchedulerProvider is cast to ReminderScheduler here. The index wired to it in
         // SingletonComponent must yield that type.
         case 15: return new SettingsViewModel((AppPreferences) this.singletonComponent.appPreferencesProvider.get(), (ReminderScheduler) this.singletonComponent.reminderSchedulerProvider.get(), SingletonComponent.createGoogleAuthService(this.singletonComponent));
         // Has the same dependencies as case 14: a local store with flag 0 plus the shared
         // preferences object.
         case 16: return new SubscriptionDetailsViewModel(SingletonComponent.createLocalStore(this.singletonComponent), (AppPreferences) this.singletonComponent.appPreferencesProvider.get());
         // performanceProvider is cast to FirebasePerformance here, as in cases 2, 5 and 6. The
         // SingletonProvider index wired to it in SingletonComponent must yield that type.
         case 17: return new FenbeVexViewModel((FirebasePerformance) this.singletonComponent.performanceProvider.get(), this.singletonComponent.createSessionRepository(), this.singletonComponent.createTrashedMediaRepository());
         // Uses a single TrashedMediaRepository and nothing else, which still creates two
         // MediaStoreLoaders inside it.
         case 18: return new TrashViewModel(this.singletonComponent.createTrashedMediaRepository());
      }
      // Reached only when a provider was constructed with an id outside 0 to 18. The id becomes
      // the error message.
      throw new AssertionError(this.switchingId);
   }
}
