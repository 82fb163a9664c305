package app.mlkit.common;

import java.util.concurrent.Executor;

/**
 * Executor that posts each runnable to the shared MlHandler's thread.
 */
public enum ExecutorHolder implements Executor {
  INSTANCE;

  @Override
  public final void execute(Runnable runnable) {
    // Runnables run in post order on that handler's looper thread.
    MlHandler.getInstance().getHandler().post(runnable);
  }
}
