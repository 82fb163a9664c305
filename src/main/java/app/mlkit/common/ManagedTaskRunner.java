/*
 * Runs ML tasks against a lazily created resource, using reference counting. acquire() raises a
 * count, submit() requires that count to be above zero and queues work on serialExecutor, and the
 * first task to run calls initialize(). releaseAsync() queues a decrement on the same executor;
 * when the count reaches zero it calls cleanup() and clears the initialized flag, so a later
 * acquire and submit initialize again. The caller's token is checked before initialization, before
 * the operation and after it, and a cancellation seen at any check surfaces as a cancelled Task.
 */
package app.mlkit.common;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.mlkit.common.MlKitException;

/**
 * Reference-counted task runner for ML API clients.

 * The resource is initialized before the first task runs and cleaned up when the last reference is released.
 * Tasks and releases are enqueued on a shared {@link SerialExecutor}.

 */
public abstract class ManagedTaskRunner {
  /**
   * Number of acquire() calls not yet matched by completed releases.
   */
  public final AtomicInteger referenceCount;
  /**
   * Set after initialize() succeeds and cleared by the last release; both steps happen inside
   * queued work.
   */
  public final AtomicBoolean initialized;
  public final SerialExecutor serialExecutor;

  public ManagedTaskRunner() {
    this.referenceCount = new AtomicInteger(0);
    this.initialized = new AtomicBoolean(false);
    this.serialExecutor = new SerialExecutor();
  }

  public ManagedTaskRunner(SerialExecutor serialExecutor) {
    this.referenceCount = new AtomicInteger(0);
    this.initialized = new AtomicBoolean(false);
    this.serialExecutor = serialExecutor;
  }

  /** Schedules the given operation to run. */
  public Task submit(Executor executor, Callable operation, CancellationToken cancellationToken) {
    // acquire() must have been called first, or this throws IllegalStateException before anything
    // is queued.
    Preconditions.checkState(this.referenceCount.get() > 0);
    if (cancellationToken.isCancellationRequested()) {
      // An already-cancelled token returns a cancelled Task at once and never touches the
      // resource.
      return Tasks.forCanceled();
    } else {
      CancellationTokenSource cancellationSource = new CancellationTokenSource();
      // The completion source is tied to cancellationSource's token, so calling cancel() on that
      // source cancels the Task handed back to the caller.
      TaskCompletionSource taskCompletionSource = new TaskCompletionSource(cancellationSource.getToken());
      // Wrapping the caller's executor means a rejected execution still settles the Task.
      CancellableExecutor delegate =
          new CancellableExecutor(executor, cancellationToken, cancellationSource, taskCompletionSource);
      serialExecutor.enqueue(delegate, () -> {
        if (cancellationToken.isCancellationRequested()) {
          cancellationSource.cancel();
        } else {
          try {
            Object result;
            try {
              // Only the first task after creation, or after a full release, runs initialize(); if
              // initialize() throws, the flag stays false and the next task tries again.
              if (!initialized.get()) {
                initialize();
                initialized.set(true);
              }

              if (cancellationToken.isCancellationRequested()) {
                cancellationSource.cancel();
                return;
              }

              result = operation.call();
            } catch (RuntimeException e) {
              // Runtime failures from initialize() or the operation are rewrapped as an INTERNAL
              // MlKitException, while checked exceptions pass unchanged to the outer catch.
              throw new MlKitException("Internal error has occurred when executing ML Kit tasks", MlKitException.INTERNAL, e);
            }

            if (cancellationToken.isCancellationRequested()) {
              cancellationSource.cancel();
            } else {
              taskCompletionSource.setResult(result);
            }
          } catch (Exception e) {
            // Whether the failure is a wrapped runtime error or a checked exception, a
            // cancellation requested in the meantime takes priority over reporting the error.
            if (cancellationToken.isCancellationRequested()) {
              cancellationSource.cancel();
            } else {
              taskCompletionSource.setException(e);
            }
          }
        }
      });

      // Returned at once; it settles later, when the queued work runs or the executor rejects it.
      return taskCompletionSource.getTask();
    }
  }

  public boolean isInitialized() {
    return this.initialized.get();
  }

  public abstract void initialize() throws MlKitException;

  public void acquire() {
    this.referenceCount.incrementAndGet();
  }

  public void release(Executor executor) {
    // Fire-and-forget form that drops the Task returned by releaseAsync.
    releaseAsync(executor);
  }

  public Task releaseAsync(Executor executor) {
    // This check sees only the count before any earlier queued releases run, so the decrement
    // below checks again that the count never goes negative.
    Preconditions.checkState(this.referenceCount.get() > 0);
    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    Runnable release = () -> {
          int current = referenceCount.decrementAndGet();
          Preconditions.checkState(current >= 0);
          // For example, two acquire() calls give 2: the first release leaves 1 and keeps the
          // resource, and the second reaches 0, runs cleanup() and clears initialized.
          if (current == 0) {
            cleanup();
            initialized.set(false);
          }

          zzrr.zza();
          // Completes the returned Task with null once the decrement, and the cleanup when it is
          // due, are done.
          taskCompletionSource.setResult(null);
      };

    serialExecutor.enqueue(executor, release);
    return taskCompletionSource.getTask();
  }

  public abstract void cleanup();

}
