package app.di.lifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Marks FragmentComponent as Hilt's fragment component (what FragmentComponentBuilder.build()
 * returns) and gives DefaultViewModelFactories.getFragmentFactory the view-model factory.
 */
public interface FragmentComponentSource extends dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint
{
}
