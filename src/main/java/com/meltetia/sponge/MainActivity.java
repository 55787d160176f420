package com.meltetia.sponge;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sponge.app.R;

import app.di.entry.KotlinFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The launcher. It hosts the main navigation graph (onboarding, permissions, home and the screens
 * reached from home) inside the drawer layout that HomeFragment looks up, and it is the Hilt host
 * of those fragments: each one builds its FragmentComponent from this activity's component.
 */
public class MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object>
{
   /**
    * Volatile so that the unlocked first check in generatedComponent sees a fully built holder
    * when another thread created it.
    */
   public volatile ActivityComponentManager componentHolder;
   public final Object componentLock = new Object();

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      // Registered before super.onCreate, which restores and re-attaches saved fragments.
      getSupportFragmentManager().registerFragmentLifecycleCallbacks(new KotlinFragmentInjector(), true);
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_main);
   }

   @Override
   public final Object generatedComponent()
   {
      // Double-checked locking so the holder is created only once per activity instance.
      if (componentHolder == null)
      {
         synchronized (componentLock)
         {
            if (componentHolder == null)
            {
               this.componentHolder = new ActivityComponentManager(this);
            }
         }
      }
      return componentHolder.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
   {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
