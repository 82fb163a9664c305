/*
 * Process-wide holder of a Handler on a dedicated background thread; on the first call only,
 * getInstance() creates the thread and the handler under a lock. submit() wraps a Callable so that
 * its outcome completes a Task, and posts it through the shared executor from getExecutor().
 * postDelayed() instead schedules directly on this instance's handler.
 */
package app.mlkit.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A handler used by ML Kit to run tasks.
 */
public class MlHandler {
  public final Handler handler;
  /**
   * The static lock guards the lazy creation, so concurrent first calls build only one thread and
   * one instance.
   */
  public static final Object lock = new Object();
  public static MlHandler instance;

  public MlHandler(Looper looper) {
    this.handler = new zza(looper);
  }

  public static MlHandler getInstance() {
    synchronized (lock) {
      if (instance == null) {
        HandlerThread t = new HandlerThread("MLHandler", 9);
        t.start();
        // getLooper() waits until the just-started thread has prepared its looper before the
        // handler is built on it.
        Looper looper = t.getLooper();
        instance = new MlHandler(looper);
      }
      return instance;
    }
  }

  public static Executor getExecutor() {
    return ExecutorHolder.INSTANCE;
  }

  public Handler getHandler() {
    return this.handler;
  }

  public Task submit(Callable job) {
    TaskCompletionSource taskSource = new TaskCompletionSource();
    post(new CallableRunnable(job, taskSource));
    return taskSource.getTask();
  }

  public void post(Runnable runnable) {
    getExecutor().execute(runnable);
  }

  public void postDelayed(Runnable runnable, long timeoutMs) {
    handler.postDelayed(runnable, timeoutMs);
  }
}
