package app.swipe.service;

/**
 * SwipeCardView's injector. The view casts its view component to it, then reads the analytics
 * logger from the singleton component.
 */
public interface SwipeComponent extends dagger.hilt.android.components.ViewComponent
{
}
