/*
 * Runs one of four jobs chosen by the fixed mode. Each job casts target and the argument to the
 * types it needs, so a mismatched pair throws ClassCastException. Mode 0 starts picking a crop
 * image from camera or gallery, mode 1 registers a focus listener on a view, and mode 2 looks for
 * the next focusable view in a direction. Any other mode handles a hardware key for a text input:
 * a printable key is committed as text, with a pending dead-key accent composed in, and other keys
 * run mapped commands whose text or selection changes go to the output. Modes 0 and 1 return Unit
 * and the others a Boolean.
 */
package app.callbacks

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.commands.KeyCommandStep
import androidx.compose.ui.text.input.CommitTextCommand as KeyCommitEvent
import androidx.compose.ui.focus.FocusDirection as FocusDirectionEvent
import app.focus.direction
import app.focus.isCandidate
import app.focus.toSearchDirection
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.key.KeyEvent as KeyEventHolder
import app.input.eventType
import platform.OwnerView as FocusableView
import app.selection.SelectionContext
import app.text.KeyInputHandler
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageActivity.Source as PickImageSource
import com.google.android.gms.internal.measurement.u1_2
import java.io.File
import kotlin.jvm.internal.Ref

/* Runs one of several receiver actions, selected by mode. */
class ActionInvoker(
    val mode: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(source: Any?): Any? {
        return when (mode) {
            0 -> {
                val activity = target as CropImageActivity
                when (source as PickImageSource) {
                    PickImageSource.CAMERA -> {
                        // The camera branch creates a png in the activity's cache dir and marks it
                        // for deletion when the VM exits. The uri built from it is stored in m0
                        // before o0 is launched with it.
                        val file = File.createTempFile("tmp_image_file", ".png", activity.cacheDir)
                        file.createNewFile()
                        file.deleteOnExit()
                        val uri = u1_2.o(activity, file)
                        activity.m0 = uri
                        activity.o0.launch(uri)
                    }
                    PickImageSource.GALLERY -> {
                        activity.n0.launch("image/*")
                    }
                }
                Unit
            }
            1 -> {
                val listener = source as Function0<*>
                val handler = (target as FocusableView).focusListener
                // The contains check keeps the same listener from being added twice, so a repeated
                // call has no effect.
                if (!handler.contains(listener)) {
                    handler.add(listener)
                }
                Unit
            }
            2 -> {
                val eventValue = (source as FocusDirectionEvent).direction
                val focusable = target as FocusableView
                // Directions 7 and 8 return false before any conversion. Every other value must
                // map to a search direction, or the call throws IllegalStateException.
                if (eventValue == 7 || eventValue == 8) {
                    false
                } else {
                    val javaValue = eventValue.toSearchDirection() ?: throw IllegalStateException("Invalid focus direction")
                    val intJavaValue = javaValue.toInt()
                    val androidRect = focusable.currentBounds()?.toAndroidRect()
                    // With known bounds the search starts from that rectangle; without them it
                    // starts from the view that currently holds focus inside this one.
                    val nextView = if (androidRect == null) {
                        FocusFinder.getInstance().findNextFocus(focusable, focusable.findFocus(), intJavaValue)
                    } else {
                        FocusFinder.getInstance().findNextFocusFromRect(focusable, androidRect, intJavaValue)
                    }
                    // A found view must still pass isCandidate for the same direction and
                    // rectangle, and no view gives false.
                    if (nextView != null) {
                        nextView.isCandidate(intJavaValue, androidRect)
                    } else false
                }
            }
            else -> {
                val holder = source as KeyEventHolder
                val keyEvent = holder.nativeKeyEvent
                val state = target as KeyInputHandler
                val deadKeyState = state.deadKey
                var codePoint: Int? = null
                // Only key-down events with a non-control character produce text. Keys without a
                // character report unicodeChar 0, which counts as a control char, so they fall
                // through to the command path.
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val rawUnicode = keyEvent.unicodeChar
                    // A combining accent is not committed. Its masked character waits in
                    // pendingDeadChar, and codePoint stays null, so this key goes on to the
                    // command path.
                    if ((rawUnicode and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        deadKeyState.pendingDeadChar = rawUnicode and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        // The next character uses up the pending accent. getDeadChar returns 0
                        // when the pair has no composed form, and then the plain character is
                        // committed and the accent dropped.
                        val pendingDeadKey = deadKeyState.pendingDeadChar
                        if (pendingDeadKey != null) {
                            deadKeyState.pendingDeadChar = null
                            codePoint =
                                KeyCharacterMap.getDeadChar(
                                    pendingDeadKey,
                                    rawUnicode
                                ).takeIf { it != 0 } ?: rawUnicode
                        } else {
                            codePoint = rawUnicode
                        }
                    }
                }
                val updateEvent = if (codePoint != null) {
                    // The commit holds one code point, so supplementary characters stay whole.
                    // Cursor position 1 puts the cursor after the inserted text.
                    KeyCommitEvent(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else null
                val textFields = state.stateHolder
                val isEditable = state.editable
                if (updateEvent != null) {
                    // Text is dispatched only into an editable field; otherwise the key is
                    // reported unhandled.
                    if (isEditable) {
                        state.dispatch(listOf(updateEvent))
                        textFields.pending = null
                        true
                    } else {
                        false
                    }
                } else {
                    // A key without text is considered only for eventType 2, and only when the
                    // mapper returns a nonzero command.
                    if (keyEvent.eventType() == 2) {
                        val keyCodeValue = state.keyMapper.mapKey(keyEvent)
                        if (keyCodeValue != 0) {
                            // Codes 1–17 and 26–43 get index 0 and run even in a read-only field.
                            // Codes 18–25 and 44–48 get index 1 and need an editable one; code 20,
                            // for example, is refused unless editable. Any other nonzero code
                            // throws.
                            val index = when (keyCodeValue) {
                                in 1..17 -> 0
                                in 18..25 -> 1
                                in 26..43 -> 0
                                in 44..48 -> 1
                                else -> throw NullPointerException()
                            }
                            val isAllowed = index == 0 || isEditable
                            if (isAllowed) {
                                // handled starts true and is handed to the step, so the value
                                // returned at the end is whatever the step leaves in it.
                                val handled =  Ref.BooleanRef()
                                handled.element = true
                                val step = KeyCommandStep(keyCodeValue, state, handled)
                                val connection = state.inputHolder.connection()
                                val snapshot = state.snapshot
                                val config = state.config
                                val context = SelectionContext(snapshot, config, connection, textFields)
                                step.invoke(context)
                                // The range is read after the step runs, so the comparison below
                                // sees its edit.
                                val range = context.range
                                val selectionChanged = context.selection != snapshot.selection
                                val rangeChanged =  range != snapshot.annotatedString
                                // Output is called only when the step changed the selection or the
                                // text, and it receives a snapshot copy holding both new values.
                                if (selectionChanged || rangeChanged) {
                                    val emitted = snapshot.copy(range, context.selection)
                                    state.output.invoke(emitted)
                                }
                                // A non-null session is marked active after every allowed command,
                                // whether or not anything changed.
                                val action = state.session
                                action?.active = true
                                handled.element
                            }else{
                                false
                            }
                        }else {
                            false
                        }
                    }
                    else{
                        false
                    }
                }
            }
        }
    }
}
