/*
 * Runs one of many fixed zero-argument actions on a bound receiver, chosen by caseIndex. invoke
 * casts the receiver inherited from FunctionReference to the type its case expects, so a receiver
 * of the wrong type fails with ClassCastException. Most cases call a single method on an activity
 * or view and return Unit; only cases 5 and 7 return something else. Case 22 is the long path:
 * three passes over the receiver's focus-properties, focus-event and focus-target node sets in a
 * fixed order, each pass feeding the next. It ends by checking that all three sets are empty.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.dispatch

import androidx.compose.ui.node.DelegatingNode as n_2
import platform.OwnerView as u_2
import app.dialer.export.ExportBlockedNumbersDialog as e0_2
import app.config.BaseConfig
import telecom.TelecomUtils
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.view.View
import app.base2.BaseActivity as ActionHost
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.ui.platform.coreshims.ViewCompatShims
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.calller.CallSpeakerActivity
import com.rendanex.ui.flash.FlashAlertActivity
import com.rendanex.ui.poster.CallPosterListActivity
import com.rendanex.ui.record.CallRecordActivity
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import androidx.compose.ui.Modifier.Node as o_2
import androidx.compose.ui.focus.FocusPropertiesModifierNode as l
import n0.q_2
import androidx.compose.ui.focus.FocusTargetModifierNode as r_2
import org.priroto.commons.activities.ManageBlockedNumbersActivity

/**
 * All reference metadata goes straight to FunctionReference. Only caseIndex is kept here, and it
 * alone decides which branch of invoke runs. The receiver argument becomes the inherited receiver
 * property that every case casts.
 */
