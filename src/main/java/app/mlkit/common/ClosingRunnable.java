/*
 * Runs a task while the current thread is marked as owner of a SerialExecutor. The
 * try-with-resources closes the ThreadOwnershipGuard even if the task throws, which clears the
 * owner and schedules the executor's next task.
 */
package app.mlkit.common;

public final class ClosingRunnable implements Runnable {
  public final SerialExecutor serialExecutor;
  public final Runnable runnable;

  public ClosingRunnable(SerialExecutor serialExecutor, Runnable runnable) {
    this.serialExecutor = serialExecutor;
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    try (ThreadOwnershipGuard guard = new ThreadOwnershipGuard(serialExecutor, null)) {
      runnable.run();
    }
  }
}
