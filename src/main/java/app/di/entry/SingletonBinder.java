package app.di.entry;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * The singleton-level entry points that Hilt's runtime reads from the application component:
 * the retained component builder (every activity) and the fragment getContext() fix flag (every
 * Hilt fragment).
 */
public interface SingletonBinder extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint
{
}
