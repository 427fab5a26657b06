/*
 * Wraps a mutable list of Keypad items, which is empty by default.
 */
package com.rendanex.model

import androidx.annotation.Keep

@Keep
data class KeypadWrapper(var list:MutableList<Keypad> = mutableListOf())
