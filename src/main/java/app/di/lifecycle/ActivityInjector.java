package app.di.lifecycle;

/**
 * Marks ActivityComponent as Hilt's activity component (what ActivityComponentBuilder.build()
 * returns).
 */
public interface ActivityInjector extends dagger.hilt.android.components.ActivityComponent
{
}
