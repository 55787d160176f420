package util

import app.flow.operators.ErrorRecordingCollector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

object PreconditionUtils {

    /**
     * Collects upstream into collector. An exception thrown by upstream is returned (null when the
     * flow completes); an exception thrown downstream by collector, or the cancellation of this
     * coroutine, is rethrown, with any upstream exception it caused added as suppressed.
     */
    suspend fun <T> collectCatching(upstream: Flow<T>, collector: FlowCollector<T>): Throwable? {
        val fromDownstream = Ref.ObjectRef<Throwable?>()
        try {
            upstream.collect(ErrorRecordingCollector(collector, fromDownstream))
        } catch (e: Throwable) {
            val downstream = fromDownstream.element
            if (e === downstream || (e is CancellationException && !coroutineContext.isActive)) {
                throw e
            }
            if (downstream == null) {
                return e
            }
            if (e is CancellationException) {
                e.addSuppressed(downstream)
                throw downstream
            }
            downstream.addSuppressed(e)
            throw downstream
        }
        return null
    }
}
