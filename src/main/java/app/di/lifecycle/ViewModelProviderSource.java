package app.di.lifecycle;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Marks ViewModelComponent as Hilt's view-model component and gives HiltViewModelFactory the map
 * from view-model class name to provider.
 */
public interface ViewModelProviderSource extends dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint
{
}
