package cleanmode

import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Session to open for a tapped album that still has unreviewed items: its ongoing session, or a
 * new album-wise session (inserted off the main thread).
 */
suspend fun CleanModeSelectionFragment.albumSessionId(album: AlbumListItem): Long =
    album.ongoingSessionId ?: withContext(Dispatchers.IO) { createSession(album.bucketName, album.bucketId) }

/** Month counterpart of albumSessionId. */
suspend fun CleanModeSelectionFragment.monthSessionId(month: MonthListItem): Long =
    month.ongoingSessionId ?: withContext(Dispatchers.IO) { createSession(month.month, month.year) }

/**
 * Session to open from the random card: the pending random session, or a new one made with the
 * random count the user chose.
 */
suspend fun CleanModeSelectionFragment.randomSessionId(): Long =
    withContext(Dispatchers.IO) { viewModel.getRandomSessionId(prefs.getRandomCount()) }
