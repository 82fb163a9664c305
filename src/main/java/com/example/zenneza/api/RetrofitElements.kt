/*
 * Serializable record of an element's type, sort order, inactive and active tray images, and
 * content strings.
 */
package com.example.zenneza.api

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RetrofitElements(
    val type:String,
    val order:Int,
    val tray_image:String,
    val tray_image_active:String,
    val content:List<String>
):Serializable
