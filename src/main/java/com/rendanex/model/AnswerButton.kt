/*
 * Stores the answer and reject button choice as a Sugar ORM record that can also travel in a
 * Parcel. The style getter returns the first stored row, or a default with type 0 and empty texts
 * when none exists.
 */
package com.rendanex.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.orm.SugarRecord

@Keep
class AnswerButton(var type: Int = 0, var answer: String = "", var reject: String = "") : SugarRecord(), Parcelable {

    companion object {

        val style: AnswerButton
            get() {
                val b = SugarRecord.first(AnswerButton::class.java)
                return if (b == null) AnswerButton() else b
            }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerButton> {
            override fun createFromParcel(parcel: Parcel): AnswerButton {
                // Reads type, answer and reject in the order writeToParcel writes them; the !!
                // throws if a null string was read.
                return AnswerButton(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AnswerButton?> {
                return arrayOfNulls(size)
            }
        }

        private var instance: AnswerButton? = null

        fun refreshInstance() {
            instance = null
            style
        }
    }

    fun isProItem(): Boolean {
        // Counts as pro only when both the answer and reject texts contain "pro".
        return answer.contains("pro") && reject.contains("pro")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(answer)
        dest.writeString(reject)
    }
}
