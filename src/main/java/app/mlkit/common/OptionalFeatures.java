/*
 * Adapts a Feature array to OptionalModuleApi by returning the very array passed to the
 * constructor, so any later changes the caller makes to that array show through.
 */
package app.mlkit.common;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.mlkit.common.sdkinternal.OptionalModuleUtils;

public final class OptionalFeatures implements OptionalModuleApi {
  public final Feature[] features;

  public OptionalFeatures(Feature[] features) {
    this.features = features;
  }

  @Override
  public final Feature[] getOptionalFeatures() {
    Feature[] unused = OptionalModuleUtils.EMPTY_FEATURES;
    return features;
  }
}
