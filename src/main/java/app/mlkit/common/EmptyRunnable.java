package app.mlkit.common;

/**
 * Does nothing; the cleaner registers itself with this task.
 */
public final class EmptyRunnable implements Runnable {
  /**
   * Nothing to release; the registration only keeps the cleanup loop's set non-empty.
   */
  @Override
  public final void run() {
  }
}
