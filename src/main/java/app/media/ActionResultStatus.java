/*
 * Completion flag of a review; only appending keeps stored ordinals valid.
 */
package app.media;

/**
 * Whether a review has been carried out. The order is stored: ReviewConverterHolder.statusToString
 * maps ordinal 0 to PENDING and 1 to COMPLETE.
 */
public enum ActionResultStatus {
    PENDING,
    COMPLETE
}
