/*
 * Static string-building helpers that callers use in place of inline concatenation. Each call
 * builds its text from scratch, except appendAndGet, which changes the builder it is given, and
 * none keeps state.
 */
package util;

/**
 * The app's outlined string helpers. The callers' toString()s, ids and log messages are built by
 * concatenation here: appendAndGet appends two strings to a started builder, newBuilder starts a
 * builder with "a" + number + "b", concat joins two or three parts. ignore takes a value whose use
 * was optimised away and does nothing with it.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** prefix + number, as the rating banner builds its analytics source. */
    public static String concat(String prefix, int number) {
        // Uses Java's string form of an int: concat("id", -3) gives "id-3", and a null prefix
        // gives "null3".
        return prefix + number;
    }

    /** Appends first and then second to the builder; the whole text. */
    public static String appendAndGet(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        // Both appends stay in the builder, so calling again with the same builder makes the text
        // longer.
        return builder.toString();
    }

    /** A builder holding prefix, number and suffix, for the caller to append more. */
    public static StringBuilder newBuilder(String prefix, int number, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(number);
        builder.append(suffix);
        // Returned open for more appends; newBuilder("a", 7, "b") holds "a7b".
        return builder;
    }

    /** first + second + third. */
    public static String concat(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** Keeps the value alive for the caller; nothing is done with it. */
    public static void ignore(Object value) {
    }
}
