package app.cleanmode;

/**
 * CleanModeSelectionFragment's injector. The fragment is Kotlin with @Inject fields and no Hilt base class, so
 * app.di.entry.KotlinFragmentInjector sets its fields and view model through FragmentComponent.
 */
public interface CleanModeComponent
{
}
