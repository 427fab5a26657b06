/*
 * Groups permission names with a title, a message and an optional launcher, and checks whether all
 * of them are granted.
 */
package com.rendanex.model

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher

@Keep
data class Permission(var title:String = "",var msg:String="", var launcher: ActivityResultLauncher<Array<String>>? = null, var permissions: MutableList<String> = mutableListOf()){
    /**
     * Returns false at the first permission that is not granted, and an empty list returns true.
     */
    fun granted(context: Context) :Boolean{
        return permissions.run {
            forEach {
                if(ContextCompat.checkSelfPermission(context,it) != PackageManager.PERMISSION_GRANTED) return false
            }
            true
        }
    }
}
