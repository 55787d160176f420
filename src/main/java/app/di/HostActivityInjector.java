package app.di;

/**
 * Injector of the activities that host the screens (MainActivity, AuthActivity). They have no
 * injected fields: everything they host gets its own fragment component.
 */
public interface HostActivityInjector
{
}
