package app.di.entry;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Lets ViewComponentManager build the component of a Hilt view whose context is the activity.
 */
public interface ScreenInjector extends ViewComponentManager.ViewComponentBuilderEntryPoint
{
}
