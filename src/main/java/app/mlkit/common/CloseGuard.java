/*
 * Detects objects that are dropped without being closed. The constructor registers a cleanup
 * action for the object with a ReferenceCleaner, and that action reports a leak unless close() has
 * already set the closed flag. close() sets the flag first and then calls clean() on the
 * registration, so an orderly close runs the supplied runnable without a leak report.
 * CloseGuardFactory shares one cleaner across every guard it creates.
 */
package app.mlkit.common;

import android.util.Log;

import com.google.android.gms.internal.mlkit_common.zzmm;
import com.google.android.gms.internal.mlkit_common.zzmn;
import com.google.android.gms.internal.mlkit_common.zzmv;
import com.google.android.gms.internal.mlkit_common.zzmw;
import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_common.zzsk;
import com.google.android.gms.internal.mlkit_common.zzss;

import java.io.Closeable;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class CloseGuard implements Closeable {
  public final ReferenceCleaner.Cleanable cleanable;
  public final AtomicBoolean closed;
  public final String objectName;

  public CloseGuard(Object object, int modelType, ReferenceCleaner cleaner, Runnable runnable, zzsh logger) {
    closed = new AtomicBoolean();
    // Only the string form is kept; the action below never refers to object itself.
    objectName = object.toString();
    cleanable = cleaner.register(object, () -> {
      // The flag is false here only when cleanup is triggered through the cleaner instead of
      // through close().
      if (!closed.get()) {
        Log.e("MlKitCloseGuard", String.format(Locale.ENGLISH, "%s has not been closed", objectName));
        zzmw event = new zzmw();
        zzmn builder = new zzmn();
        // The event is built around modelType before it is passed to the logger.
        builder.zzb(zzmm.zzb(modelType));
        event.zzh(builder.zzc());
        // zzbH is the HANDLE_LEAKED event of ML Kit common 18.11.0.
        logger.zzd(zzsk.zzf(event), zzmv.zzbH);
      }

      // Runs on both paths, leaked or closed, so the caller's release logic is never skipped.
      runnable.run();
    });
  }

  @Override
  public final void close() {
    // Set before clean() so the cleanup action sees the guard as closed and logs nothing.
    closed.set(true);
    cleanable.clean();
  }

  public static class CloseGuardFactory {
    public final ReferenceCleaner cleaner;

    public CloseGuardFactory(ReferenceCleaner cleaner) {
      this.cleaner = cleaner;
    }

    public CloseGuard create(Object object, int modelType, Runnable runnable) {
      // A logger is obtained for each new guard and handed to it.
      zzsh logger = zzss.zzb("common");
      return new CloseGuard(object, modelType, cleaner, runnable, logger);
    }
  }
}
