/*
 * Gives each order of a session's images a display text and derives the lowercase subtitle from
 * it.
 */
package sorting;

/**
 * Order of the images of a cleaning session. The order is stored: SessionViewHolder.formatSortOrder
 * writes the constants by ordinal (0 NAME to 4 SIZE_DESCENDING).
 */
public enum SortOrder {
    NAME("Name"),
    DATE_ASCENDING("Oldest first"),
    DATE_DESCENDING("Newest first"),
    SIZE_ASCENDING("Smallest first"),
    SIZE_DESCENDING("Largest first");

    /** Text shown for the order, such as "Newest first". */
    public final String sortedImageText;

    SortOrder(String sortedImageText) {
        this.sortedImageText = sortedImageText;
    }

    /** Subtitle of the default-sort setting; the same text the settings screen sets on a change. */
    public String getLabel() {
        // Locale.ROOT keeps the lowercasing independent of the device language, so "Newest first"
        // becomes "newest first".
        return sortedImageText.toLowerCase(java.util.Locale.ROOT);
    }
}
