package com.meltetia.sponge.ui.pages.settings;

import androidx.lifecycle.ViewModel;

import auth.ServiceContainer;

import notify.ReminderScheduler;

import preferences.AppPreferences;

import store.SettingsStore;

import util.KotlinHelpers;

/**
 * Holds the dependencies the settings screen reads, and survives configuration changes that
 * recreate the fragment.
 */
public final class SettingsViewModel extends ViewModel {
   public final AppPreferences preferences;
   public final ReminderScheduler notificationSetup;
   public final SettingsStore session;

   public SettingsViewModel(AppPreferences prefs, ReminderScheduler notificationSetup, ServiceContainer session) {
      super();
      // Only prefs and notificationSetup are null-checked; session is stored unchecked.
      KotlinHelpers.checkNotNullParameter(prefs, "prefs");
      KotlinHelpers.checkNotNullParameter(notificationSetup, "notificationSetup");
      this.preferences = prefs;
      this.notificationSetup = notificationSetup;
      this.session = session;
   }
}
