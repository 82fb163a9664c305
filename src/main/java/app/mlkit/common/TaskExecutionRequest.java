/*
 * Immutable pairing of a Runnable with the Executor it is to be run on.
 */
package app.mlkit.common;

import java.util.concurrent.Executor;

public final class TaskExecutionRequest {
  public final Executor executor;
  public final Runnable runnable;

  public TaskExecutionRequest(Executor executor, Runnable runnable, RequestToken token) {
    this.executor = executor;
    this.runnable = runnable;
  }
}
