/*
 * Runs cleanup tasks for objects through phantom references. register() ties an object and a task
 * to a CleanupPhantomRef that is queued on referenceQueue and kept in phantomRefs. createCleaner()
 * starts a daemon thread that runs CleanupLoop over that queue and set. The returned Cleanable
 * also lets the owner trigger cleanup directly.
 */
package app.mlkit.common;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReferenceCleaner {
  public final ReferenceQueue referenceQueue = new ReferenceQueue();
  /**
   * Holds strong references to the phantom references, because a PhantomReference that is itself
   * unreachable is never enqueued; the set is synchronized because the cleaner thread receives the
   * same set.
   */
  public final Set phantomRefs = Collections.synchronizedSet(new HashSet());

  public interface Cleanable {
    void clean();
  }

  public static ReferenceCleaner createCleaner() {
    ReferenceCleaner referenceCleaner = new ReferenceCleaner();
    // The cleaner registers itself with an empty task, so its own collection also reaches the
    // queue.
    referenceCleaner.register(referenceCleaner, new EmptyRunnable());
    CleanupLoop cleanupLoop = new CleanupLoop(referenceCleaner.referenceQueue, referenceCleaner.phantomRefs);
    Thread cleanerThread = new Thread(cleanupLoop, "MlKitCleaner");
    // Daemon, so the cleanup thread does not keep the process alive.
    cleanerThread.setDaemon(true);
    cleanerThread.start();
    return referenceCleaner;
  }

  /**
   * Registers a cleanup task for the given object.
   */
  public Cleanable register(Object object, Runnable cleanupTask) {
    CleanupPhantomRef phantomRef = new CleanupPhantomRef(object, referenceQueue, phantomRefs, cleanupTask, null);
    phantomRefs.add(phantomRef);
    return phantomRef;
  }
}
