package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.ads2.StringRes
import com.eltania.cameratranslate.aitranslate.R

/** Opens a mail to the app's support with the app name as subject; toasts when no mail app is there. */
fun Activity.openHelp() {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // ACTION_SENDTO with a bare mailto: URI matches only mail apps.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_SUBJECT, getString(StringRes.app_name))
    }
    // With no mail app, startActivity throws ActivityNotFoundException and the toast is shown
    // instead.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, R.string.core_no_mail_app, Toast.LENGTH_SHORT).show()
    }
}
