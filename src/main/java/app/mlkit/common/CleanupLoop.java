package app.mlkit.common;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * The cleaner thread's loop: while references are registered, takes each enqueued one and cleans it.
 */
public final class CleanupLoop implements Runnable {
  public final ReferenceQueue referenceQueue;
  public final Set phantomRefs;

  public CleanupLoop(ReferenceQueue referenceQueue, Set phantomRefs) {
    this.referenceQueue = referenceQueue;
    this.phantomRefs = phantomRefs;
  }

  @Override
  public final void run() {
    // Ends only when the set is empty; the cleaner's own registration keeps it running.
    while (!phantomRefs.isEmpty()) {
      try {
        ((CleanupPhantomRef) referenceQueue.remove()).clean();
      } catch (InterruptedException e) {
        // Keep waiting for the next reference.
      }
    }
  }
}
