/*
 * Sets the sign-in layout after registering a fragment injector, so each fragment of the sign-in
 * graph is injected as it is created.
 */
package com.meltetia.sponge.ui.pages.auth;

import android.os.Bundle;

import com.sponge.app.R;

import app.di.entry.KotlinFragmentInjector;
import app.subscription.purchase.InjectedActivity;

/**
 * Sign-in host, started when a signed-out user tries to buy. It hosts the sign-in graph (start:
 * AuthStartFragment, then the Google and password log-in, account creation and password reset)
 * and is their Hilt host, as MainActivity is for the main graph (both on InjectedActivity).
 */
public class AuthActivity extends InjectedActivity
{
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      // Registered before super.onCreate, which may recreate saved fragments; true also reaches
      // nested child fragments.
      getSupportFragmentManager().registerFragmentLifecycleCallbacks(new KotlinFragmentInjector(), true);
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_auth);
   }
}
