// Hands a renamed internal member of the served material library on through reflection:
// MaterialDatePicker's date selector (private field dateSelector), read by ClickDispatcher kind 13.
package app.click.handlers

import com.google.android.material.datepicker.MaterialDatePicker

private val dateSelectorField = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }

fun MaterialDatePicker<*>.w0(): Any? = dateSelectorField.get(this)
