package app.mlkit.common;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * A registered object's reference; cleaning it runs the task once, the first time only.
 */
public final class CleanupPhantomRef extends PhantomReference implements ReferenceCleaner.Cleanable {
  public final Set phantomRefs;
  public final Runnable cleanupTask;

  public CleanupPhantomRef(Object referent, ReferenceQueue queue, Set phantomRefs, Runnable cleanupTask, RequestToken token) {
    super(referent, queue);
    this.phantomRefs = phantomRefs;
    this.cleanupTask = cleanupTask;
  }

  @Override
  public final void clean() {
    // Only the call whose remove succeeds runs the task, so repeated cleans run it once.
    if (phantomRefs.remove(this)) {
      // Clears the reference so it is not enqueued again later.
      clear();
      cleanupTask.run();
    }
  }
}
