/*
 * Checks how ProcessInfoHelper finds the running process. It keeps the ActivityManager process
 * entries with this app's uid and takes the one whose pid matches. When none matches, it builds an
 * entry from the pid and getProcessName. Robolectric's shadow ActivityManager supplies the list,
 * and process builds each entry with foreground importance.
 */
package app.process

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessInfoHelperTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The RunningAppProcessInfo constructor takes no uid or importance, so both are set
     * afterwards.
     */
    private fun process(name: String, pid: Int, uid: Int) = RunningAppProcessInfo(name, pid, null).apply {
        this.uid = uid
        importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    @Test
    fun currentProcessIsFoundAmongThisAppsProcesses() {
        val uid = app.applicationInfo.uid
        val main = app.applicationInfo.processName
        // Three entries: a second process of this app, the main process, and another app's process
        // under a different uid.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            process("$main:remote", Process.myPid() + 1, uid),
            process(main, Process.myPid(), uid),
            process("other.app", Process.myPid() + 2, uid + 1),
        ))
        // Only entries with the same uid come back, in list order, so other.app is left out.
        assertEquals(listOf("$main:remote", main), ProcessInfoHelper.getSameUidProcesses(app).map { it.processName })
        val current = ProcessInfoHelper.getCurrentProcess(app)
        assertEquals(main, current.processName)
        assertEquals(Process.myPid(), current.pid)
        assertEquals(RunningAppProcessInfo.IMPORTANCE_FOREGROUND, current.importance)
        // The found entry carries the application's own process name and is reported as the
        // default process.
        assertTrue(current.isDefaultProcess)
    }

    @Test
    fun currentProcessMissingFromTheListIsBuiltFromThePid() {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        val current = ProcessInfoHelper.getCurrentProcess(app)
        assertEquals(Process.myPid(), current.pid)
        assertEquals(ProcessInfoHelper.getProcessName(), current.processName)
        // With no list entry to copy from, the built entry has importance 0 and is not marked as
        // the default process.
        assertEquals(0, current.importance)
        assertFalse(current.isDefaultProcess)
    }
}
