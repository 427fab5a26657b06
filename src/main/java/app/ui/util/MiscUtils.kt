// Two kinds read library classes that Kotlin callers cannot name: compose-ui's vector components and
// compose-runtime's change list (internal there), and kotlin.Result.Failure (PublishedApi internal).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.util

import androidx.work.Configuration as a_2
import androidx.work.impl.WorkContinuationImpl as m_2
import kotlin.Result.Failure as j_2
import U.c0_2
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.composeImmediateRuntimeError
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.changelist.Operations as J_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.room.RoomSQLiteQuery
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import androidx.work.impl.WorkDatabase
import com.google.android.gms.internal.ads.Y7_2
import com.google.android.gms.internal.ads.si
import com.google.android.gms.internal.ads.td
import java.util.logging.Level
import java.util.logging.Logger
import m4.i_2
import androidx.compose.ui.graphics.vector.GroupComponent as b_2
import androidx.compose.ui.graphics.vector.PathComponent as g_2
import androidx.compose.ui.graphics.vector.VectorGroup as v_2
import androidx.compose.ui.graphics.vector.VectorPath as z_2

/**
 * Compiled composable: applies the default size and color unless the group is skipped,
 * then forwards them together with [content].
 */
public fun contentWithDefaults(size: Float, changed: Int, color: Long, composer: p_2, content: Modifier) {
  var currentSize = size
  var currentColor = color
  composer.startRestartGroup(175363734)
  // The value 4 marks content as changed and 2 as unchanged, and 0xb0 is always added. Example:
  // with changed 0 and content unchanged, dirty is 0xb2; 0xb2 and 0x93 is 0x92 = 146, so the group
  // can be skipped. A changed content gives 0xb4, which masks to 0x90 and forces a run.
  val dirty = (if (composer.changed(content)) 4 else 2) or changed or 0xb0
  if ((dirty and 0x93) == 146 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    composer.startDefaults()
    // A restart passes bit 1 in changed, which also makes the masked value above odd so the skip
    // test fails. While the defaults stay valid, the restart keeps the size and colour it was
    // given; on a first call both are replaced by the defaults below.
    if ((changed and 1) != 0 && !composer.defaultsInvalid) {
      composer.skipToGroupEnd()
    } else {
      // an unspecified colour is the divider's theme colour
      currentColor = Color.Unspecified.value.toLong()
      currentSize = DividerDefaults.Thickness.value
    }
    val dirtyWithoutDefaults = dirty and 0x380.inv()
    composer.endDefaults()
    // Only content's change bits (0xe) are passed on, with 0x180 set.
    c0_2.d(currentSize, (dirtyWithoutDefaults and 0xe) or 0x180, currentColor, composer, content)
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    val restartSize = currentSize
    val restartColor = currentColor
    // The restart reuses the resolved size and colour and sets bit 1 of changed, which selects the
    // defaults-kept path above.
    scope.updateScope { restartComposer, _ ->
      contentWithDefaults(restartSize, changed or 1, restartColor, restartComposer, content)
    }
  }
}

/**
 * Checks only this view's own flag, so a visible view inside a hidden parent still returns true.
 */
public fun View.isVisible(): Boolean = visibility == View.VISIBLE


public fun View.hide() {
  visibility = View.GONE
}


public fun View.show() {
  visibility = View.VISIBLE
}


/**
 * Hiding uses GONE, not INVISIBLE, so a hidden view gives up its layout space.
 */
public fun View.setVisible(visible: Boolean) {
  if (visible) show() else hide()
}


public fun View.setHidden(hidden: Boolean) {
  setVisible(!hidden)
}
/**
 * Throws IllegalArgumentException when content-URI-triggered work would exceed the configured
 * limit. That work is counted in this continuation and every ancestor, plus what is already in the
 * database.
 */
