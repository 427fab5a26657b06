/*
 * Persists a single chosen keypad style through SugarRecord. colors is ignored by the ORM, so save
 * writes it as JSON into strColors. ensureColor rebuilds colors from that JSON after a load.
 */
package com.rendanex.model

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orm.SugarRecord
import com.orm.dsl.Ignore

@Keep
data class Keypad(
    var name: String = "",
    var thumb: String = "",
    @Ignore
    var colors: MutableList<String> = mutableListOf(),
    var type: Int = TYPE_LINNER,
    @Ignore
    var isSelected: Boolean = false,
    private var strColors:String = ""
) : SugarRecord() {

    constructor() : this("", "", ArrayList(), 1, false)

    fun ensureColor(){
        // Rebuilds the list only when it is empty, and falls back to white then black when no JSON
        // is stored.
        if(colors.isNullOrEmpty()){
            if(strColors.isNullOrEmpty()){
                colors.clear()
                colors.add("#ffffff")
                colors.add("#000000")
            }else{
                colors.clear()
                val f = Gson()
                colors.addAll(f.fromJson<List<String>>(strColors, TypeToken.getParameterized(List::class.java, String::class.java).type))
            }
        }
    }

    companion object{
        const val TYPE_LINNER = 0

        fun getKeypad():Keypad?{
            val l = listAll(Keypad::class.java)
            return if (l!!.isEmpty()) null
            else {
                // Restores colors on the first row before it is returned, since loading fills only
                // strColors.
                l.first().ensureColor()
                l.first()
            }
        }
    }

    override fun save(): Long {
        // Deletes every stored keypad first, so the table never holds more than this one.
        deleteAll(Keypad::class.java)
        strColors = Gson().toJson(colors)
        return super.save()
    }

    fun isNone(): Boolean = name.isNullOrEmpty()

    fun isProItem():Boolean{
        return thumb.startsWith("pro_")
    }
}
