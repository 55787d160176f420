/*
 * Starts Firebase and applies the stored theme when the process starts. It hands out the single
 * SingletonComponent through generatedComponent, which delegates to ApplicationComponentManager.
 * The lambda builds the component only on the first request, with an ApplicationContextModule
 * wrapping this application, and every caller afterwards receives that same instance.
 */
package com.meltetia.sponge;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import app.di.SingletonComponent;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt application: it owns the one SingletonComponent, created on first use. Receivers
 * (BroadcastReceiverComponentManager), activities (ActivityComponentManager) and every Hilt
 * fragment (FragmentGetContextFix) reach the app-wide singletons through generatedComponent().
 */
public class SpongeApplication extends Application implements GeneratedComponentManager<Object>
{
   // ApplicationComponentManager builds the component once, under its own lock.
   private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> new SingletonComponent(new ApplicationContextModule(SpongeApplication.this)));

   @Override
   public void onCreate()
   {
      super.onCreate();
      // FirebaseInitProvider (manifest) normally did this already; the call returns the existing
      // app then. AnalyticsLogger (singleton 1) reads FirebaseApp.getInstance().
      FirebaseApp.initializeApp(this);
      // The theme picked in the settings (below API 31 it is not kept by the system).
      app.settings.ThemeSettings.applyStoredTheme(this);
   }

   /**
    * Exposes the manager itself rather than the component, for callers that need it; it is the
    * same object for the life of the application.
    */
   public final ApplicationComponentManager componentManager()
   {
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent()
   {
      // The first call builds the component through the lambda above; every later call returns
      // that same object.
      return this.componentManager.generatedComponent();
   }
}
