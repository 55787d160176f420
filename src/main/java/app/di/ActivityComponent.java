/*
 * Serves as the per-activity node of the dependency graph: every builder or factory it returns is
 * made from the singleton and retained components passed to its constructor. View models reach it
 * through providesViewModelFactory, which getHiltInternalFactoryFactory forwards to and
 * FragmentComponent also calls, so an activity and its fragments share one list of injectable view
 * model names. Fragments get a FragmentBuilder that also carries this component, while views get a
 * ViewBuilder that sees only the singleton component. Nothing is cached, so each call makes a
 * fresh builder or factory.
 */
package app.di;

import app.di.builder.ViewModelBuilder;
import dagger.hilt.internal.GeneratedComponent;
import app.di.entry.FragmentInjector;
import app.di.entry.ScreenInjector;
import app.di.factory.ViewModelFactoryOwner;
import app.di.lifecycle.ActivityInjector;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import app.subscription.purchase.PurchaseComponent;

import app.di.builder.FragmentBuilder;
import app.di.builder.ViewBuilder;

/**
 * Holds the singleton and retained components and hands both to the view model builder. It creates
 * no providers of its own.
 */
public final class ActivityComponent implements HostActivityInjector, ViewModelFactoryOwner, PurchaseComponent, ActivityInjector, ScreenInjector, FragmentInjector, GeneratedComponent
{
   /**
    * Used by every builder this component creates, and the only component ViewBuilder receives.
    */
   public final SingletonComponent singletonComponent;
   /**
    * Passed to the view model and fragment builders, never to ViewBuilder.
    */
   public final RetainedComponent retainedComponent;
   public final ActivityComponent self = this;

   /**
    * Stores both arguments as given, without null checks.
    */
   public ActivityComponent(SingletonComponent singletonComponent, RetainedComponent retainedComponent)
   {
      this.singletonComponent = singletonComponent;
      this.retainedComponent = retainedComponent;
   }

   // Pairs the class names of all injectable view models with a builder for their component.
   public final DefaultViewModelFactories.InternalFactoryFactory providesViewModelFactory()
    {
        // A new HashSet is built on every call. It holds 19 names, which must match the 19 keys
        // ViewModelComponent.getHiltViewModelMap puts in its map. Being a set, it keeps no order.
        Set<String> viewModelNames = new HashSet<>(Arrays.asList(
            "com.meltetia.sponge.ui.pages.auth.start.AuthStartViewModel", "com.meltetia.sponge.ui.pages.auth.change_password.ChangePasswordViewModel", "com.meltetia.sponge.ui.pages.mode.CleanModeSelectionViewModel", "com.meltetia.sponge.ui.pages.sessions.completed.CompletedSessionsViewModel", "com.meltetia.sponge.ui.pages.auth.create_account.CreateAccountViewModel", "com.meltetia.sponge.ui.pages.action.FinalActionViewModel", "com.meltetia.sponge.ui.pages.home.HomeViewModel", "com.meltetia.sponge.ui.pages.auth.log_in.google.LogInWithGoogleViewModel", "com.meltetia.sponge.ui.pages.auth.log_in.password.LogInWithPasswordViewModel", "com.meltetia.sponge.ui.pages.auth.my_account.MyAccountViewModel", "com.meltetia.sponge.ui.pages.sessions.pending.PendingSessionsViewModel", "com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionViewModel", "com.meltetia.sponge.ui.pages.settings.reset_app.ResetAppViewModel", "com.meltetia.sponge.ui.pages.auth.reset_password.ResetPasswordViewModel", "com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseViewModel", "com.meltetia.sponge.ui.pages.settings.SettingsViewModel", "com.meltetia.sponge.ui.pages.settings.subscription.details.SubscriptionDetailsViewModel", "com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexViewModel", "com.meltetia.sponge.ui.pages.trash.TrashViewModel"
        ));
        // The builder gets the same two components this activity holds, so view models made
        // through it use the same singleton providers.
        ViewModelBuilder builder = new ViewModelBuilder(this.singletonComponent, this.retainedComponent, 0);
        // Wraps the name set and the builder into the factory object that
        // DefaultViewModelFactories consumes.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelNames, builder);
   }

   // Each fragment hosted by this activity gets its own FragmentComponent.
   @Override
   public final FragmentBuilder fragmentComponentBuilder()
   {
      // Passing this component lets the fragment component reach back for the activity's view
      // model factory.
      return new FragmentBuilder(this.singletonComponent, this.retainedComponent, this);
   }

   // Hilt views whose context unwraps to this activity (SwipeCardView) get a view component.
   @Override
   public final ViewBuilder viewComponentBuilder()
   {
      // Views get only the singleton component, not the retained component or this one.
      return new ViewBuilder(this.singletonComponent);
   }

   // Read by DefaultViewModelFactories.getActivityFactory for the activity's own view models.
   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
   {
      // Delegates rather than caching, so each request gets a new name set and a new builder.
      return providesViewModelFactory();
   }
}
