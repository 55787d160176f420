package com.meltetia.sponge.ui.pages.action

import app.media2.ActionType
import app.media2.MediaReview

/**
 * The MediaStore id of the reviewed item, the name FinalActionViewModel reads it under.
 */
val MediaReview.mediaId: Long
    get() = mediaStoreId

/**
 * The action the review stores, the name FinalActionViewModel reads it under.
 */
val MediaReview.action: ActionType
    get() = review
