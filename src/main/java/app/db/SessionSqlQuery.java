/*
 * Supplies the SQL for one reusable Room statement on the Sessions table, chosen by an integer
 * code fixed at construction. SharedSQLiteStatement calls createQuery when it compiles the
 * statement, and callers bind the ? placeholders in the order they appear in the returned string.
 * Codes 0 through 13 each have their own statement, and every other code gets the default one.
 */
package app.db;

import com.meltetia.sponge.data.db.SpongeDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SessionSqlQuery extends SharedSQLiteStatement {

    /**
     * Final, so an instance always returns the same SQL for as long as it lives.
     */
    public final int queryType;

    public SessionSqlQuery(SpongeDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (queryType) {
            case 1:
                return "UPDATE Sessions SET timeSpent = timeSpent + ?, updatedAt = ? WHERE id=?";
            case 2:
                return "DELETE from Sessions WHERE id = ?";
            case 3:
                // Deletes the row only while all four action counters are zero, so a session with
                // any recorded keep, skip, delete or move stays in place.
                return "DELETE from Sessions WHERE id = ? and keepCount = 0 and skipCount = 0 and deleteCount = 0 and moveCount = 0";
            case 4:
                return "DELETE FROM Sessions";
            case 5:
                return "UPDATE Sessions SET deleteSize = ? WHERE id=?";
            case 6:
                return "UPDATE Sessions SET sortImagesBy=? WHERE id=?";
            case 7:
                return "UPDATE Sessions SET keepCount = keepCount + 1, updatedAt = ? WHERE id=?";
            case 8:
                return "UPDATE Sessions SET moveCount = moveCount + 1, updatedAt = ? WHERE id=?";
            case 9:
                return "UPDATE Sessions SET skipCount = skipCount + 1, updatedAt = ? WHERE id=?";
            case 10:
                return "UPDATE Sessions SET deleteCount = deleteCount + 1, updatedAt = ?, deleteSize = deleteSize + ? WHERE id=?";
            case 11:
                return "UPDATE Sessions SET keepCount = keepCount - 1, updatedAt = ? WHERE id=?";
            case 12:
                return "UPDATE Sessions SET moveCount = moveCount - 1, updatedAt = ? WHERE id=?";
            case 13:
                return "UPDATE Sessions SET skipCount = skipCount - 1, updatedAt = ? WHERE id=?";
            case 0:
                return "UPDATE Sessions SET status = ?, updatedAt = ? WHERE id=?";
            default:
                // Reverses case 10 but binds in a different order: here the size to subtract comes
                // first and updatedAt second, while case 10 binds updatedAt before the size.
                return "UPDATE Sessions SET deleteCount = deleteCount - 1, deleteSize = deleteSize - ?, updatedAt = ? WHERE id=?";
        }
    }
}
