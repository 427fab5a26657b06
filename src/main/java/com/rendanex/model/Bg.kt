/*
 * Describes a background by type and thumbnail name and carries it through a Parcel. Companion
 * helpers map a type to a name prefix, and getBgType maps a thumbnail's leading prefix back to a
 * type.
 */
package com.rendanex.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Bg(
    val type: Int = TYPE_IMG,
    var thumb: String = ""
) : Parcelable {

	fun path(): String {
		return thumb
	}

	companion object {
		const val TYPE_IMG = 1
		const val TYPE_VIDEO = 2
		const val TYPE_SHADER = 3
		const val TYPE_DEFAULT = 4

		@JvmField
		val CREATOR = object : Parcelable.Creator<Bg> {
			override fun createFromParcel(parcel: Parcel): Bg {
				// Reads type, then thumb, the order writeToParcel uses.
				return Bg(parcel.readInt(), parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<Bg?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * TYPE_IMG, TYPE_DEFAULT and any unknown type all give "IMAGE_".
		 */
		fun getTypePrefix(type: Int): String {
			return when (type) {
				TYPE_VIDEO -> "VIDEO_"
				TYPE_SHADER -> "SHADER_"
				else -> "IMAGE_"
			}
		}

		/**
		 * For example "VIDEO_sea" gives TYPE_VIDEO, while any name with neither prefix, including
		 * "", gives TYPE_IMG and never TYPE_DEFAULT.
		 */
		fun getBgType(thumbName: String): Int {
			return when {
				thumbName.startsWith(getTypePrefix(TYPE_SHADER)) -> TYPE_SHADER
				thumbName.startsWith(getTypePrefix(TYPE_VIDEO)) -> TYPE_VIDEO
				else -> TYPE_IMG
			}
		}
	}

	/**
	 * An empty thumbnail name stands for no background.
	 */
	fun isNone(): Boolean {
		return thumb.isEmpty()
	}

	fun isProItem(): Boolean {
		return thumb.contains("pro_")
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(type)
		dest.writeString(thumb)
	}
}