public fun checkContentUriTriggerLimit(
  workDatabase: WorkDatabase,
  configuration: a_2,
  continuation: m_2,
) {
  // Depth-first walk with an explicit stack over the continuation and each chain of parents.
  val stack = mutableListOf(continuation)
  var enqueuedTasksWithContentUriTriggers = 0
  while (stack.isNotEmpty()) {
    val current = stack.removeLast()
    enqueuedTasksWithContentUriTriggers += current.work.count { it.workSpec.constraints.hasContentUriTriggers() }
    current.parents?.let { stack.addAll(it) }
  }

  // The database is queried only when this enqueue adds at least one content-URI-triggered item.
  if (enqueuedTasksWithContentUriTriggers != 0) {
    val dao = workDatabase.workSpecDao()
    val query = RoomSQLiteQuery.acquire(
      "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)",
      0
    )
    val database = dao.H
    database.assertNotSuspendingTransaction()
    var count = 0
    val cursor = database.query(query)
    try {
      if (cursor.moveToFirst()) {
        count = cursor.getInt(0)
      }
    } finally {
      // The cursor is closed and the pooled query released even when reading throws.
      cursor.close()
      query.release()
    }
    val limit = configuration.c
    // The test is strictly greater than, so reaching the limit exactly is allowed. Example: with
    // limit 8 and 6 already enqueued, adding 2 passes and adding 3 throws.
    val contentUriLimitReached = (enqueuedTasksWithContentUriTriggers + count) > limit
    if (contentUriLimitReached) {
      throw IllegalArgumentException(
        "Too many workers with contentUriTriggers are enqueued:\n" +
                "contentUriTrigger workers limit: $limit;\nalready enqueued count: $count;\n" +
                "current enqueue operation count: $enqueuedTasksWithContentUriTriggers.\n" +
                "To address this issue you can: \n" +
                "1. enqueue less workers or batch some of workers with content uri" +
                " triggers together;\n" +
                "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                "Please beware that workers with content uri triggers immediately occupy slots in " +
                "JobScheduler so no updates to content uris are missed."
      )
    }
  }
}

/**
 * Pairs with rethrowFailure, which throws the wrapped exception back out.
 */
internal fun wrapFailure(exception: Throwable): j_2 = j_2(exception)

/**
 * Rebuilds a VectorGroup's children into builder at the same indices. Each path becomes a
 * PathComponent, and each nested group becomes a GroupComponent filled by recursion; children of
 * any other type are skipped.
 */
internal fun addVectorNodes(builder: b_2, uiState: v_2) {
  val size = uiState.size
  for (index in 0 until size) {
    when (val node = uiState[index]) {
      is z_2 -> {
        // each setter marks what it changed dirty and invalidates the component
        val path = g_2()
        path.pathData = node.pathData
        // Paths always get the non-zero fill rule and full fill alpha, whatever the source node
        // holds.
        path.pathFillType = PathFillType.NonZero
        path.fill = node.fill
        path.fillAlpha = 1.0f
        builder.insertAt(index, path)
      }

      is v_2 -> {
        val group = b_2()
        group.name = ""
        group.scaleX = 1.0f
        group.scaleY = 1.0f
        group.clipPathData = node.clipPathData
        // The nested group is filled before it is inserted into builder.
        addVectorNodes(group, node)
        builder.insertAt(index, group)
      }
    }
  }
}
public fun createStrokePaint(strokeWidth: Float, color: Int): Paint? {
  // Returns null for zero, negative or NaN widths, since NaN > 0 is false.
  return if (strokeWidth > 0) {
    Paint().apply {
      this.color = color
      this.strokeWidth = strokeWidth
      style = Paint.Style.STROKE
      isAntiAlias = true
    }
  } else {
    null
  }
}

/**
 * Replaces each `%s` in [template] with the next argument; arguments left over are appended in brackets.
 * An argument whose toString() throws is shown as `<Class@hash threw ExceptionClass>`.
 */
public fun lenientFormat(template: String, vararg args: Any?): String {
  @Suppress("UNCHECKED_CAST")
  val values = args as Array<Any?>
  for (index in values.indices) {
    val value = values[index]
    values[index] = if (value == null) {
      "null"
    } else {
      try {
        value.toString()
      } catch (e: Exception) {
        val objectToString = value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
        Logger.getLogger("com.google.common.base.Strings")
          .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
        "<" + objectToString + " threw " + e.javaClass.name + ">"
      }
    }
  }
  // The capacity is the template length plus 16 characters per argument; the builder grows if that
  // is short.
  val builder = StringBuilder(template.length + 16 * values.size)
  var templateStart = 0
  var argIndex = 0
  // Example: "%s and %s" with the single argument 1 gives "1 and %s". "%s" with 1, 2, 3 gives "1
  // [2, 3]".
  while (argIndex < values.size) {
    val placeholderStart = template.indexOf("%s", templateStart)
    if (placeholderStart == -1) {
      break
    }
    builder.append(template, templateStart, placeholderStart)
    builder.append(values[argIndex])
    templateStart = placeholderStart + 2
    argIndex++
  }
  builder.append(template, templateStart, template.length)
  if (argIndex < values.size) {
    builder.append(" [")
    builder.append(values[argIndex])
    for (rest in argIndex + 1 until values.size) {
      builder.append(", ")
      builder.append(values[rest])
    }
    builder.append(']')
  }
  return builder.toString()
}

