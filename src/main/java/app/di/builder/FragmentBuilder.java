/*
 * Builds a fragment's component by passing on the singleton, retained and activity components that
 * the parent scope supplied. Call fragment(...) first: build() checks that the fragment was set
 * and then drops it, so the new component never holds the fragment itself.
 */
package app.di.builder;

import androidx.fragment.app.Fragment;

import app.di.FragmentComponent;
import app.di.RetainedComponent;
import app.di.SingletonComponent;
import app.di.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one fragment from its activity's component.
 */
public final class FragmentBuilder implements FragmentComponentBuilder
{
   public final SingletonComponent singletonComponent;
   public final RetainedComponent retainedComponent;
   public final ActivityComponent activityComponent;
   public Fragment fragment;

   public FragmentBuilder(SingletonComponent singletonComponent, RetainedComponent retainedComponent, ActivityComponent activityComponent)
   {
      this.singletonComponent = singletonComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
   }

   @Override
   public FragmentBuilder fragment(Fragment fragment)
   {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
   }

   @Override
   public FragmentComponent build()
   {
      Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
      // The activity component is handed on because KotlinFragmentInjector reaches the retained
      // component through component.activityComponent.retainedComponent. The fragment component
      // needs that path.
      return new FragmentComponent(this.singletonComponent, this.retainedComponent, this.activityComponent);
   }
}
