/*
 * Wraps an image path, and any path starting with "gs:" counts as not local.
 */
package com.rendanex.model

class ImageKeyPad(var path:String) {
    fun isLocal():Boolean{
        return !path.startsWith("gs:")
    }
}
