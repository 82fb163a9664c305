/*
 * Builds Crashlytics ProcessDetails records for Android processes. getSameUidProcesses reads the
 * running processes from ActivityManager, keeps those sharing this app's uid and flags as default
 * the one named like the application's default process. getCurrentProcess picks the entry whose
 * pid is this process's pid, or builds one from getProcessName with importance 0 and no default
 * flag. The object holds no state.
 */
package app.process

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessInfoHelper {

    fun createProcessInfo(processName: String, pid: Int, importance: Int): ProcessDetails =
        createProcessInfoDetails(processName, pid, importance, false)

    fun createProcessInfoDetails(processName: String, pid: Int = 0,
                                 importance: Int = 0,
                                 isDefaultProcess: Boolean = false)
    : ProcessDetails = ProcessDetails.builder()
        .setProcessName(processName)
        .setPid(pid)
        .setImportance(importance)
        .setDefaultProcess(isDefaultProcess)
        .build()

    fun getSameUidProcesses(context: Context): List<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        // A missing ActivityManager or a null process list both give an empty list instead of an
        // exception.
        return ((context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                ProcessDetails.builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(it.processName == defaultProcessName)
                    .build()
            }
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val currentPid = Process.myPid()
        // The fallback covers a current process absent from the list, for example when the list is
        // empty.
        return getSameUidProcesses(context).find { it.pid == currentPid } ?: createProcessInfoDetails(getProcessName(), currentPid)
    }

    /**
     * Above TIRAMISU it uses Process.myProcessName, from P through TIRAMISU
     * Application.getProcessName with null mapped to "", and below P it returns "".
     */
    fun getProcessName(): String = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) Process.myProcessName() else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() ?: "" else ""
}
