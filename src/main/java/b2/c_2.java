package b2;

import androidx.core.widget.NestedScrollView;

/**
 * One of the two R8-merged library callback interfaces helpers.AppHelpers implements (with
 * w0.j_2): a callback about a NestedScrollView.
 */
public interface c_2 {
    void c(NestedScrollView view);
}
