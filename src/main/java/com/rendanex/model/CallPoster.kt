/*
 * Stores one call-screen background choice per contact as a Sugar ORM row found by its CONTACT_ID
 * column, and carries it between components as a Parcelable. Reads go through loadStyle, which
 * falls back from the contact's own row to the shared ALL_ID row and then to a built-in default.
 * Writes go through applyPosterForContact, which updates the first matching row or inserts one.
 * The name field is kept out of the table by @Ignore but still travels in the parcel.
 */
package com.rendanex.model

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.ContactsContract
import androidx.annotation.Keep
import com.orm.dsl.Ignore
import com.orm.SugarRecord

@Keep
data class CallPoster(
    var contactId: Long = 0,
    @Ignore
    var name: String = "",
    var bgType: Int = 4,
    var bgPath: String = "",
    var bgThumb: String = ""
) : SugarRecord(), Parcelable {

    class Creator : Parcelable.Creator<CallPoster> {
        override fun createFromParcel(parcel: Parcel): CallPoster {
            // Reads fields in the exact order writeToParcel writes them (long, string, int,
            // string, string); changing one side alone shifts every later field.
            return CallPoster(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CallPoster?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Sentinel values stored in CONTACT_ID for the unknown-caller and all-contacts rows;
         * clearPrevious keeps rows holding either value.
         */
        val UNKNOWN_ID = -1L
        val ALL_ID = -2L

        @JvmField
        val CREATOR: Parcelable.Creator<CallPoster> = Creator()

        fun findByContactId(contactId: Long): CallPoster? {
            // Only the first matching row is returned, so a duplicate row for the same contact is
            // never read; a null or empty result yields null.
            val cps = find(CallPoster::class.java, "CONTACT_ID =?", contactId.toString())
            cps?.let {
                if (it.isNotEmpty()) return it[0]
            }

            return null
        }

        fun loadStyle(contactId: Long): CallPoster {
            findByContactId(contactId)?.let {
                return it
            }

            findByContactId(ALL_ID)?.let {
                return it
            }

            val uri = Uri.withAppendedPath(
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
                ContactsContract.Contacts.Photo.DISPLAY_PHOTO
            )

            // With no stored row, sentinel ids get type 1 with empty paths; any other id gets type
            // 4 with the photo URI as both path and thumb.
            return when (contactId) {
                ALL_ID, UNKNOWN_ID -> {
                    CallPoster(contactId, "", 1, "", "")
                }
                else -> {
                    CallPoster(
                        contactId,
                        "",
                        4,
                        uri.toString(),
                        uri.toString()
                    )
                }
            }
        }


        /**
         * Updates the contact's first row in place, or inserts a new row with an empty name when
         * none exists.
         */
        fun applyPosterForContact(contactId: Long, path: String, thumb: String, type: Int) {
            val cp = findByContactId(contactId)
            cp?.let {
                it.bgPath = path
                it.bgThumb = thumb
                it.bgType = type
                it.save()
                return
            }

            CallPoster(
                contactId,
                "",
                type,
                path,
                thumb
            ).save()
        }

        /**
         * Same type-4 photo default as loadStyle, built without reading stored rows and without
         * saving.
         */
        fun defaultCallPoster(contactId: Long): CallPoster {
            val uri = Uri.withAppendedPath(
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
                ContactsContract.Contacts.Photo.DISPLAY_PHOTO
            )

            return CallPoster(
                contactId,
                "",
                4,
                uri.toString(),
                uri.toString()
            )

        }

        fun clearPrevious() {
            // Deletes every per-contact row; whereArgs are strings, so the sentinels are passed as
            // "-2" and "-1".
            deleteAll(CallPoster::class.java, "CONTACT_ID !=? and CONTACT_ID !=?", ALL_ID.toString(), UNKNOWN_ID.toString())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(contactId)
        dest.writeString(name)
        dest.writeInt(bgType)
        dest.writeString(bgPath)
        dest.writeString(bgThumb)
    }

    /**
     * Copies only the three background fields; contactId, name and the row id stay, and nothing is
     * saved here.
     */
    fun copyStyle(from: CallPoster) {
        bgPath = from.bgPath
        bgThumb = from.bgThumb
        bgType = from.bgType
    }

}
