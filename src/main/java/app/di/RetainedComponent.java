/*
 * Hilt's activity-retained component. It holds the SingletonComponent and one lazily created
 * ActivityRetainedLifecycle. Each ActivityBuilder it hands out is given both the singleton
 * component and this retained component, so every activity component built from it shares the same
 * retained lifecycle.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.di.entry.RetainedBinder;
import app.di.entry.RetainedInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.di.retained.RetainedComponentSource;

import app.di.builder.ActivityBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;

public final class RetainedComponent implements RetainedComponentSource, RetainedInjector, RetainedBinder, GeneratedComponent
{
   public final SingletonComponent singletonComponent;
   /**
    * Points to the component itself and is set at construction.
    */
   public final RetainedComponent self = this;
   /**
    * Left non-final but assigned only in the constructor in the code shown.
    */
   public Provider retainedLifecycleProvider;

   public RetainedComponent(SingletonComponent singletonComponent)
   {
      this.singletonComponent = singletonComponent;
      // Wrapped once in the constructor, so every reader of retainedLifecycleProvider goes through the same
      // DoubleCheck instance.
      this.retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
   }

   // ActivityComponentManager builds each activity's component from here, once per activity
   // instance; this retained component is shared by them across configuration changes.
   @Override
   public final ActivityBuilder activityComponentBuilder()
   {
      return new ActivityBuilder(this.singletonComponent, this);
   }

   // ActivityRetainedComponentManager clears this lifecycle when the activity finishes for good.
   @Override
   public final ActivityRetainedLifecycle getActivityRetainedLifecycle()
   {
      // The first call creates the RetainedLifecycleImpl; later calls return that same object.
      return (ActivityRetainedLifecycle) this.retainedLifecycleProvider.get();
   }
}
