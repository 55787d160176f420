package app.imagelist;

import androidx.recyclerview.widget.h0_2;

public final class SnapCalculator extends h0_2 {

    // Distance that puts the child's centre on the container's centre.
    @Override
    public final int a(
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
    public final int e(int dx) {
        return 150;
    }

    protected SnapCalculator() {
        super(null);
    }
}
