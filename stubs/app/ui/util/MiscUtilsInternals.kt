// Hands renamed members of compose-runtime's change list (Operations, internal there; its argument
// stacks are private) on to MiscUtils' pushIntArgument/pushObjectArgument through reflection:
// g/h the pushed int/object masks, c/d the int stack and its size, e/f the object stack and its
// size, y() the top operation, whose a/b are its int/object counts and b(i)/c(i) the names of its
// parameters.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.util

import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.changelist.Operations

private fun field(name: String) = Operations::class.java.getDeclaredField(name).apply { isAccessible = true }

private val pushedIntMask = field("pushedIntMask")
private val pushedObjectMask = field("pushedObjectMask")
private val intArgs = field("intArgs")
private val intArgsSize = field("intArgsSize")
private val objectArgs = field("objectArgs")
private val objectArgsSize = field("objectArgsSize")
private val peekOperation = Operations::class.java.getDeclaredMethod("peekOperation").apply { isAccessible = true }
private val intParamName = Operation::class.java.getDeclaredMethod("intParamName-w8GmfQM", Int::class.javaPrimitiveType)
private val objectParamName = Operation::class.java.getDeclaredMethod("objectParamName-31yXWZQ", Int::class.javaPrimitiveType)

internal var Operations.g: Int
    get() = pushedIntMask.getInt(this)
    set(value) = pushedIntMask.setInt(this, value)

internal var Operations.h: Int
    get() = pushedObjectMask.getInt(this)
    set(value) = pushedObjectMask.setInt(this, value)

internal val Operations.c: IntArray get() = intArgs.get(this) as IntArray

internal val Operations.d: Int get() = intArgsSize.getInt(this)

@Suppress("UNCHECKED_CAST")
internal val Operations.e: Array<Any?> get() = objectArgs.get(this) as Array<Any?>

internal val Operations.f: Int get() = objectArgsSize.getInt(this)

internal fun Operations.y(): Operation = peekOperation.invoke(this) as Operation

internal val Operation.a: Int get() = ints

internal val Operation.b: Int get() = objects

internal fun Operation.b(index: Int): String = intParamName.invoke(this, index) as String

internal fun Operation.c(index: Int): String = objectParamName.invoke(this, index) as String

// work's generated WorkSpec DAO keeps its database private (__db); checkContentUriTriggerLimit reads it as H.
internal val androidx.work.impl.model.WorkSpecDao.H: androidx.room.RoomDatabase
    get() = javaClass.getDeclaredField("__db").apply { isAccessible = true }.get(this) as androidx.room.RoomDatabase

/**
 * The most workers with content URI triggers that may be enqueued (work 2.9's
 * Configuration.contentUriTriggerWorkersLimit); the served work 2.8.1 has no such setting, so this
 * is 8, the default that work applies.
 */
internal val androidx.work.Configuration.c: Int
    get() = 8
