package app.mlkit.common;

import com.google.firebase.inject.Provider;

import java.util.concurrent.Executor;

/**
 * A {@link Executor} provider that returns a provided default executor when the given executor is null.
 */
public class ExecutorProvider {
  public final Provider executorSupplier;

  public ExecutorProvider(Provider executorSupplier) {
    this.executorSupplier = executorSupplier;
  }

  public Executor executorOrDefault(Executor executor) {
    // The supplier is used only when the argument is null.
    return executor != null ? executor : (Executor) executorSupplier.get();
  }
}
