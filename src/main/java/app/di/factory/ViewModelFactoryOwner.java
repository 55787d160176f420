package app.di.factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The activity's view-model factory source, read by DefaultViewModelFactories.getActivityFactory.
 */
public interface ViewModelFactoryOwner extends DefaultViewModelFactories.ActivityEntryPoint
{
}