/** Applies the system font weight adjustment (API 31+) to [typeface], or returns null when none applies. */
public fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
  // Int.MAX_VALUE is the undefined marker and 0 means no change, so both return null, as does a
  // null typeface.
  if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
    && configuration.fontWeightAdjustment != 0 && typeface != null
  ) {
    val weight = typeface.weight
    return Typeface.create(
      typeface,
      (configuration.fontWeightAdjustment + weight).coerceIn(1, 1000),
      typeface.isItalic
    )
  }
  return null
}

public fun View.doOnGlobalLayout(action: () -> Unit) {
  val observer = viewTreeObserver
  if (observer != null) {
    val view = this
    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // The listener removes itself first, so action runs on the first global layout only. The
        // observer is fetched again because the captured one may no longer be alive.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action()
      }
    })
  }
}

public fun View.performKeyHaptic() {
  performHapticFeedback(1, 16)
}

public fun roundToIntChecked(value: Float): Int {
  // Math.round rounds halves up and clamps infinities to the Int bounds. Example: 2.5f gives 3 and
  // -2.5f gives -2.
  if (value.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  return Math.round(value)
}

public fun roundToLongChecked(value: Double): Long {
  if (value.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  return Math.round(value)
}

internal fun pushIntArgument(operations: J_2, index: Int, value: Int) {
  // Each argument slot has one bit in the pushed mask, so pushing the same index twice is a
  // runtime error. Example: index 2 uses mask 4.
  val mask = 1 shl index
  val pushed = operations.g
  if ((pushed and mask) != 0) {
    composeImmediateRuntimeError("Already pushed argument " + operations.y().b(index))
  }
  operations.g = mask or pushed
  operations.c[operations.d - operations.y().a + index] = value
}

internal fun pushObjectArgument(operations: J_2, index: Int, value: Any?) {
  val mask = 1 shl index
  val pushed = operations.h
  // Same bit rule as pushIntArgument, applied to the separate mask for object arguments.
  if ((pushed and mask) != 0) {
    composeImmediateRuntimeError("Already pushed argument " + operations.y().c(index))
  }
  operations.h = mask or pushed
  operations.e[operations.f - operations.y().b + index] = value
}

/**
 * Declared to return Nothing, so a call can stand where any type is expected, such as after ?:.
 */
public fun throwIllegalArgument(message: String): Nothing {
  throw IllegalArgumentException(message)
}

public fun rethrowFailure(o: Any?) {
  // Any value that is not a Result.Failure, including null, is ignored.
  if (o is j_2) throw o.exception
}

/**
 * Does nothing unless the Y7_2.a.p() flag is true and development_settings_enabled is nonzero. In
 * that case, if m4.f_2.c read under the lock m4.f_2.b is false, it passes td(context).s() to si.e
 * with a label.
 */
public fun updateAdDebugLogging(context: Context) {
  val debugLock = m4.f_2.b
  if (Y7_2.a.p() as Boolean) {
    val developmentSettings = try {
      Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
    } catch (e: Exception) {
      i_2.error("Fail to determine debug setting.", e)
      return
    }
    if (developmentSettings != 0) {
      val loggingEnabled = synchronized(m4.f_2.b) {
        m4.f_2.c
      }
      if (!loggingEnabled) {
        val update = td(context).s()
        i_2.info("Updating ad debug logging enablement.")
        si.e(update, "AdDebugLogUpdater.updateEnablement")
        return
      }
    }
  }
}

/** Decodes a ZigZag-encoded 64-bit value. */
public fun decodeZigZag64(value: Long): Long = (value ushr 1) xor -(1L and value)

/** Grows [view] to its full size (app.tabs.ViewScaleTask 0 first shrinks it to nothing). */
public fun animateIn(view: View) {
    // Scales about the view's pivot, which is the centre by default. Visibility is untouched, so a
    // view at scale 0 still takes its layout space.
    view.animate().scaleX(1f).scaleY(1f).start()
}

/** Shrinks [view] to nothing. */
public fun animateOut(view: View) {
    view.animate().scaleX(0f).scaleY(0f).start()
}