class FunctionAdapter(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String,
    signature: String, flags: Int, val caseIndex: Int
) : kotlin.jvm.internal.FunctionReference(arity, receiver, owner, name, signature, flags),
    () -> Any? {

    /**
     * Each branch that declares a local receiver shadows the inherited property with a typed cast.
     * Branches that do not return early fall through to return Unit.
     */
    override fun invoke(): Any? {
        // Read once up front because case 22 sends it to event nodes that are detached or reach no
        // target, and case 23 compares against it.
        val inactive = q_2.Inactive
        when (caseIndex) {
            // Cases 0 through 4 are interchangeable: each restyles the same thumb view type.
            0 -> (receiver as FastScrollerThumbView).applyStyle()
            1 -> (receiver as FastScrollerThumbView).applyStyle()
            2 -> (receiver as FastScrollerThumbView).applyStyle()
            3 -> (receiver as FastScrollerThumbView).applyStyle()
            4 -> (receiver as FastScrollerThumbView).applyStyle()
            5 -> {
                val receiver = receiver as View
                // The two SDK checks differ. On 30 and above the view is first marked important
                // for content capture (value 1) and then its session is read. On 29 only the
                // session is read. Below 29 the result is null, and a view with no session also
                // yields null.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) ViewCompatShims.setImportantForContentCapture(receiver, 1)
                if (sdk < 29) return null
                val session = receiver.contentCaptureSession ?: return null
                return ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, receiver)
            }
            6 -> {
                val receiver = receiver as u_2
                // hasFocus is also true when a descendant holds focus, so focus is cleared in
                // either case; otherwise nothing happens.
                if (receiver.isFocused || receiver.hasFocus()) receiver.clearFocus()
            }
            // Along with case 5, one of only two cases that hand a value back to the caller.
            7 -> return (receiver as u_2).u()
            8 -> (receiver as ManageBlockedNumbersActivity).finish()
            9 -> {
                val receiver = receiver as ManageBlockedNumbersActivity
                // From API 29 a system picker for openable text/plain content is started, and its
                // result reaches the activity with request code 11. A missing handler shows the
                // system_service_disabled toast and any other exception goes to showError, so
                // neither escapes invoke.
                if (Build.VERSION.SDK_INT >= 29) {
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        this.addCategory(Intent.CATEGORY_OPENABLE)
                        this.type = "text/plain"
                        try {
                            receiver.startActivityForResult(this, 11)
                        } catch (e: ActivityNotFoundException) {
                            TelecomUtils.showToast(receiver, R.string.system_service_disabled, 1)
                        } catch (e: Exception) {
                            TelecomUtils.showError(receiver, e)
                        }
                    }
                } else receiver.e0(1, Y8.b_2(receiver, 3))
            }
            10 -> {
                val receiver = receiver as ManageBlockedNumbersActivity
                if (Build.VERSION.SDK_INT >= 29) {
                    // If the key was never written, the empty default is used and the dialog gets
                    // an empty path.
                    val exportPath =
                        BaseConfig(receiver).sharedPrefs.getString("last_blocked_numbers_export_path", "")!!
                    e0_2(receiver, exportPath, true, Y8.b_2(receiver, 1))
                } else receiver.e0(2, Y8.b_2(receiver, 2))
            }
            11 -> {
                val receiver = receiver as ManageBlockedNumbersActivity
                // Below API 29 this case does nothing.
                if (Build.VERSION.SDK_INT >= 29) receiver.l0()
            }
            12 -> (receiver as CallSpeakerActivity).openPermissionSetting()
            // Cases 13 and 14 both ask the activity to rebuild its options menu.
            13 -> (receiver as ComponentActivity).invalidateMenu()
            14 -> (receiver as ComponentActivity).invalidateMenu()
            15 -> (receiver as FlashAlertActivity).openPermissionSetting()
            16 -> (receiver as FlashAlertActivity).openPermissionSetting()
            // Cases 17 through 20 accept any BaseActivity subtype through the star projection.
            17 -> (receiver as ActionHost<*>).openPermissionSetting()
            18 -> (receiver as ActionHost<*>).openPermissionSetting()
            19 -> (receiver as ActionHost<*>).openPermissionSetting()
            20 -> (receiver as ActionHost<*>).openPermissionSetting()
            21 -> (receiver as a9.a_2).b(false)
            22 -> {
                // Processes the pending focus-properties, focus-event and focus-target nodes.
                val receiver = receiver as n0.e_2
                // Pass one collects into targetNodes the focus-target nodes reachable from each
                // attached focus-properties node. Pass two reads that set, so this pass must
                // finish first.
                val propertiesNodes = receiver.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // Metadata is read as one Long per group of eight slots. lastGroup is its size
                // minus two, so a three-Long array scans groups 0 and 1, and an array shorter than
                // two skips the scan.
                val propertiesLastGroup = propertiesMetadata.size - 2
                val targetNodes = receiver.c
                if (propertiesLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertiesMetadata[group]
                        // Groups without any occupied slot are skipped.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // The test above treats a group as empty only when each of its eight
                            // bytes has bit 7 set and bit 0 clear, as in 0x8080808080808080.
                            // slotCount is 8 for every group before the last and 7 for the last
                            // one. With lastGroup 1, group 0 gives (0 - 1).inv() = 0, and 0 ushr
                            // 31 = 0. Group 1 gives (0).inv() = -1, and -1 ushr 31 = 1.
                            val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // The low byte is this slot's flag. A value below 0x80 means an
                                // element sits at index group * 8 + slot, so group 2, slot 5 reads
                                // element 21.
                                if ((slots and 0xffL) < 0x80L) {
                                    // An element of any other type throws ClassCastException here.
                                    val node = propertiesElements[(group shl 3) + slot] as l as o_2
                                    val head = node.node
                                    // Detached nodes are skipped and add nothing to targetNodes.
                                    if (head.isAttached) {
                                        var stack: MutableVector<o_2>? = null
                                        var current: o_2? = head
                                        // Walks this node and its delegates. A focus-target node
                                        // is collected. A delegating node whose J has bit 0x400
                                        // has its delegate chain, from V along M_3, scanned for
                                        // nodes with that bit.
                                        while (current != null) {
                                            if (current is r_2) {
                                                targetNodes.add(current)
                                            } else if ((current.J and 0x400) != 0 && current is n_2) {
                                                var delegate: o_2? = current.V
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.J and 0x400) != 0) {
                                                        // With exactly one matching delegate the walk moves
                                                        // to it. From the second match on, the current node
                                                        // and each further match go onto a lazily created
                                                        // stack, and current becomes null.
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = MutableVector<o_2>(16)
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.M_3
                                                }
                                                if (matches == 1) {
                                                    // continue re-enters the loop with the single
                                                    // matching delegate so it gets the same checks.
                                                    continue
                                                }
                                            }
                                            // Otherwise the next node comes from G0.f_2.f given
                                            // the stack, which may still be null; the walk ends
                                            // when that yields null.
                                            current = G0.f_2.f(stack)
                                        }
                                        // The same node's descendants are searched next. It was
                                        // already checked as attached, so this guard restates that
                                        // precondition for the child search.
                                        val parent = node.node
                                        if (!parent.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = MutableVector<o_2>(16)
                                        val firstChild = parent.M_3
                                        // branches is used as a stack for a depth-first search.
                                        // With no M_3, the parent is handed to G0.f_2.b to fill
                                        // branches; otherwise only M_3 is seeded.
                                        if (firstChild == null) {
                                            G0.f_2.b(branches, parent)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            // Taking from the end makes the search last-in,
                                            // first-out.
                                            var child: o_2? = branches.removeAt(branches.size - 1)
                                            // A node whose K lacks bit 0x400 is not visited. It is
                                            // passed to G0.f_2.b, and the search moves to the next
                                            // entry.
                                            if ((child!!.K and 0x400) == 0) {
                                                G0.f_2.b(branches, child)
                                                continue
                                            }
                                            // Otherwise this follows M_3 to the first node whose J
                                            // has bit 0x400 and gives it the same
                                            // target-or-delegates walk. The loop then breaks, so
                                            // it stops at the first such node. If no node has the
                                            // bit, the chain simply runs out.
                                            while (child != null) {
                                                if ((child.J and 0x400) != 0) {
                                                    var childStack: MutableVector<o_2>? = null
                                                    while (child != null) {
                                                        if (child is r_2) {
                                                            targetNodes.add(child)
                                                        } else if ((child.J and 0x400) != 0 && child is n_2) {
                                                            var delegate: o_2? = child.V
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.J and 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        child = delegate
                                                                    } else {
                                                                        if (childStack == null) {
                                                                            childStack = MutableVector<o_2>(16)
                                                                        }
                                                                        if (child != null) {
                                                                            childStack.add(child)
                                                                            child = null
                                                                        }
                                                                        childStack.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.M_3
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        child = G0.f_2.f(childStack)
                                                    }
                                                    break
                                                }
                                                child = child.M_3
                                            }
                                        }
                                    }
                                }
                                // Shifting right by 8 brings the next slot's byte into the low
                                // position.
                                slots = slots shr 8
                            }
                            // Only the last group scans fewer than eight slots, so this ends the
                            // scan right after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Cleared before pass two, so a properties node added by later callbacks stays
                // behind for the final check.
                propertiesNodes.clear()
                // Pass two: each focus-event node is told the state of the focus targets it
                // reaches, unless one of them was collected in pass one.
                val eventNodes = receiver.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventLastGroup = eventMetadata.size - 2
                val invalidatedTargets = receiver.f
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 0x80L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as FocusEventModifierNode
                                    val node = eventNode as o_2
                                    val head = node.node
                                    if (!head.isAttached) {
                                        // A detached event node gets Inactive at once and is not
                                        // searched.
                                        eventNode.onFocusEvent(inactive)
                                    } else {
                                        // focusTarget ends as the last target visited, and
                                        // hasMultipleTargets turns true on the second one.
                                        // requiresUpdate turns false once any visited target is in
                                        // targetNodes.
                                        var focusTarget: r_2? = null
                                        var stack: MutableVector<o_2>? = null
                                        var requiresUpdate = true
                                        var hasMultipleTargets = false
                                        var current: o_2? = head
                                        while (current != null) {
                                            if (current is r_2) {
                                                if (focusTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                // Such a target is added to f, so pass three calls
                                                // n0.d_2.A for it even if its state is unchanged.
                                                // This event node is then not notified in this pass.
                                                if (targetNodes.contains(current)) {
                                                    invalidatedTargets.add(current)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = current
                                            } else if ((current.J and 0x400) != 0 && current is n_2) {
                                                var delegate: o_2? = current.V
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.J and 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = MutableVector<o_2>(16)
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.M_3
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = G0.f_2.f(stack)
                                        }
                                        // The child search repeats pass one's, with the target
                                        // bookkeeping added.
                                        val parent = node.node
                                        if (!parent.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = MutableVector<o_2>(16)
                                        val firstChild = parent.M_3
                                        if (firstChild == null) {
                                            G0.f_2.b(branches, parent)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            var child: o_2? = branches.removeAt(branches.size - 1)
                                            if ((child!!.K and 0x400) == 0) {
                                                G0.f_2.b(branches, child)
                                            } else {
                                                while (child != null) {
                                                    if ((child.J and 0x400) != 0) {
                                                        var childStack: MutableVector<o_2>? = null
                                                        while (child != null) {
                                                            if (child is r_2) {
                                                                if (focusTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.contains(child)) {
                                                                    invalidatedTargets.add(child)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = child
                                                            } else if ((child.J and 0x400) != 0 && child is n_2) {
                                                                var delegate: o_2? = child.V
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.J and 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            child = delegate
                                                                        } else {
                                                                            if (childStack == null) {
                                                                                childStack = MutableVector<o_2>(16)
                                                                            }
                                                                            if (child != null) {
                                                                                childStack.add(child)
                                                                                child = null
                                                                            }
                                                                            childStack.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.M_3
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            child = G0.f_2.f(childStack)
                                                        }
                                                        break
                                                    }
                                                    child = child.M_3
                                                }
                                            }
                                        }
                                        // With two or more targets the event is what n0.d_2.o
                                        // returns for this node, with one it is that target's
                                        // focusState, and with none it is Inactive. For example, a
                                        // node that reaches targets T1 then T2, neither in
                                        // targetNodes, gets n0.d_2.o's value.
                                        if (requiresUpdate) {
                                            eventNode.onFocusEvent(
                                                if (hasMultipleTargets) n0.d_2.o(eventNode)
                                                else if (focusTarget != null) focusTarget.focusState
                                                else inactive
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Cleared before pass three, for the same leftover check.
                eventNodes.clear()
                // Pass three: each collected target that is still attached has F0 called. n0.d_2.A
                // then runs for it if its focusState differs from before F0 or if pass two put it
                // in f.
                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 0x80L) {
                                    val target = targetElements[(group shl 3) + slot] as r_2
                                    if (target.node.isAttached) {
                                        // Captured before F0 so that a state change caused by F0
                                        // can be detected.
                                        val previousState = target.focusState
                                        target.F0()
                                        if (previousState != target.focusState || invalidatedTargets.contains(target)) {
                                            n0.d_2.A(target)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Both sets are emptied before b runs.
                targetNodes.clear()
                invalidatedTargets.clear()
                receiver.b.invoke()
                // A set that is not empty here received nodes after it was cleared, during later
                // callbacks or b. The whole call then fails with IllegalStateException.
                if (!propertiesNodes.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusTarget nodes")
                }
            }
            23 -> {
                val receiver = receiver as androidx.compose.ui.focus.b_2
                // c runs only while f's focusState equals Inactive; any other state makes this
                // case a no-op.
                if (receiver.f.focusState == inactive) receiver.c.invoke()
            }
            24 -> (receiver as CallPosterListActivity).openPermissionSetting()
            25 -> (receiver as CallRecordActivity).openPermissionSetting()
            // Case 26 and the else branch do the same thing. Any caseIndex outside 0 to 26,
            // including negatives, lands in else and needs a CallRecordActivity receiver.
            26 -> (receiver as CallRecordActivity).openPermissionSetting()
            else -> (receiver as CallRecordActivity).openPermissionSetting()
        }
        // Reached by every case that did not return earlier, including case 6 when nothing held
        // focus.
        return Unit
    }
}
