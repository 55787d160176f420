/*
 * Builds the retained component from the singleton component alone. Unlike the other builders it
 * takes no seed instance, so build() can be called straight away, and each call returns a new
 * component.
 */
package app.di.builder;

import app.di.RetainedComponent;
import app.di.SingletonComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the activity-retained component (RetainedComponent). ActivityRetainedComponentManager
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
   public RetainedComponent build()
   {
      return new RetainedComponent(this.singletonComponent);
   }
}
