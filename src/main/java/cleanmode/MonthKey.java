/*
 * Immutable pair of a month and a year; the constructor takes the month first.
 */
package cleanmode;

public final class MonthKey {
    public final int month;
    public final int year;

    public MonthKey(int month, int year) {
        this.month = month;
        this.year = year;
    }
}
