/*
 * Sets the @Inject fields of Kotlin classes by reflection, using a hand-written table from type to
 * binding. inject and hasInjectedFields walk the same class chain and stop at the first android,
 * androidx or java class. provide resolves each field purely by its declared type against the
 * singleton component. A field whose type has no entry makes inject throw, and fields already set
 * before it stay set.
 */
package app.di.entry;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;

import javax.inject.Inject;

import app.analytics.AnalyticsLogger;
import app.billing.BillingRepository;
import app.continuation.TrashedMediaRepository;
import app.di.SingletonComponent;
import app.media.MediaStoreLoader;
import app.prefs.AppPreferences;
import kotlinx.serialization.json.Json;
import notify.NotificationPermission;
import notify.ReminderScheduler;

/**
 * Field injection for classes written with {@code @Inject lateinit var} in Kotlin, which have no
 * Hilt-generated base class to inject them (HomeFragment, TrashFragment,
 * CleanModeSelectionFragment, PurchaseSubscriptionActivity). Kotlin puts {@code @Inject} on the
 * backing field, so each such field is set here from the binding of its declared type, the same
 * bindings SingletonComponent and ViewModelSwitchProvider give the Java classes.
 */
public final class MembersInjection
{
   private MembersInjection()
   {
   }

   /**
    * Sets every {@code @Inject} field declared by the target's own classes (android and androidx
    * superclasses have none). Returns how many fields were set.
    */
   public static int inject(Object target, SingletonComponent singletonComponent)
   {
      int count = 0;
      // Walks from the runtime class up through its superclasses, so @Inject fields in an
      // app-level base class are set too. The walk ends at the first framework class, and
      // java.lang.Object always counts as one.
      for (Class<?> type = target.getClass(); type != null && !isFrameworkClass(type); type = type.getSuperclass())
      {
         for (Field field : type.getDeclaredFields())
         {
            if (!field.isAnnotationPresent(Inject.class)) continue;
            // The value is resolved before the field is written, so an unlisted type throws from
            // provide and leaves this field unchanged. Only the raw declared class is matched;
            // generic type arguments play no part.
            Object value = provide(singletonComponent, field.getType());
            // This lets private and package-private fields be written from outside their class.
            field.setAccessible(true);
            try
            {
               field.set(target, value);
            }
            catch (IllegalAccessException e)
            {
               throw new IllegalStateException("Cannot inject " + type.getName() + "." + field.getName(), e);
            }
            // count covers fields across every class in the chain, and a field that already holds
            // a value is overwritten.
            count++;
         }
      }
      return count;
   }

   /**
    * Whether the target's own classes declare any {@code @Inject} field.
    */
   public static boolean hasInjectedFields(Class<?> targetType)
   {
      for (Class<?> type = targetType; type != null && !isFrameworkClass(type); type = type.getSuperclass())
      {
         for (Field field : type.getDeclaredFields())
         {
            if (field.isAnnotationPresent(Inject.class)) return true;
         }
      }
      return false;
   }

   /**
    * The binding for one type: the app-wide singletons come from their DoubleCheck providers, the
    * repositories are built fresh on every call, as for the view models.
    */
   public static Object provide(SingletonComponent singletonComponent, Class<?> type)
   {
      // Types are compared by exact class identity, so a field declared as a subtype or supertype
      // of a listed class finds no binding.
      if (type == AppPreferences.class) return singletonComponent.appPreferencesProvider.get();
      if (type == AnalyticsLogger.class) return singletonComponent.analyticsLoggerProvider.get();
      if (type == ReminderScheduler.class) return singletonComponent.reminderSchedulerProvider.get();
      if (type == NotificationPermission.class) return singletonComponent.notificationPermissionProvider.get();
      // The remote-config holder (HomeFragment's config).
      if (type == app.config.RemoteConfigHolder.class)
      {
         // Each call builds a new holder from the results of the remote-config and Json providers,
         // cast to FirebaseRemoteConfig and Json.
         return new app.config.RemoteConfigHolder((FirebaseRemoteConfig) singletonComponent.remoteConfigProvider.get(), (Json) singletonComponent.jsonProvider.get());
      }
      // The session repository.
      if (type == photos.SessionRepository.class) return singletonComponent.createSessionRepository();
      if (type == TrashedMediaRepository.class) return singletonComponent.createTrashedMediaRepository();
      if (type == MediaStoreLoader.class) return singletonComponent.createMediaStoreLoader();
      // BillingRepository comes from a static factory that takes the component as an argument,
      // unlike the instance factory methods above.
      if (type == BillingRepository.class) return SingletonComponent.createLocalStore(singletonComponent);
      // inject does not catch this exception, so it propagates out of the lifecycle callback that
      // called inject.
      throw new IllegalStateException("No binding for " + type.getName());
   }

   private static boolean isFrameworkClass(Class<?> type)
   {
      String name = type.getName();
      // Classes are matched by name prefix, so any class in these packages ends the walk. A
      // superclass from any other library package would still be scanned.
      return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
   }
}
