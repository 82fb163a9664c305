/*
 * Lets only one request run at a time. The running flag, guarded by lock, tells enqueue whether to
 * start the runnable now or queue it. next, reached through scheduleNext, starts the following
 * request or clears the flag when the queue is empty.
 */
package app.mlkit.common;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the enqueued runnables one at a time, in order, each on the executor it came with.
 */
public class SerialExecutor {
  public final Object lock = new Object();
  public boolean running;
  public final Queue<TaskExecutionRequest> queue = new ArrayDeque<>();
  public final AtomicReference<Thread> threadRef = new AtomicReference<>();

  public void enqueue(Executor executor, Runnable runnable) {
    synchronized (lock) {
      if (running) {
        queue.add(new TaskExecutionRequest(executor, runnable, null));
        return;
      }
      running = true;
    }
    // Called outside the lock, so the executor is never invoked while the lock is held.
    execute(executor, runnable);
  }

  public static AtomicReference<Thread> getThreadRef(SerialExecutor serialExecutor) {
    return serialExecutor.threadRef;
  }

  public static void scheduleNext(SerialExecutor serialExecutor) {
    serialExecutor.next();
  }

  private void next() {
    TaskExecutionRequest request;
    synchronized (lock) {
      if (queue.isEmpty()) {
        running = false;
        return;
      }
      request = queue.remove();
    }
    execute(request.executor, request.runnable);
  }

  private void execute(Executor executor, Runnable runnable) {
    try {
      executor.execute(new ClosingRunnable(this, runnable));
    } catch (RejectedExecutionException e) {
      next();
    }
  }
}
