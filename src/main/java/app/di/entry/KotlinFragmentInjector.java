/*
 * Connects Kotlin fragments to the Hilt component tree, using reflection in two lifecycle
 * callbacks. On attach it resolves the fragment's component through FragmentComponentManager and
 * passes its singleton component to MembersInjection. On create it scans the fragment's delegate
 * fields for view-model types and creates each one ahead of time in the fragment's store. Both
 * callbacks use the same eligibility test, so a fragment with neither @Inject fields nor
 * view-model delegates is left alone.
 */
package app.di.entry;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

import app.di.FragmentComponent;
import app.di.builder.ViewModelBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Does for the Kotlin {@code @AndroidEntryPoint} fragments what Hilt's generated base class would:
 * once a fragment is attached it gets a FragmentComponent and its {@code @Inject} fields, and once
 * it is created each {@code by viewModels()} view model is built through Hilt's factory (so by
 * ViewModelSwitchProvider) and put in the fragment's store, where the Kotlin lazy finds it.
 * Java Hilt fragments implement GeneratedComponentManager and inject themselves; they are skipped.
 * Registered recursively on the host activity's fragment manager.
 */
public final class KotlinFragmentInjector extends FragmentManager.FragmentLifecycleCallbacks
{
   // Kotlin names the backing field of a delegated property "<name>$delegate".
   private static final String DELEGATE_SUFFIX = "$delegate";

   @Override
   public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context)
   {
      // This callback comes after the fragment's onAttach and before its onCreate, so @Inject
      // fields are already set when onCreate runs.
      if (!isKotlinEntryPoint(fragment)) return;
      // componentOf creates a new FragmentComponentManager on each call, so this component and the
      // one in onFragmentCreated can be separate instances. Only their singleton and retained
      // parts are read.
      FragmentComponent component = componentOf(fragment);
      MembersInjection.inject(fragment, component.singletonComponent);
   }

   @Override
   public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState)
   {
      if (!isKotlinEntryPoint(fragment)) return;
      FragmentComponent component = componentOf(fragment);
      // Example: a fragment with a property viewModel delegating to FooViewModel has the field
      // viewModel$delegate and the getter getViewModel(). This list is then [FooViewModel.class],
      // and one factory is built for it.
      for (Class<? extends ViewModel> viewModelClass : delegatedViewModels(fragment.getClass()))
      {
         // The factory's key set holds only this one class name. Any other class requested through
         // it falls through to the fragment's default factory.
         HiltViewModelFactory factory = new HiltViewModelFactory(
            Collections.singleton(viewModelClass.getName()),
            fragment.getDefaultViewModelProviderFactory(),
            new ViewModelBuilder(component.singletonComponent, component.activityComponent.retainedComponent, 0));
         // The default key, the one the fragment's viewModels() lazy asks the store for.
         new ViewModelProvider(fragment.getViewModelStore(), factory, fragment.getDefaultViewModelCreationExtras()).get(viewModelClass);
      }
   }

   /**
    * A fragment that needs this injector: not a Hilt-generated one, and it declares
    * {@code @Inject} fields or a delegated view-model property.
    */
   public static boolean isKotlinEntryPoint(Fragment fragment)
   {
      if (fragment instanceof GeneratedComponentManager) return false;
      // A fragment with only a viewModel$delegate field qualifies through the second test even
      // when it declares no @Inject field. Both tests reflect over fields on every callback.
      return MembersInjection.hasInjectedFields(fragment.getClass()) || !delegatedViewModels(fragment.getClass()).isEmpty();
   }

   public static FragmentComponent componentOf(Fragment fragment)
   {
      // The cast holds because FragmentBuilder.build() returns app.di.FragmentComponent. Any other
      // component type would fail here with ClassCastException.
      return (FragmentComponent) new FragmentComponentManager(fragment).generatedComponent();
   }

   /**
    * View-model classes of the fragment's delegated properties: a "<name>$delegate" field whose
    * getter get<Name>() returns a ViewModel.
    */
   @SuppressWarnings("unchecked")
   public static java.util.List<Class<? extends ViewModel>> delegatedViewModels(Class<?> fragmentClass)
   {
      java.util.List<Class<? extends ViewModel>> result = new java.util.ArrayList<>();
      for (Field field : fragmentClass.getDeclaredFields())
      {
         String name = field.getName();
         // Only fields declared on this exact class are scanned, so delegates declared in a
         // superclass are not found.
         if (!name.endsWith(DELEGATE_SUFFIX)) continue;
         String property = name.substring(0, name.length() - DELEGATE_SUFFIX.length());
         // Skips a field named exactly "$delegate": its property name would be empty, and
         // charAt(0) would throw.
         if (property.isEmpty()) continue;
         // For "viewModel$delegate" the property is "viewModel" and the getter looked up is
         // getViewModel(). getDeclaredMethod with no parameter types matches only a zero-argument
         // getter declared on this class.
         String getter = "get" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
         try
         {
            Method method = fragmentClass.getDeclaredMethod(getter);
            if (ViewModel.class.isAssignableFrom(method.getReturnType()))
            {
               // The getter's declared return type is used, so a getter typed as a ViewModel
               // supertype yields that supertype, not the runtime class.
               result.add((Class<? extends ViewModel>) method.getReturnType());
            }
         }
         catch (NoSuchMethodException ignored)
         {
            // Not a property with a getter, so not a view model.
         }
      }
      return result;
   }
}
