package app.flow.operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.PreconditionUtils

public class CatchingCollector<T>(
    private val upstream: Flow<T>,
    private val onError: suspend (FlowCollector<T>, Throwable) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A null result means no error, so onError runs at most once, after collection ends.
        val error = PreconditionUtils.collectCatching(upstream, collector)
        if (error != null) onError(collector, error)
    }
}
