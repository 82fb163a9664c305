/*
 * Wraps an Executor so that a task the delegate refuses still completes. When delegate.execute
 * throws, the linked TaskCompletionSource is cancelled through cancellationSource if the caller's
 * token has asked for cancellation, and otherwise it is failed with the thrown exception.
 * ManagedTaskRunner builds one of these per submitted task, with the completion source created
 * from cancellationSource's token, so cancelling the source cancels the returned Task.
 */
package app.mlkit.common;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Executor abstraction that enable propagating cancellation events to the actual task completion source.
 */
public final class CancellableExecutor implements Executor {
  public final Executor delegate;
  public final CancellationToken cancellationToken;
  public final CancellationTokenSource cancellationSource;
  public final TaskCompletionSource taskCompletionSource;

  public CancellableExecutor(
      Executor delegate, CancellationToken cancellationToken,
      CancellationTokenSource cancellationSource,
      TaskCompletionSource taskCompletionSource) {
    this.delegate = delegate;
    this.cancellationToken = cancellationToken;
    this.cancellationSource = cancellationSource;
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void execute(Runnable runnable) {
    try {
      delegate.execute(runnable);
    } catch (RuntimeException e) {
      if (cancellationToken.isCancellationRequested()) {
        cancellationSource.cancel();
      } else {
        taskCompletionSource.setException(e);
      }
      // Rethrown after the task is settled, so the enqueuing code also sees the failure.
      throw e;
    }
  }
}
