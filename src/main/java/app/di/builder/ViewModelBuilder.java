/*
 * Collects the two inputs that Hilt's view-model factory supplies, then builds a view-model
 * component tied to the singleton and retained components. Both savedStateHandle(...) and
 * viewModelLifecycle(...) must be called before build(), in either order. A null argument fails at
 * once; a setter that was never called fails at build().
 */
package app.di.builder;

import androidx.lifecycle.SavedStateHandle;

import app.di.RetainedComponent;
import app.di.SingletonComponent;
import app.di.ViewModelComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds one ViewModelComponent (the view-model component) for each view model that Hilt's factory
 * creates. The saved-state handle and lifecycle are checked but not kept: no view model here asks
 * for them.
 */
public final class ViewModelBuilder implements ViewModelComponentBuilder
{
   public final SingletonComponent singletonComponent;
   public final RetainedComponent retainedComponent;
   // The only kind is 0, the view-model component builder.
   public final int kind;
   public SavedStateHandle savedStateHandle;
   public ViewModelLifecycle viewModelLifecycle;

   /**
    * KotlinFragmentInjector passes 0 for kind together with the retained component held by the
    * fragment's activity component. Every view model it builds for the same activity component
    * therefore gets that same retained component.
    */
   public ViewModelBuilder(SingletonComponent singletonComponent, RetainedComponent retainedComponent, int kind)
   {
      this.singletonComponent = singletonComponent;
      this.retainedComponent = retainedComponent;
      this.kind = kind;
   }

   @Override
   public ViewModelBuilder savedStateHandle(SavedStateHandle handle)
   {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
   }

   @Override
   public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle)
   {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
   }

   @Override
   public ViewModelComponent build()
   {
      // Each check throws IllegalStateException naming the missing class. The saved-state handle
      // is checked first, so when neither input was set, only the handle is reported.
      Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponent(this.singletonComponent, this.retainedComponent);
   }
}
