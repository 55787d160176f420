package app.di.entry;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Hands the retained lifecycle to ActivityRetainedComponentManager, which clears it when the
 * activity is finished for good.
 */
public interface RetainedBinder extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
{
}
