/*
 * Static Android helpers: one reads the installed app's version code as a string, and the other
 * builds a hyphenated locale tag on any platform level.
 */
package app.mlkit.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.Locale;

/**
 * Common utils class for android.
 */
public abstract class CommonUtils {

  public static final GmsLogger logger = new GmsLogger("CommonUtils", "");

  public static String getAppVersion(Context context) {
    // An empty string is returned when the package lookup fails; a versionCode of 42 gives "42".
    String appVersion = "";
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      appVersion = String.valueOf(packageInfo.versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      logger.e("CommonUtils", "Exception thrown when trying to get app version ".concat(e.toString()));
    }
    return appVersion;
  }

  public static String getLocaleTag(Locale locale) {
    // Before Lollipop the tag is assembled by hand, skipping empty parts: language en, country US
    // and no variant give "en-US".
    if (PlatformVersion.isAtLeastLollipop()) {
      return locale.toLanguageTag();
    } else {
      StringBuilder builder = new StringBuilder(locale.getLanguage());
      if (!TextUtils.isEmpty(locale.getCountry())) {
        builder.append("-").append(locale.getCountry());
      }
      if (!TextUtils.isEmpty(locale.getVariant())) {
        builder.append("-").append(locale.getVariant());
      }
      return builder.toString();
    }
  }
}
