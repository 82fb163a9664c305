/*
 * Bridges a Callable to a Task: run calls it on whichever thread executes this runnable and
 * settles the task with its value or its exception.
 */
package app.mlkit.common;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

/**
 * Runs the callable and hands its result or failure to the task completion source.
 */
public final class CallableRunnable implements Runnable {
  public final Callable callable;
  public final TaskCompletionSource taskCompletionSource;

  public CallableRunnable(Callable callable, TaskCompletionSource taskCompletionSource) {
    this.callable = callable;
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void run() {
    try {
      taskCompletionSource.setResult(callable.call());
    } catch (MlKitException e) {
      taskCompletionSource.setException(e);
    } catch (Exception e) {
      taskCompletionSource.setException(
          new MlKitException("Internal error has occurred when executing ML Kit tasks", MlKitException.INTERNAL, e));
    }
  }
}
