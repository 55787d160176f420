/*
 * Drops values while the predicate holds; from the first value that fails it, every value is
 * forwarded unchecked.
 */
package app.flow.operators

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

public class FilteringCollector<T>(
    private val stopFlag: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // After the flag is set, the predicate is never called again, e.g. predicate x<3 on
        // 1,2,5,1 emits 5,1.
        if (stopFlag.element) { downstream.emit(value); return }
        if (!predicate(value)) {
            stopFlag.element = true
            downstream.emit(value)
        }
    }
}
