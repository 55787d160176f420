/*
 * Wraps an upstream flow so values pass straight to the collector, and a failure raised by the
 * upstream itself is handed to onError.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

public class CatchingCollector<T>(
    private val upstream: Flow<T>,
    private val onError: suspend (FlowCollector<T>, Throwable) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // catchImpl returns the upstream's exception, or null when the upstream completed
        // normally.
        val error = upstream.catchImpl(collector)
        // onError gets the same collector, so it may emit fallback values after the failure.
        if (error != null) onError(collector, error)
    }
}
