/*
 * Serves the nine app-wide singletons from one class. Each instance is built with the index of the
 * singleton it serves, and get() switches on that index to build the object. Every object that
 * needs a Context gets the application context from the SingletonComponent's appModule, so no
 * activity is held by a singleton.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.meltetia.sponge.data.db.SpongeDatabase;

import app.analytics.AnalyticsLogger;
import app.review.JsonLambda;
import app.prefs.AppPreferences;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import notify.NotificationPermission;
import notify.ReminderScheduler;

/**
 * One class serves the nine app-wide singletons. SingletonComponent wraps each instance in
 * DoubleCheck, so get() runs once per index; the index order is the field order there.
 */
public final class SingletonProvider implements Provider
{
   // File name of the app's one Room database.
   public static final String DATABASE_NAME = "sponge_database";

   /**
    * Source of the application context used by get().
    */
   public final SingletonComponent singletonComponent;
   /**
    * Chooses the singleton this instance builds; only 0 to 8 are valid.
    */
   public final int id;

   public SingletonProvider(SingletonComponent singletonComponent, int id)
   {
      this.singletonComponent = singletonComponent;
      this.id = id;
   }

   @Override
   public final Object get()
   {
      // Fetched before the switch for every index, including the Firebase and Json cases that do
      // not use it.
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.appModule);
      switch (this.id)
      {
         // appPreferencesProvider: the app's preferences.
         case 0: return new AppPreferences(context);
         // analyticsLoggerProvider: analytics events and recorded exceptions.
         case 1: return new AnalyticsLogger(context);
         // databaseProvider: review and session tables.
         case 2: return Room.databaseBuilder(context, SpongeDatabase.class, DATABASE_NAME).build();
         // reminderSchedulerProvider: the daily reminder alarm.
         case 3: return new ReminderScheduler(context);
         // remoteConfigProvider: remote config, read with jsonProvider's Json by app.config.RemoteConfigHolder.
         case 4: return FirebaseRemoteConfig.getInstance();
         // jsonProvider: remote-config JSON may carry keys this version does not know (JsonLambda 1).
         case 5: return JsonKt.Json(Json.Default, new JsonLambda(1));
         // notificationPermissionProvider: notification permission and reminder switches.
         case 6: return new NotificationPermission(context);
         // authProvider: the signed-in account.
         case 7: return FirebaseAuth.getInstance();
         // performanceProvider: traces around media loading.
         case 8: return FirebasePerformance.getInstance();
      }
      // Any index outside 0 to 8 fails here, with the index.
      throw new AssertionError(this.id);
   }
}
