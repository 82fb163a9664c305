package app.mlkit.common;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;

/**
 * Marks the current thread as the owner of the serial executor until closed.
 */
public final class ThreadOwnershipGuard implements Closeable {
  public final SerialExecutor serialExecutor;

  public ThreadOwnershipGuard(SerialExecutor serialExecutor, ScopeToken scopeToken) {
    this.serialExecutor = serialExecutor;
    // Fails when another thread already holds the executor, so two tasks never run at once.
    Preconditions.checkState(SerialExecutor.getThreadRef(serialExecutor).getAndSet(Thread.currentThread()) == null);
  }

  @Override
  public final void close() {
    SerialExecutor.getThreadRef(serialExecutor).set(null);
    SerialExecutor.scheduleNext(serialExecutor);
  }
}
