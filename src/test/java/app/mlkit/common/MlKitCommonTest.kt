/*
 * Exercises the ML Kit support classes: the reference-counted ManagedTaskRunner with its init and
 * cleanup hooks and its error mapping, SerialExecutor ordering, ReferenceCleaner with CloseGuard,
 * SingletonCache, MlHandler's looper, and MlKitContext with CommonUtils. Most tests pass a direct
 * executor that runs each runnable on the calling thread, so a task is complete when submit
 * returns. Where order or cancellation matters, the test collects runnables in a list and runs
 * them by hand. Work posted to a looper happens only when the test idles that shadow looper.
 */
package app.mlkit.common

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.internal.CommonComponentRegistrar
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MlKitCommonTest {

    /**
     * Runs each runnable in place on the caller's thread, so a submitted task has finished and its
     * Task holds its outcome by the time submit returns.
     */
    private val direct = Executor { it.run() }
    /**
     * Comes from a source that is never cancelled, for tasks that are meant to run.
     */
    private val token = CancellationTokenSource().token

    /**
     * The hooks append to the same log as the submitted jobs, so the log shows the order of
     * initialize, work and cleanup.
     */
    private class Runner : ManagedTaskRunner() {
        val log = mutableListOf<String>()
        override fun initialize() { log += "init" }
        override fun cleanup() { log += "cleanup" }
    }

    /**
     * A failed task is expected to carry an MlKitException. The cast fails the test if it carries
     * something else.
     */
    private fun <T> Task<T>.error() = exception as MlKitException

    @Test
    fun managedTaskRunnerInitialisesOnceAndCleansUpOnLastRelease() {
        val runner = Runner()
        // With two acquires, two releases are needed before cleanup runs.
        runner.acquire(); runner.acquire()
        assertEquals("a", runner.submit(direct, { runner.log += "a"; "a" }, token).result)
        runner.submit(direct, { runner.log += "b" }, token)
        assertTrue(runner.isInitialized)
        // The first release drops the count from 2 to 1, so the log has no cleanup yet.
        runner.release(direct)
        assertEquals(listOf("init", "a", "b"), runner.log)
        // The second release, through releaseAsync, takes the count to 0. Cleanup runs and the
        // runner is left uninitialized.
        assertTrue(runner.releaseAsync(direct).isSuccessful)
        assertEquals(listOf("init", "a", "b", "cleanup"), runner.log)
        assertTrue(!runner.isInitialized)
    }

    @Test
    fun managedTaskRunnerErrorPaths() {
        val runner = Runner()
        // Submitting before any acquire is refused.
        assertThrows(IllegalStateException::class.java) { runner.submit(direct, { 1 }, token) }
        runner.acquire()
        // A plain exception from the job is wrapped in an MlKitException with code 13. One that
        // already is an MlKitException comes back as the very same object.
        assertEquals(13, runner.submit(direct, { throw IllegalArgumentException() }, token).error().errorCode)
        val own = MlKitException("own", 5)
        assertSame(own, runner.submit(direct, { throw own }, token).exception)
        val cancelled = CancellationTokenSource().apply { cancel() }.token
        // A token cancelled before submit gives a cancelled Task.
        assertTrue(runner.submit(direct, { 1 }, cancelled).isCanceled)
        // A task whose caller cancels while it is queued is cancelled too, not run.
        val queue = ArrayList<Runnable>()
        val cts = CancellationTokenSource()
        // This executor only queues the runnable, so the job cannot run until the test runs it,
        // after cancelling.
        val queued = runner.submit({ queue += it }, { runner.log += "ran" }, cts.token)
        cts.cancel(); queue.single().run()
        shadowOf(Looper.getMainLooper()).idle() // the task hears of its cancellation on the main thread
        assertTrue(queued.isCanceled && "ran" !in runner.log)
        runner.release(direct)
        // Releasing more times than acquired throws.
        assertThrows(IllegalStateException::class.java) { runner.release(direct) }
    }

    @Test
    fun serialExecutorRunsOneAtATimeInOrder() {
        val serial = SerialExecutor()
        val posted = ArrayList<Runnable>()
        val ran = mutableListOf<String>()
        // Each enqueue names the executor for its runnable. SerialExecutor hands only one runnable
        // at a time to its executor and posts the next when the current one ends. Job a enqueues c
        // while it runs, so c lines up behind b.
        serial.enqueue({ posted += it }, { ran += "a"; serial.enqueue(direct) { ran += "c" } })
        serial.enqueue({ posted += it }, { ran += "b" })
        assertEquals(1, posted.size) // b waits until a is done
        posted[0].run()
        // b is posted only after a has finished.
        assertEquals(2, posted.size)
        // After b, c goes to the direct executor and runs at once, giving a, b, c.
        posted[1].run()
        assertEquals(listOf("a", "b", "c"), ran)
        // A rejecting executor skips its runnable and the queue moves on.
        serial.enqueue({ throw RejectedExecutionException() }, { ran += "x" })
        serial.enqueue(direct) { ran += "d" }
        assertEquals(listOf("a", "b", "c", "d"), ran)
    }

    @Test
    fun cleanerAndCloseGuardRunTheirTaskOnce() {
        // The guard's leak logger comes from ML Kit, started as an app using ML Kit starts it.
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Sets up ML Kit's components with the common registrar, so CloseGuard can get its leak
        // logger.
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(app, listOf(CommonComponentRegistrar()))
        val cleaner = ReferenceCleaner.createCleaner()
        var closed = 0
        val guard = CloseGuard.CloseGuardFactory(cleaner).create(Any(), ModelType.BASE.ordinal) { closed++ }
        // Closing twice runs the close action once.
        guard.close(); guard.close()
        assertEquals(1, closed)
        // An object that becomes unreachable gets its task run by the cleaner thread.
        val latch = CountDownLatch(1)
        // Registering inside a separate method leaves no local reference to the byte array in this
        // frame, so the array can become unreachable.
        registerGarbage(cleaner, latch)
        // Asks for garbage collection up to 50 times and waits up to 100 ms after each, so the
        // test gives the cleaner thread about 5 seconds at most.
        repeat(50) { if (latch.count > 0) { System.gc(); latch.await(100, TimeUnit.MILLISECONDS) } }
        assertEquals(0, latch.count)
    }

    private fun registerGarbage(cleaner: ReferenceCleaner, latch: CountDownLatch) {
        cleaner.register(ByteArray(16)) { latch.countDown() }
    }

    @Test
    fun singletonCacheCreatesEachKeyOnce() {
        val created = mutableListOf<String>()
        val cache = object : SingletonCache() {
            // Returns null for "none" and records every value it creates.
            override fun create(key: Any): Any? = if (key == "none") null else "v$key".also { created += it }
        }
        assertSame(cache.get("1"), cache.get("1"))
        assertEquals("v2", cache.get("2"))
        cache.get("none"); cache.get("none")
        // v1 appears once even though "1" was read twice, and the two "none" reads add nothing to
        // the list.
        assertEquals(listOf("v1", "v2"), created)
    }

    @Test
    fun mlHandlerRunsJobsOnItsThread() {
        val handler = MlHandler.getInstance()
        assertSame(handler, MlHandler.getInstance())
        // Both jobs go to the handler's looper, so neither runs until that looper is idled.
        val ok = handler.submit { Thread.currentThread().name }
        val failed = handler.submit { throw IllegalStateException() }
        shadowOf(handler.handler.looper).idle()
        // The job ran on the thread named MLHandler, not on the test thread.
        assertEquals("MLHandler", ok.result)
        // As with ManagedTaskRunner, a thrown plain exception becomes an MlKitException with code
        // 13.
        assertEquals(13, failed.error().errorCode)
    }

    @Test
    fun mlKitContextAndCommonUtils() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Clears the shared instance so initializeWith starts from nothing. It is cleared again
        // after the checks, so later tests can initialize it.
        MlKitContext.instance = null
        val context = MlKitContext.initializeWith(app, direct)
        assertSame(context, MlKitContext.getInstance())
        assertSame(app, context.context)
        // A second initialization throws while an instance exists.
        assertThrows(IllegalStateException::class.java) { MlKitContext.initialize(app) }
        MlKitContext.instance = null
        // The locale tag joins language and country with a hyphen.
        assertEquals("en-US", CommonUtils.getLocaleTag(Locale.US))
        val version = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
        // getAppVersion reports the package's long version code as a string.
        assertEquals(version.toString(), CommonUtils.getAppVersion(app))
    }
}
