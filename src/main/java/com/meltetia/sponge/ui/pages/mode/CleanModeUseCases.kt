package com.meltetia.sponge.ui.pages.mode

import app.billing.BillingRepository
import app.prefs.AppPreferences
import app.review.MediaReviewRepository

/**
 * What CleanModeSelectionFragment needs to create a session: the sort preference it is created
 * with and the session table it is inserted into.
 */
class CreateSessionUseCase(
    val preferences: AppPreferences,
    val sessionRepository: BillingRepository,
)

/** The review table, used to mark a month's or an album's reviews for review again. */
class MediaReviewsUseCase(
    val repository: MediaReviewRepository,
)
