/*
 * Takes the activity that Hilt's runtime hands over and builds the per-activity component from the
 * singleton and retained components given at construction. Call activity(...) before build(). The
 * activity is checked only for presence and is never passed into the new component.
 */
package app.di.builder;

import android.app.Activity;

import app.di.RetainedComponent;
import app.di.SingletonComponent;
import app.di.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity component (ActivityComponent) for one activity instance.
 */
public final class ActivityBuilder implements ActivityComponentBuilder
{
   public final SingletonComponent singletonComponent;
   public final RetainedComponent retainedComponent;
   public Activity activity;

   public ActivityBuilder(SingletonComponent singletonComponent, RetainedComponent retainedComponent)
   {
      this.singletonComponent = singletonComponent;
      this.retainedComponent = retainedComponent;
   }

   @Override
   public ActivityBuilder activity(Activity activity)
   {
      // A null activity throws NullPointerException here at once, instead of build() reporting it
      // as missing later.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
   }

   @Override
   public ActivityComponent build()
   {
      // Throws IllegalStateException if activity(...) was never called, even though the component
      // does not use the activity afterwards.
      Preconditions.checkBuilderRequirement(this.activity, Activity.class);
      return new ActivityComponent(this.singletonComponent, this.retainedComponent);
   }
}
