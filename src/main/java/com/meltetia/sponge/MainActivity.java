/*
 * Installs KotlinFragmentInjector on the fragment manager and then inflates activity_main. The
 * true flag makes the callbacks fire for fragments nested inside other fragments too, not only for
 * top-level ones.
 */
package com.meltetia.sponge;

import android.os.Bundle;

import com.sponge.app.R;

import app.di.entry.KotlinFragmentInjector;
import app.subscription.purchase.InjectedActivity;

/**
 * The launcher. It hosts the main navigation graph (onboarding, permissions, home and the screens
 * reached from home) inside the drawer layout that HomeFragment looks up, and it is the Hilt host
 * of those fragments: each one builds its FragmentComponent from this activity's component.
 */
public class MainActivity extends InjectedActivity
{
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      // Registered before super.onCreate, which restores and re-attaches saved fragments.
      getSupportFragmentManager().registerFragmentLifecycleCallbacks(new KotlinFragmentInjector(), true);
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_main);
   }
}
