/*
 * Immutable summary of one session: its id, status, middle title, creation and update dates, and
 * rating.
 */
package app.sessions;

import java.util.Date;

import session.SessionType;

import kotlin.jvm.internal.Intrinsics;

public final class SessionSummary {
    public final long sessionId;
    public final SessionType status;
    public final String middleTitle;
    public final Date createdAt;
    public final Date updatedAt;
    public final float rating;

    public SessionSummary(long sessionId, SessionType status, String title, String middleTitle, Date createdAt, Date updatedAt, float rating) {
        // middleTitle, createdAt and updatedAt are rejected when null before any field is set.
        // status is not checked and may be null.
        Intrinsics.checkNotNullParameter(middleTitle, "middleTitle");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.sessionId = sessionId;
        this.status = status;
        this.middleTitle = middleTitle;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.rating = rating;
    }
}
