/*
 * Final subclass of OwnerHolder that passes null to the superclass constructor.
 */
package ui.base;

import common.OwnerHolder;

public final class ReviewBaseFragment extends OwnerHolder {
    protected ReviewBaseFragment() {
        super(null);
    }
}
