package app.di;

import android.accounts.Account;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.HashMap;
import java.util.HashSet;

public final class SingletonComponent implements ApplicationGraph, NotificationComponent, ReminderComponent, WorkerComponent, SingletonBinder, GeneratedComponent
{
   public final ApplicationContextModule appModule;
   public final SingletonComponent self = this;
   public Provider repositoryProvider;
   public Provider preferencesProvider;
   public Provider databaseProvider;
   public Provider subscriptionProvider;
   public Provider billingProvider;
   public Provider syncProvider;
   public Provider appStateProvider;
   public Provider authProvider;
   public Provider sessionProvider;

   public SingletonComponent(ApplicationContextModule appModule)
   {
      this.appModule = appModule;
      // Each field pairs with one SingletonProvider index from 0 to 8. Callers cast get() to a
      // fixed type, for example repositoryProvider to AppPreferences and preferencesProvider to
      // AnalyticsLogger. Swapping an index shows up as a ClassCastException at the cast.
      this.repositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 0));
      this.preferencesProvider = DoubleCheck.provider(new SingletonProvider(this, 1));
      this.databaseProvider = DoubleCheck.provider(new SingletonProvider(this, 2));
      this.subscriptionProvider = DoubleCheck.provider(new SingletonProvider(this, 3));
      this.billingProvider = DoubleCheck.provider(new SingletonProvider(this, 4));
      this.syncProvider = DoubleCheck.provider(new SingletonProvider(this, 5));
      this.appStateProvider = DoubleCheck.provider(new SingletonProvider(this, 6));
      this.authProvider = DoubleCheck.provider(new SingletonProvider(this, 7));
      this.sessionProvider = DoubleCheck.provider(new SingletonProvider(this, 8));
   }

   // Copies the default sign-in options, normalizes their scopes and wraps them with Firebase auth.
   public static ServiceContainer createGoogleAuthService(SingletonComponent singletonComponent)
    {
        FirebaseAuth auth = (FirebaseAuth) singletonComponent.authProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule);
        Preconditions.checkNotNullFromProvides(context);
        GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet<>();
        new HashMap<>();
        Preconditions.checkNotNull(options);
        // Copying into a new set leaves the static default options untouched when scopes are added
        // or removed below.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(options);
        // Added unconditionally, so the set is never empty past this line.
        builder.requestEmail();
        // When both scopes are present, only A is kept.
        // Since x was just added, scopes is never empty here. The check reduces to requestFlag
        // alone.
        // The flags go in constructor order d, e, f, not the order they were read above.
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

    public final TrashedMediaRepository createSessionStore()
    {
        // createFileManager runs twice here, so the review repository and the trashed-media
        // repository each get their own MediaStoreLoader.
        return new TrashedMediaRepository(new MediaReviewRepository(
            (SpongeDatabase) this.databaseProvider.get(), createFileManager()
        ), (AppPreferences) this.repositoryProvider.get(), createFileManager());
    }

    public final MediaStoreLoader createFileManager()
    {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
        Preconditions.checkNotNullFromProvides(context);
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) preferencesProvider.get();
        AppPreferences preferences = (AppPreferences) repositoryProvider.get();
        return new MediaStoreLoader(context, analyticsLogger, preferences);
    }

    public final SessionRepository createCleanupFactory()
    {
        return new SessionRepository(new BillingRepository((SpongeDatabase) this.databaseProvider.get(), 1), (AppPreferences) this.repositoryProvider.get());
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
