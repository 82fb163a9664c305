package app.process

import N7.F_2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessInfoHelper {

    fun createProcessInfo(processName: String, pid: Int, importance: Int): F_2.e_2.d_2.a_2.c_2 =
        createProcessInfoDetails(processName, pid, importance, false)

    fun createProcessInfoDetails(processName: String, pid: Int = 0,
                                 importance: Int = 0,
                                 isCurrentProcess: Boolean = false)
    : F_2.e_2.d_2.a_2.c_2 = F_2.e_2.d_2.a_2.c_2.a()
        .e(processName)
        .d(pid)
        .c(importance)
        .b(isCurrentProcess)
        .a()

    /**
     * Returns an empty list if the ActivityManager service is unavailable or reports no processes;
     * only processes sharing this app's uid are kept.
     */
    fun getSameUidProcesses(context: Context): List<F_2.e_2.d_2.a_2.c_2> {
        val uid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        return ((context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                F_2.e_2.d_2.a_2.c_2.a()
                    .e(it.processName)
                    .d(it.pid)
                    .c(it.importance)
                    .b(it.processName == defaultProcessName)
                    .a()
            }
    }

    fun getCurrentProcess(context: Context): F_2.e_2.d_2.a_2.c_2 {
        val currentPid = Process.myPid()
        // Falls back to a record built from the pid when the process is missing from the running
        // list; that record's importance is zero and its flag is false.
        return getSameUidProcesses(context).find { it.c() == currentPid } ?: createProcessInfoDetails(getProcessName(), currentPid)
    }

    /**
     * Before API 28 no name is available and the empty string is returned;
     * Application.getProcessName can also yield null, mapped to empty.
     */
    fun getProcessName(): String = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) Process.myProcessName() else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() ?: "" else ""
}
