package photos

import app.billing.BillingRepository
import app.prefs.AppPreferences
import session.PendingSession
import session.SessionStatus

/**
 * The session repository the screens use: the sessions of the local store (Sessions table) as
 * PendingSession models, and the preferences a new session takes its defaults from.
 */
class SessionRepository(
    val sessionSource: BillingRepository,
    val preferences: AppPreferences
) {
    /**
     * Sessions not finished yet (status PENDING), oldest first.
     */
    fun getPendingSessions(): List<PendingSession> = sessionSource.getSessionsByStatus(SessionStatus.PENDING)

    /**
     * The session with this id, or null when there is none.
     */
    fun getSession(sessionId: Long): PendingSession? = sessionSource.getSession(sessionId)
}
