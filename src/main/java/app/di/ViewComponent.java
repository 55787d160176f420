/*
 * Hilt view component: one object serves as the ChipDialogHost, BottomSheetComponent and
 * SwipeComponent entry points through the interfaces it implements.
 */
package app.di;

import app.bottomsheet.BottomSheetComponent;
import app.chipdialog.ChipDialogHost;
import dagger.hilt.internal.GeneratedComponent;
import app.swipe.service.SwipeComponent;

/**
 * Only keeps the singleton component. It creates no providers of its own.
 */
public final class ViewComponent implements ChipDialogHost, BottomSheetComponent, SwipeComponent, GeneratedComponent
{
   /**
    * Passed in by the caller, not built here; views reach the app-wide singletons through this
    * reference.
    */
   public final SingletonComponent singletonComponent;

   public ViewComponent(SingletonComponent singletonComponent)
   {
      this.singletonComponent = singletonComponent;
   }
}
