package app.di.entry;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Lets FragmentComponentManager build each fragment's component from the activity component.
 */
public interface FragmentInjector extends FragmentComponentManager.FragmentComponentBuilderEntryPoint
{
}
