/*
 * Checks three flow collectors against hand-built flows and collectors. CatchingCollector forwards
 * upstream values and hands a failure to its handler once. ErrorRecordingCollector stores a
 * downstream failure in a Ref holder before rethrowing it. FilteringCollector drops leading
 * matches until the first miss, with a shared BooleanRef as its only mutable state.
 */
package com.sponge.app

import app.flow.operators.CatchingCollector
import app.flow.operators.ErrorRecordingCollector
import app.flow.operators.FilteringCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.jvm.internal.Ref

/** The kotlinx.coroutines flow operator copies: catch, record and drop. */
class FlowOperatorsTest {

    @Test
    fun DATA_27_operatorsCatchRecordAndDrop() {
        runBlocking {
            // catch: values before the upstream failure pass, then onError gets the failure once.
            val seen = mutableListOf<Any>()
            // The handler emits -1 downstream before recording the message, so the list shows the
            // handler's emission ahead of "boom".
            CatchingCollector<Int>(flow { emit(1); throw IllegalStateException("boom") }) { downstream, e ->
                downstream.emit(-1)
                seen.add(e.message!!)
            }.collect { seen.add(it) }
            assertEquals(listOf<Any>(1, -1, "boom"), seen)

            // record: a downstream failure is kept in the holder and still thrown.
            val holder = Ref.ObjectRef<Throwable?>()
            val recording = ErrorRecordingCollector<Int>(FlowCollector { throw IllegalArgumentException("down") }, holder)
            assertThrows(IllegalArgumentException::class.java) { runBlocking { recording.emit(1) } }
            assertEquals("down", holder.element!!.message)

            // drop: leading values that match are dropped, everything from the first miss passes.
            val passed = mutableListOf<Int>()
            val dropping = FilteringCollector<Int>(Ref.BooleanRef(), FlowCollector { passed.add(it) }) { it < 3 }
            // Trace: 1 and 2 match it < 3 and are dropped, 5 misses and passes, and the last 1
            // passes too although it matches, because dropping already ended.
            for (value in listOf(1, 2, 5, 1)) dropping.emit(value)
            assertEquals(listOf(5, 1), passed)
        }
    }
}
