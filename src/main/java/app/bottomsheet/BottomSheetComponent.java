package app.bottomsheet;

/**
 * View entry point: app.di.ViewComponent (the view component) implements it for the Hilt views it injects.
 */
public interface BottomSheetComponent
{
}
