/*
 * Four review outcomes; reordering or inserting constants changes what stored ordinals and overlay
 * marks mean.
 */
package app.media;

/**
 * The review given to one media item. The order is stored: ReviewConverterHolder.actionToString
 * maps ordinal 0 to SKIP, 1 to KEEP, 2 to DELETE and 3 to TRASH, and the MediaListAdapter overlay
 * switch reads the ordinal (0 none, 1 keep mark, 2 and 3 deleted mark).
 */
public enum ActionType {
    SKIP,
    KEEP,
    DELETE,
    TRASH
}
