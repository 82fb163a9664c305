package com.example.translatekeyboardmodule.ui

import dialog.KeyboardPromptDialog
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Host that only shows the keyboard prompt dialog and closes when its callback fires.
 */
class KeyboardTranslateTransparentActivtiy : AppCompatActivity() {
    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is not restored: a restored prompt would lose its finish callback, so each
        // creation shows one new prompt instead.
        super.onCreate(null)
        // Portrait is not requested on API 26 alone; all other versions lock to user portrait.
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
        }
        KeyboardPromptDialog(this) {
            // The activity finishes only through this callback, not when the dialog is merely
            // dismissed.
            finish()
        }.show(supportFragmentManager, null)
    }
}
