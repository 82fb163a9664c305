/*
 * Checks DoubleCheck.provider. It calls the wrapped provider once and then returns the cached
 * instance, and wrapping an already wrapped provider returns it unchanged. A reentrant get that
 * yields a different instance throws IllegalStateException.
 */
package app.di

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class DoubleCheckTest {

    /**
     * Counts calls in an array the lambda can change and the test can read. Each call returns a
     * fresh Any.
     */
    private fun counting(calls: IntArray) = ScopedProvider { calls[0]++; Any() }

    @Test
    fun givesOneInstanceFromOneProviderCall() {
        val calls = IntArray(1)
        val scoped = DoubleCheck.provider(counting(calls))
        val first = scoped.get()
        assertSame(first, scoped.get())
        assertEquals(1, calls[0])
        assertSame(scoped, DoubleCheck.provider(scoped))
    }

    @Test
    fun recursiveCallGivingAnotherInstanceFails() {
        lateinit var scoped: ScopedProvider
        // The outer get raises depth to 1 and calls scoped.get() inside. That inner call raises
        // depth to 2 and returns one Any, then the outer call returns another, so the scope sees
        // two different instances.
        scoped = DoubleCheck.provider(ScopedProvider { if (++depth == 1) scoped.get(); Any() })
        assertThrows(IllegalStateException::class.java) { scoped.get() }
    }

    /**
     * Counts nested provider calls. JUnit makes a new test-class instance for each test method, so
     * it starts at 0 every time.
     */
    private var depth = 0
}
