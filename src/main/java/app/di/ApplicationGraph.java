package app.di;

/**
 * The application's injector (Hilt's generated Application injector). The application class has
 * nothing injected, so this only marks SingletonComponent as Hilt's singleton component.
 */
public interface ApplicationGraph extends dagger.hilt.components.SingletonComponent
{
}
