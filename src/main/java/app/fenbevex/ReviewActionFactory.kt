/*
 * Gives Kotlin callers a function with the ReviewAction class's name that passes its three
 * arguments, in order, to the Java constructor. oldReview may be null, while newReview may not.
 */
@file:JvmName("ReviewActionFactory")

package app.fenbevex

import app.media.ActionType

private typealias ReviewActionClass = ReviewAction

/**
 * Builds a [ReviewAction] with Kotlin's named arguments (the Java constructor takes none):
 * the earlier review, the new review and the position it applies at.
 */
fun ReviewAction(oldReview: ActionType?, newReview: ActionType, atIndex: Int): ReviewAction =
    ReviewActionClass(oldReview, newReview, atIndex)
