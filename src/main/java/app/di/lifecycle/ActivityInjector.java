package app.di.lifecycle;

/**
 * Marks ViewModelComponent as Hilt's activity component (what ActivityComponentBuilder.build()
 * returns).
 */
public interface ActivityInjector extends dagger.hilt.android.components.ActivityComponent
{
}
