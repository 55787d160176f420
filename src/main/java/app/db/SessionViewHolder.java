/*
 * Fifteen Object slots that two constructors fill with different contents: one stores the views of
 * a layout, the other stores a database with prepared statements for it. Three static methods
 * convert between enum constants and their string forms, and each throws IllegalArgumentException
 * on anything it does not recognise.
 */
package app.db;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.data.db.SpongeDatabase;
import com.meltetia.sponge.ui.controls.header.HeaderView;

import sorting.SortOrder;

import session.SessionType;

public class SessionViewHolder {

    /**
     * Typed Object so that both constructors can fill the same slots, one with views and the other
     * with statements.
     */
    public final Object root;

    public final Object headerLabel;

    public final Object sortRow;

    public final Object skipButton;

    public final Object deleteButton;

    public final Object keepUndoButton;

    public final Object moveUndoButton;

    public final Object thumbnailView;

    public final Object statusCard;

    public final Object timeSpentView;

    public final Object dateView;

    public final Object shimmerLayout;

    public final Object recyclerView;

    public final Object sortButton;

    public final Object sizeView;

    public SessionViewHolder(ConstraintLayout root, TextView headerLabel, ConstraintLayout sortRow, MaterialButton skipButton, MaterialButton deleteButton, ConstraintLayout keepUndoButton, HeaderView moveUndoButton, ImageView thumbnailView, MaterialCardView statusCard, TextView timeSpentView, TextView dateView, ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView, MaterialButton sortButton, TextView sizeView) {
        super();
        this.root = root;
        this.headerLabel = headerLabel;
        this.sortRow = sortRow;
        this.skipButton = skipButton;
        this.deleteButton = deleteButton;
        this.keepUndoButton = keepUndoButton;
        this.moveUndoButton = moveUndoButton;
        this.thumbnailView = thumbnailView;
        this.statusCard = statusCard;
        this.timeSpentView = timeSpentView;
        this.dateView = dateView;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.sortButton = sortButton;
        this.sizeView = sizeView;
    }

    /**
     * In this form root holds the database, headerLabel holds a MediaReviewInsertStatement built
     * with this holder, and the other slots hold SessionSqlQuery instances; for example sortRow
     * gets code 7 (keepCount plus one), statusCard gets code 0 (status and updatedAt), and
     * sizeView gets code 6 (sortImagesBy).
     */
    public SessionViewHolder(SpongeDatabase database) {
        super();
        this.root = database;
        this.headerLabel = new MediaReviewInsertStatement(this, database, 1);
        this.sortRow = new SessionSqlQuery(database, 7);
        new SessionSqlQuery(database, 8);
        this.skipButton = new SessionSqlQuery(database, 9);
        this.deleteButton = new SessionSqlQuery(database, 10);
        this.keepUndoButton = new SessionSqlQuery(database, 11);
        new SessionSqlQuery(database, 12);
        this.moveUndoButton = new SessionSqlQuery(database, 13);
        // Code 14 has no case of its own in SessionSqlQuery, so this slot gets the default
        // statement, which decrements deleteCount and subtracts from deleteSize.
        this.thumbnailView = new SessionSqlQuery(database, 14);
        this.statusCard = new SessionSqlQuery(database, 0);
        // Code 1 adds the bound amount to timeSpent and sets updatedAt.
        this.timeSpentView = new SessionSqlQuery(database, 1);
        this.dateView = new SessionSqlQuery(database, 2);
        this.shimmerLayout = new SessionSqlQuery(database, 3);
        this.recyclerView = new SessionSqlQuery(database, 4);
        this.sortButton = new SessionSqlQuery(database, 5);
        this.sizeView = new SessionSqlQuery(database, 6);
    }

    /**
     * Switches on ordinal(), so the result follows the declaration order of SortOrder's constants;
     * for example, ordinal 2 gives "DATE_DESCENDING". Ordinals past 4 throw, and a null argument
     * fails with NullPointerException at ordinal().
     */
    public static final String formatSortOrder(SortOrder sortOrder) {
        switch (sortOrder.ordinal()) {
            case 0:
                return "NAME";
            case 1:
                return "DATE_ASCENDING";
            case 2:
                return "DATE_DESCENDING";
            case 3:
                return "SIZE_ASCENDING";
            case 4:
                return "SIZE_DESCENDING";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + sortOrder);
        }
    }

    /**
     * Matching is exact and case-sensitive, so "random" or "Random" throws; a null value makes the
     * String switch throw NullPointerException.
     */
    public static final SessionType parseMode(String value) {
        switch (value) {
            case "RANDOM":
                return SessionType.RANDOM;
            case "MONTH_WISE":
                return SessionType.MONTH_WISE;
            case "ALBUM_WISE":
                return SessionType.ALBUM_WISE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Accepts exactly the five strings that formatSortOrder can return; anything else throws, and
     * null fails as it does in parseMode.
     */
    public static final SortOrder parseSortOrder(String value) {
        switch (value) {
            case "DATE_ASCENDING":
                return SortOrder.DATE_ASCENDING;
            case "SIZE_DESCENDING":
                return SortOrder.SIZE_DESCENDING;
            case "DATE_DESCENDING":
                return SortOrder.DATE_DESCENDING;
            case "NAME":
                return SortOrder.NAME;
            case "SIZE_ASCENDING":
                return SortOrder.SIZE_ASCENDING;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
