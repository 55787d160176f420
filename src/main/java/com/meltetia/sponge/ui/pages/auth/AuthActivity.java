package com.meltetia.sponge.ui.pages.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sponge.app.R;

import app.di.entry.KotlinFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Sign-in host, started when a signed-out user tries to buy. It hosts the sign-in graph (start:
 * AuthStartFragment, then the Google and password log-in, account creation and password reset)
 * and is their Hilt host, as MainActivity is for the main graph.
 */
public class AuthActivity extends AppCompatActivity implements GeneratedComponentManager<Object>
{
   public volatile ActivityComponentManager componentHolder;
   public final Object componentLock = new Object();

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      getSupportFragmentManager().registerFragmentLifecycleCallbacks(new KotlinFragmentInjector(), true);
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_auth);
   }

   @Override
   public final Object generatedComponent()
   {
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
