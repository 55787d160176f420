/*
 * kind is fixed at construction. count and size start at zero and are filled in afterwards.
 */
package data;

/**
 * Count and total size read from the Sessions table by SessionSummaryLoader. kind records which
 * query filled it.
 */
public final class SessionTotals {
    public final int kind;
    public long count;
    public long size;

    public SessionTotals(int kind) {
        this.kind = kind;
    }
}
