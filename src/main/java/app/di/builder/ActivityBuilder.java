package app.di.builder;

import android.app.Activity;

import app.di.ServiceComponent;
import app.di.SingletonComponent;
import app.di.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity component (ViewModelComponent) for one activity instance.
 */
public final class ActivityBuilder implements ActivityComponentBuilder
{
   public final SingletonComponent singletonComponent;
   public final ServiceComponent serviceComponent;
   public Activity activity;

   public ActivityBuilder(SingletonComponent singletonComponent, ServiceComponent serviceComponent)
   {
      this.singletonComponent = singletonComponent;
      this.serviceComponent = serviceComponent;
   }

   @Override
   public ActivityBuilder activity(Activity activity)
   {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
   }

   @Override
   public ViewModelComponent build()
   {
      Preconditions.checkBuilderRequirement(this.activity, Activity.class);
      return new ViewModelComponent(this.singletonComponent, this.serviceComponent);
   }
}
