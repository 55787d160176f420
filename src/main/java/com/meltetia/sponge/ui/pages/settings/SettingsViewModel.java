/*
 * Holds the preferences, the reminder scheduler and the session source that the settings fragment
 * reads through getViewModel.
 */
package com.meltetia.sponge.ui.pages.settings;

import androidx.lifecycle.ViewModel;

import app.di.container.ServiceContainer;

import notify.ReminderScheduler;

import app.prefs.AppPreferences;

import settings.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
   public final AppPreferences preferences;
   public final ReminderScheduler notificationSetup;
   public final AuthRepository session;

   /**
    * The session arrives as a ServiceContainer but is stored as AuthRepository; unlike the other
    * two, it is not null-checked here.
    */
   public SettingsViewModel(AppPreferences prefs, ReminderScheduler notificationSetup, ServiceContainer session) {
      super();
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      Intrinsics.checkNotNullParameter(notificationSetup, "notificationSetup");
      this.preferences = prefs;
      this.notificationSetup = notificationSetup;
      this.session = session;
   }
}
