package com.helper.ads.library.core.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * Ad enable keys (remote-config keys) handed to each module through its start intent.
 */
class ConfigKeys(
    val interstitialEnableKey: String?,
    val nativeEnableKey: String?
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes, so reordering either side swaps the two keys.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(interstitialEnableKey)
        dest.writeString(nativeEnableKey)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Parcelable can find it. All three key functions return the same string, so
     * any of them reads back what another stored.
     */
    companion object CREATOR : Parcelable.Creator<ConfigKeys> {
        private const val KEY = "configKeys"

        /** Extra/bundle key the modules read the keys back from. */
        fun intentKey(): String = KEY

        fun bundleKey(): String = KEY

        fun getBundleKey(): String = KEY

        override fun createFromParcel(parcel: Parcel): ConfigKeys = ConfigKeys(parcel)

        override fun newArray(size: Int): Array<ConfigKeys?> = arrayOfNulls(size)
    }
}
