/*
 * Builds a view's component from the singleton component only. The view passed to view(...) must
 * be non-null and must be set before build(), which checks it and then drops it.
 */
package app.di.builder;

import android.view.View;

import app.di.ViewComponent;
import app.di.SingletonComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one Hilt view (app.di.ViewComponent plays the view component).
 */
public final class ViewBuilder implements ViewComponentBuilder
{
   public final SingletonComponent singletonComponent;
   public View view;

   public ViewBuilder(SingletonComponent singletonComponent)
   {
      this.singletonComponent = singletonComponent;
   }

   @Override
   public ViewBuilder view(View view)
   {
      this.view = Preconditions.checkNotNull(view);
      return this;
   }

   @Override
   public ViewComponent build()
   {
      Preconditions.checkBuilderRequirement(this.view, View.class);
      // Only the singleton component is handed on, so this component has no link to an activity or
      // fragment component.
      return new ViewComponent(this.singletonComponent);
   }
}
