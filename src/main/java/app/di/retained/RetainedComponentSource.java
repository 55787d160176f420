package app.di.retained;

/**
 * Marks RetainedComponent as Hilt's activity-retained component: the one that survives
 * configuration changes, kept in a ViewModel by ActivityRetainedComponentManager.
 */
public interface RetainedComponentSource extends dagger.hilt.android.components.ActivityRetainedComponent
{
}
