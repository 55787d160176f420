package app.di.builder;

import app.di.ServiceComponent;
import app.di.SingletonComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the activity-retained component (ServiceComponent). ActivityRetainedComponentManager
 * calls it once per activity and keeps the result across configuration changes.
 */
public final class RetainedBuilder implements ActivityRetainedComponentBuilder
{
   public final SingletonComponent singletonComponent;

   public RetainedBuilder(SingletonComponent singletonComponent)
   {
      this.singletonComponent = singletonComponent;
   }

   @Override
   public ServiceComponent build()
   {
      return new ServiceComponent(this.singletonComponent);
   }
}
