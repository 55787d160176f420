package app.imagelist;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapCalculator extends LinearSmoothScroller {

    // Distance that puts the child's centre on the container's centre.
    @Override
    public final int calculateDtToFit(
            int childLeft,
            int childRight,
            int containerLeft,
            int containerRight,
            int snapPreference) {
        // Child 100–200 in container 0–400 gives 200 − 150 = 50; snapPreference is ignored.
        return (containerLeft + (containerRight - containerLeft) / 2)
                - (childLeft + (childRight - childLeft) / 2);
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        return 150;
    }

    protected SnapCalculator() {
        super(null);
    }

    /**
     * LinearSmoothScroller reads the display metrics of this context, so a real context is needed
     * for a scroll to run.
     */
    public SnapCalculator(Context context) {
        super(context);
    }
}
