package app.di.entry;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Lets ActivityComponentManager build the per-activity component from the retained one.
 */
public interface RetainedInjector extends ActivityComponentManager.ActivityComponentBuilderEntryPoint
{
}
