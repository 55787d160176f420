package app.di;

import app.bottomsheet.BottomSheetComponent;
import app.chipdialog.ChipDialogHost;
import app.di.component.ComponentMarker;
import app.swipe.service.SwipeComponent;

/**
 * Only keeps the singleton component. It creates no providers of its own.
 */
public final class ActivityComponent implements ChipDialogHost, BottomSheetComponent, SwipeComponent, ComponentMarker
{
   public final SingletonComponent singletonComponent;

   public ActivityComponent(SingletonComponent singletonComponent)
   {
      this.singletonComponent = singletonComponent;
   }
}
