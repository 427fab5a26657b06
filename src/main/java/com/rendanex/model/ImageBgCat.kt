/*
 * Holds a background category name and its thumbnail string.
 */
package com.rendanex.model

data class ImageBgCat(var name: String, var thumb:String)
