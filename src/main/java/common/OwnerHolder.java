/*
 * owner is final and public, so it is fixed at construction and readable by anyone; null is
 * accepted as is.
 */
package common;

/**
 * Base class of ui.base.ReviewBaseFragment, which hands it null. Nothing else names it, and the
 * code shows no more of it than a constructor taking one object, which it keeps.
 */
public class OwnerHolder {
    public final Object owner;

    public OwnerHolder(Object owner) {
        this.owner = owner;
    }
}
