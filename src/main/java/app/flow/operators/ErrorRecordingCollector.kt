/*
 * Wraps a collector so any exception thrown by its emit is stored in the shared holder, then
 * rethrown unchanged for the caller to inspect.
 */
package app.flow.operators

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

public class ErrorRecordingCollector<T>(
    private val upstream: FlowCollector<T>,
    private val errorHolder: Ref.ObjectRef<Throwable?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try { upstream.emit(value) } catch (t: Throwable) { errorHolder.element = t; throw t }
    }
}
