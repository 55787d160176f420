package android.support.v4.media;

/**
 * The app's outlined string helpers (an R8-merged holder filed under this package, not a support
 * library class). The callers' toString()s, ids and log messages are built by concatenation here:
 * j appends two strings to a started builder, l starts a builder with "a" + number + "b", i joins
 * three strings. w takes a value whose use was optimised away and does nothing with it.
 */
public final class a_2 {
    private a_2() {
    }

    /** prefix + number, as the rating banner builds its analytics source. */
    public static String e(String prefix, int number) {
        return prefix + number;
    }

    /** Appends first and then second to the builder; the whole text. */
    public static String j(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** A builder holding prefix, number and suffix, for the caller to append more. */
    public static StringBuilder l(String prefix, int number, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(number);
        builder.append(suffix);
        return builder;
    }

    /** first + second + third. */
    public static String i(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** Keeps the value alive for the caller; nothing is done with it. */
    public static void w(Object value) {
    }
}
