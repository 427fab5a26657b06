package android.support.v4.media.session

import android.database.Cursor

/** Column values of a cursor by column name, as extensions (the same as a_2.m, n, p). */
fun Cursor.getIntValue(key: String): Int = a_2.m(this, key)

fun Cursor.getLongValue(key: String): Long = a_2.n(this, key)

/**
 * Nullable because a_2.p returns null for a null column value.
 */
fun Cursor.getStringValue(key: String): String? = a_2.p(this, key)
