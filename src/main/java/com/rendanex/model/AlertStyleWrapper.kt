/*
 * Holds a mutable list of alert styles as one object.
 */
package com.rendanex.model

import androidx.annotation.Keep

@Keep
class AlertStyleWrapper(
	var list: MutableList<AlertStyle> = mutableListOf()
)
