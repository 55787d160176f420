package app.di;

import app.di.component.ComponentMarker;
import app.di.lifecycle.ViewModelProviderSource;

/**
 * Holds one provider per view model. The providers are built eagerly in the constructor; the view
 * models are built only when get() is called.
 */
public final class ViewModelHolder implements ViewModelProviderSource, ComponentMarker
{
   public final SingletonComponent singletonComponent;
   public ViewModelSwitchProvider providesMapProvider;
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

   public ViewModelHolder(SingletonComponent singletonComponent, ServiceComponent serviceComponent)
   {
      // The holder escapes to the providers on the next line, so this final field is assigned
      // first and is already set when they see it.
      this.singletonComponent = singletonComponent;
      // Id 0 builds AuthStartViewModel.
      this.providesMapProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 0);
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
      // Ids run from 0 to 18 without gaps. Each must stay within the switch in
      // ViewModelSwitchProvider, or get() throws.
      this.trashProvider = new ViewModelSwitchProvider(this.singletonComponent, this, 18);
   }
}
