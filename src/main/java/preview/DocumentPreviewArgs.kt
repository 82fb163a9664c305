package preview

import android.os.Bundle
import androidx.navigation.NavArgs

data class DocumentPreviewArgs(val path: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentPreviewArgs {
            bundle.classLoader = DocumentPreviewArgs::class.java.classLoader
            val `__path`: String?
            if (bundle.containsKey("path")) {
                `__path` = bundle.getString("path")
                if (`__path` == null) {
                    throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            return DocumentPreviewArgs(`__path`)
        }
    }
}
