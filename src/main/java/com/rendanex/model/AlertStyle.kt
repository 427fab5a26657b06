/*
 * Keeps one stored alert style through Sugar ORM: save copies the id of the first stored row so
 * repeated saves overwrite it, and the style getter reads that row back or returns a default. The
 * thumb and isSelected fields are not stored.
 */
package com.rendanex.model

import com.orm.dsl.Ignore

import androidx.annotation.Keep

import com.orm.SugarRecord

@Keep
data class AlertStyle(
	var path: String = "",
	@field:Ignore var thumb: String = "",
	var type: Int = TYPE_DEF,
	var extraData: String = "",
	@field:Ignore var isSelected: Boolean = false
) : SugarRecord() {

	// Reuses the id of the stored style so that saving overwrites it instead of adding a row
	override fun save(): Long {
		val styleOld = style
		if (styleOld.id != null && styleOld.id > 0) {
			id = styleOld.id
		}
		return super.save()
	}

	companion object {

		const val TYPE_DEF = 0
		const val TYPE_RGB = 1

		val style: AlertStyle
			get() {
				val style = SugarRecord.listAll(AlertStyle::class.java)
				// With an empty table this returns an unsaved style whose id is null, so save
				// leaves id unset and inserts a new row.
				return if (style.isEmpty()) AlertStyle() else style[0]
			}
	}

	val isNone: Boolean
		get() = path.startsWith("none")

	fun isProItem(): Boolean {
		return path.contains("pro_")
	}

	val isRemoteItem: Boolean
		get() = thumb.startsWith("gs:")

}
