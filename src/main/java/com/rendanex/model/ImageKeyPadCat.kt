/*
 * Holds only the name of a keypad image category.
 */
package com.rendanex.model

data class ImageKeyPadCat(var name:String)
