/*
 * Supplies view model instances on request. The constructor creates one ViewModelSwitchProvider
 * per injectable view model, each tagged with an id from 0 to 18, and getHiltViewModelMap exposes
 * them keyed by fully qualified class name. A provider builds nothing until get is called; then it
 * builds a new view model from the singleton component's providers and factory methods. The key
 * list must agree with the names ActivityComponent hands to the factory and with the ids
 * ViewModelSwitchProvider switches on.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.di.lifecycle.ViewModelProviderSource;

import androidx.lifecycle.ViewModel;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The providers are created once per component, but the map is rebuilt on every call to
 * getHiltViewModelMap.
 */
public final class ViewModelComponent implements ViewModelProviderSource, GeneratedComponent
{
   /**
    * Read back by ViewModelSwitchProvider for id 5; every other id uses the provider's own copy of
    * this same reference.
    */
   public final SingletonComponent singletonComponent;
   /**
    * The field name only labels the provider. The id passed in the constructor decides which view
    * model get builds, so each field and its id must stay matched.
    */
   public ViewModelSwitchProvider authStartProvider;
   public ViewModelSwitchProvider changePasswordProvider;
   public ViewModelSwitchProvider cleanModeSelectionProvider;
   public ViewModelSwitchProvider completedSessionsProvider;
   public ViewModelSwitchProvider createAccountProvider;
   public ViewModelSwitchProvider finalActionProvider;
   public ViewModelSwitchProvider homeProvider;
   public ViewModelSwitchProvider logInWithGoogleProvider;
   public ViewModelSwitchProvider logInWithPasswordProvider;
   public ViewModelSwitchProvider myAccountProvider;
   public ViewModelSwitchProvider pendingSessionsProvider;
   public ViewModelSwitchProvider purchaseSubscriptionProvider;
   public ViewModelSwitchProvider resetAppProvider;
   public ViewModelSwitchProvider resetPasswordProvider;
   public ViewModelSwitchProvider restorePurchaseProvider;
   public ViewModelSwitchProvider settingsProvider;
   public ViewModelSwitchProvider subscriptionDetailsProvider;
   public ViewModelSwitchProvider fenbeVexProvider;
   public ViewModelSwitchProvider trashProvider;

   /**
    * Creates all 19 providers eagerly. Ids run from 0 to 18 with no gaps, matching the switch
    * cases in ViewModelSwitchProvider.get.
    */
   public ViewModelComponent(SingletonComponent singletonComponent, RetainedComponent retainedComponent)
   {
      this.singletonComponent = singletonComponent;
      // Example: authStartProvider.get() takes case 0 and returns a new AuthStartViewModel built
      // around a fresh service container.
      this.authStartProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 0);
      this.changePasswordProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 1);
      this.cleanModeSelectionProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 2);
      this.completedSessionsProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 3);
      this.createAccountProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 4);
      this.finalActionProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 5);
      this.homeProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 6);
      this.logInWithGoogleProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 7);
      this.logInWithPasswordProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 8);
      this.myAccountProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 9);
      this.pendingSessionsProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 10);
      this.purchaseSubscriptionProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 11);
      this.resetAppProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 12);
      this.resetPasswordProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 13);
      this.restorePurchaseProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 14);
      this.settingsProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 15);
      this.subscriptionDetailsProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 16);
      this.fenbeVexProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 17);
      // Id 18 is the last handled case. A provider given id 19 would fall through to the
      // AssertionError after the switch.
      this.trashProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 18);
   }

   /**
    * Class name of each view model mapped to its provider, the same 19 names as
    * ActivityComponent's key set. HiltViewModelFactory looks the requested class up here.
    */
   @Override
   public final Map<String, Provider<ViewModel>> getHiltViewModelMap()
   {
      // An initial capacity of 32 fits 19 entries under the default 0.75 load factor (resize
      // threshold 24), so the map never resizes while filling.
      Map<String, Provider<ViewModel>> map = new LinkedHashMap<>(32);
      // The raw Provider cast lets ViewModelSwitchProvider, which implements raw Provider, stand
      // in for Provider<ViewModel>. Nothing checks at compile time that get returns a ViewModel,
      // so every switch case must return one.
      map.put("com.meltetia.sponge.ui.pages.auth.start.AuthStartViewModel", (Provider) this.authStartProvider);
      map.put("com.meltetia.sponge.ui.pages.auth.change_password.ChangePasswordViewModel", (Provider) this.changePasswordProvider);
      map.put("com.meltetia.sponge.ui.pages.mode.CleanModeSelectionViewModel", (Provider) this.cleanModeSelectionProvider);
      map.put("com.meltetia.sponge.ui.pages.sessions.completed.CompletedSessionsViewModel", (Provider) this.completedSessionsProvider);
      map.put("com.meltetia.sponge.ui.pages.auth.create_account.CreateAccountViewModel", (Provider) this.createAccountProvider);
      map.put("com.meltetia.sponge.ui.pages.action.FinalActionViewModel", (Provider) this.finalActionProvider);
      map.put("com.meltetia.sponge.ui.pages.home.HomeViewModel", (Provider) this.homeProvider);
      map.put("com.meltetia.sponge.ui.pages.auth.log_in.google.LogInWithGoogleViewModel", (Provider) this.logInWithGoogleProvider);
      map.put("com.meltetia.sponge.ui.pages.auth.log_in.password.LogInWithPasswordViewModel", (Provider) this.logInWithPasswordProvider);
      map.put("com.meltetia.sponge.ui.pages.auth.my_account.MyAccountViewModel", (Provider) this.myAccountProvider);
      map.put("com.meltetia.sponge.ui.pages.sessions.pending.PendingSessionsViewModel", (Provider) this.pendingSessionsProvider);
      map.put("com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionViewModel", (Provider) this.purchaseSubscriptionProvider);
      map.put("com.meltetia.sponge.ui.pages.settings.reset_app.ResetAppViewModel", (Provider) this.resetAppProvider);
      map.put("com.meltetia.sponge.ui.pages.auth.reset_password.ResetPasswordViewModel", (Provider) this.resetPasswordProvider);
      map.put("com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseViewModel", (Provider) this.restorePurchaseProvider);
      map.put("com.meltetia.sponge.ui.pages.settings.SettingsViewModel", (Provider) this.settingsProvider);
      map.put("com.meltetia.sponge.ui.pages.settings.subscription.details.SubscriptionDetailsViewModel", (Provider) this.subscriptionDetailsProvider);
      map.put("com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexViewModel", (Provider) this.fenbeVexProvider);
      map.put("com.meltetia.sponge.ui.pages.trash.TrashViewModel", (Provider) this.trashProvider);
      // LinkedHashMap keeps insertion order. The unmodifiable wrapper makes put or remove on the
      // returned map throw, and a fresh map is returned on every call.
      return Collections.unmodifiableMap(map);
   }
}
