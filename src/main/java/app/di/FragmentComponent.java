/*
 * Acts as the per-fragment node of the dependency graph, implementing every fragment-level
 * injector interface on one object. Its only method answers the view model factory lookup by
 * asking the activity component. As a result, a fragment and its host activity resolve view models
 * from the same set of names and the same kind of builder.
 */
package app.di;

import app.action.ActionComponent;
import app.action.coroutines.CoroutineComponent;
import app.action.finalaction.FinalActionComponent;
import app.auth.AuthComponent;
import app.auth.start.AuthStartComponent;
import app.cleanmode.CleanModeComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.di.lifecycle.FragmentComponentSource;
import app.home.HomeComponent;
import app.home.ui.HomeUiComponent;
import app.media.ui.MediaComponent;
import app.resetapp.ResetAppComponent;
import app.resetapp.ui.ResetAppUiComponent;
import app.restore.RestorePurchaseComponent;
import app.sessions.SessionsComponent;
import app.sessions.completed.CompletedSessionsComponent;
import app.settings.SettingsComponent;
import app.settings.screen.SettingsScreenComponent;
import app.subscription.SubscriptionComponent;
import app.subscription.details.SubscriptionDetailsComponent;
import app.swipe.FenbeVexComponent;
import app.fenbevex.FenbeVexInjector;
import app.trash.ui.TrashComponent;
import app.ui.chipdialogs.ChipDialogComponent;
import app.ui.createaccount.CreateAccountComponent;
import app.ui.resetpassword.ResetPasswordUiComponent;
import app.changepassword.ChangePasswordComponent;

import about.AboutFragmentInjector;
import clarification.ClarificationComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import googlelogin.LogInWithGoogleEntryPoint;
import invitation.InviteFragmentInjector;
import myaccount.MyAccountFragmentInjector;
import onboard.OnboardingFragmentInjector;
import passwordlogin.LogInWithPasswordEntryPoint;
import permission.PermissionsFragmentInjector;
import successpage.FragmentEntryPoint;
import supportpage.SupportEntryPoint;

/**
 * Each listed interface is one injection entry point served by this single class. It keeps only
 * the singleton and activity components. Both are final and set once in the constructor, so they
 * cannot be swapped later.
 */
public final class FragmentComponent implements ActionComponent, CoroutineComponent, ChangePasswordComponent, CreateAccountComponent, FinalActionComponent, CompletedSessionsComponent, AuthStartComponent, ResetPasswordUiComponent, AuthComponent, HomeComponent, FenbeVexInjector, HomeUiComponent, SettingsComponent, CleanModeComponent, FenbeVexComponent, ChipDialogComponent, ResetAppComponent, SessionsComponent, SettingsScreenComponent, ResetAppUiComponent, SubscriptionDetailsComponent, RestorePurchaseComponent, SubscriptionComponent, MediaComponent, TrashComponent, FragmentComponentSource, OnboardingFragmentInjector, PermissionsFragmentInjector, InviteFragmentInjector, FragmentEntryPoint, SupportEntryPoint, ClarificationComponent, AboutFragmentInjector, MyAccountFragmentInjector, LogInWithGoogleEntryPoint, LogInWithPasswordEntryPoint, GeneratedComponent
{
   /**
    * Public and final, so code holding this component can read the singleton providers directly
    * from it.
    */
   public final SingletonComponent singletonComponent;
   /**
    * The activity component that this fragment's view model lookup is delegated to.
    */
   public final ActivityComponent activityComponent;

   /**
    * There are no null checks. A null activity component makes getHiltInternalFactoryFactory throw
    * NullPointerException on its first call.
    */
   public FragmentComponent(SingletonComponent singletonComponent, RetainedComponent retainedComponent, ActivityComponent activityComponent)
   {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
   }

   // A fragment's view models come from its activity's factory set: DefaultViewModelFactories
   // wraps it around the fragment's own default factory and arguments.
   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
   {
      // Each call builds a new factory through the activity component. Fragments and their
      // activity therefore share one list of 19 view model names, but not one factory instance.
      return this.activityComponent.providesViewModelFactory();
   }
}
