package app.di;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.meltetia.sponge.data.db.SpongeDatabase;

import app.analytics.AnalyticsLogger;
import app.billing.BillingRepository;
import app.continuation.TrashedMediaRepository;
import dagger.hilt.internal.GeneratedComponent;
import app.di.container.ServiceContainer;
import app.di.entry.SingletonBinder;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import app.media.MediaStoreLoader;
import app.notify.NotificationComponent;
import app.notify.ReminderComponent;
import photos.SessionRepository;
import app.prefs.AppPreferences;
import app.review.MediaReviewRepository;
import app.session.SessionState;
import dagger.internal.Preconditions;
import app.work.WorkerComponent;

import app.di.builder.RetainedBuilder;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponent implements ApplicationGraph, NotificationComponent, ReminderComponent, WorkerComponent, SingletonBinder, GeneratedComponent
{
   public final ApplicationContextModule appModule;
   public final SingletonComponent self = this;
   public Provider appPreferencesProvider;
   public Provider analyticsLoggerProvider;
   public Provider databaseProvider;
   public Provider reminderSchedulerProvider;
   public Provider remoteConfigProvider;
   public Provider jsonProvider;
   public Provider notificationPermissionProvider;
   public Provider authProvider;
   public Provider performanceProvider;

   public SingletonComponent(ApplicationContextModule appModule)
   {
      this.appModule = appModule;
      // Each field pairs with one SingletonProvider index from 0 to 8. Callers cast get() to a
      // fixed type, for example appPreferencesProvider to AppPreferences and analyticsLoggerProvider to
      // AnalyticsLogger. Swapping an index shows up as a ClassCastException at the cast.
      this.appPreferencesProvider = DoubleCheck.provider(new SingletonProvider(this, 0));
      this.analyticsLoggerProvider = DoubleCheck.provider(new SingletonProvider(this, 1));
      this.databaseProvider = DoubleCheck.provider(new SingletonProvider(this, 2));
      this.reminderSchedulerProvider = DoubleCheck.provider(new SingletonProvider(this, 3));
      this.remoteConfigProvider = DoubleCheck.provider(new SingletonProvider(this, 4));
      this.jsonProvider = DoubleCheck.provider(new SingletonProvider(this, 5));
      this.notificationPermissionProvider = DoubleCheck.provider(new SingletonProvider(this, 6));
      this.authProvider = DoubleCheck.provider(new SingletonProvider(this, 7));
      this.performanceProvider = DoubleCheck.provider(new SingletonProvider(this, 8));
   }

   // Copies the default sign-in options, normalizes their scopes and wraps them with Firebase auth.
   public static ServiceContainer createGoogleAuthService(SingletonComponent singletonComponent)
    {
        FirebaseAuth auth = (FirebaseAuth) singletonComponent.authProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule);
        Preconditions.checkNotNullFromProvides(context);
        GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Preconditions.checkNotNull(options);
        // Copying into a new set leaves the static default options untouched when scopes are added
        // or removed below.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(options);
        // Added unconditionally, so the set is never empty past this line.
        builder.requestEmail();
        GoogleSignInOptions signInOptions = builder.build();
        // A fresh sign-in client and session state are built on every call, once for each view
        // model that asks for this service.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(context, signInOptions);
        SessionState sessionState = new SessionState(auth, signInClient);
        return new ServiceContainer(sessionState);
    }

    public static BillingRepository createLocalStore(SingletonComponent singletonComponent)
    {
        return new BillingRepository((SpongeDatabase) singletonComponent.databaseProvider.get(), 0);
    }

    public final TrashedMediaRepository createTrashedMediaRepository()
    {
        // createMediaStoreLoader runs twice here, so the review repository and the trashed-media
        // repository each get their own MediaStoreLoader.
        return new TrashedMediaRepository(new MediaReviewRepository(
            (SpongeDatabase) this.databaseProvider.get(), createMediaStoreLoader()
        ), (AppPreferences) this.appPreferencesProvider.get(), createMediaStoreLoader());
    }

    public final MediaStoreLoader createMediaStoreLoader()
    {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
        Preconditions.checkNotNullFromProvides(context);
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) analyticsLoggerProvider.get();
        AppPreferences preferences = (AppPreferences) appPreferencesProvider.get();
        return new MediaStoreLoader(context, analyticsLogger, preferences);
    }

    public final SessionRepository createSessionRepository()
    {
        return new SessionRepository(new BillingRepository((SpongeDatabase) this.databaseProvider.get(), 1), (AppPreferences) this.appPreferencesProvider.get());
    }

    // Hilt's ActivityRetainedComponentManager asks for this once per activity; the retained
    // component outlives configuration changes.
    @Override
    public final RetainedBuilder retainedComponentBuilder()
    {
        return new RetainedBuilder(this);
    }

    // No module contributes to the flag set. Empty means the fix is disabled, so a Hilt fragment's
    // getContext() keeps answering after the fragment is removed, as before the fix.
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix()
    {
        return Collections.emptySet();
    }
}
