package app.mlkit.common;

import mlkit.MlKitException;

/**
 * Task runner whose operations receive an {@link OperationContext}.
 */
public abstract class ManagedOperation extends ManagedTaskRunner {
  public ManagedOperation(SerialExecutor serialExecutor) {
    super(serialExecutor);
  }

  /**
   * Runs with the context for a single operation.
   */
  public abstract Object runOperation(OperationContext context) throws MlKitException;
}
