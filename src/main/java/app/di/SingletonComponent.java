package app.di;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.meltetia.sponge.data.db.SpongeDatabase;

import app.analytics.AnalyticsLogger;
import app.auth.signin.SignInClient;
import app.billing.BillingRepository;
import app.continuation.TrashedMediaRepository;
import app.di.component.ComponentMarker;
import app.di.container.ServiceContainer;
import app.di.entry.SingletonBinder;
import app.di.internal.DoubleCheck;
import app.di.module.AppModule;
import app.di.provider.Provider;
import app.media.MediaStoreLoader;
import app.notify.NotificationComponent;
import app.notify.ReminderComponent;
import app.photo.PhotoRepository;
import app.prefs.AppPreferences;
import app.review.MediaReviewRepository;
import app.session.SessionState;
import app.util.checks.Checks;
import app.util.LinkOpener;
import app.work.WorkerComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class SingletonComponent implements ApplicationGraph, NotificationComponent, ReminderComponent, WorkerComponent, SingletonBinder, ComponentMarker
{
   public final AppModule appModule;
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

   public SingletonComponent(AppModule appModule)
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
        Context context = singletonComponent.appModule.context;
        LinkOpener.requireContext(context);
        GoogleSignInOptions options = GoogleSignInOptions.w;
        new HashSet<>();
        new HashMap<>();
        Checks.checkNotNull(options);
        // Copying into a new set leaves the static default options untouched when scopes are added
        // or removed below.
        HashSet scopes = new HashSet(options.b);
        boolean firstFlag = options.e;
        boolean secondFlag = options.f;
        boolean requestFlag = options.d;
        String firstValue = options.s;
        Account account = options.c;
        String secondValue = options.t;
        HashMap extras = GoogleSignInOptions.j(options.u);
        String thirdValue = options.v;
        // Added unconditionally, so the set is never empty past this line.
        scopes.add(GoogleSignInOptions.x);
        // When both scopes are present, only A is kept.
        if (scopes.contains(GoogleSignInOptions.A) && scopes.contains(GoogleSignInOptions.z)) {
            scopes.remove(GoogleSignInOptions.z);
        }
        // Since x was just added, scopes is never empty here. The check reduces to requestFlag
        // alone.
        if (requestFlag && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.y);
        }
        // The flags go in constructor order d, e, f, not the order they were read above.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account, requestFlag, firstFlag, secondFlag, firstValue, secondValue, extras, thirdValue);
        // A fresh sign-in client and session state are built on every call, once for each view
        // model that asks for this service.
        SignInClient signInClient = new SignInClient(context, signInOptions);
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
        Context context = appModule.context;
        LinkOpener.requireContext(context);
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) preferencesProvider.get();
        AppPreferences preferences = (AppPreferences) repositoryProvider.get();
        return new MediaStoreLoader(context, analyticsLogger, preferences);
    }

    public final PhotoRepository createCleanupFactory()
    {
        return new PhotoRepository(new BillingRepository((SpongeDatabase) this.databaseProvider.get(), 1), (AppPreferences) this.repositoryProvider.get());
    }
}
