/*
 * Failure callback that only logs a failed module install request together with its exception,
 * without rethrowing.
 */
package app.mlkit.common;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class ModuleInstallFailureListener implements OnFailureListener {
  @Override
  public final void onFailure(Exception e) {
    Log.e("OptionalModuleUtils", "Failed to request modules install request", e);
  }
}
