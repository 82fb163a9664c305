/*
 * Task runner whose subclasses implement runOperation; it must be given a SerialExecutor, so its
 * work shares that executor with other runners built on it.
 */
package app.mlkit.common;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MLTaskInput;

/**
 * Task runner whose operations receive an {@link MLTaskInput}.
 */
public abstract class ManagedOperation extends ManagedTaskRunner {
  public ManagedOperation(SerialExecutor serialExecutor) {
    super(serialExecutor);
  }

  public abstract Object runOperation(MLTaskInput context) throws MlKitException;
}
