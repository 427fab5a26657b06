/*
 * Handles keys on dialogs by mode. Back closes a crop activity with a cancelled result, steps back
 * through a file picker's breadcrumbs, or navigates back in a host before dismissing the dialog.
 */
package app.callbacks

import android.content.DialogInterface
import android.view.KeyEvent
import pickers.FilePickerDialog as FilePickerState
import app.holders.ContextHolder
import android.app.Dialog as DialogWrapperImpl
import com.canhub.cropper.CropImageActivity

class KeyBackListener(
    val mode: Int,
    val target: Any
) : DialogInterface.OnKeyListener {

    /**
     * Returns true for every key and action in every mode, so the dialog applies its own default
     * handling to none of them.
     */
    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent) : Boolean {
        when (mode) {
            0 -> {
                val activity = target as CropImageActivity
                // Only the release of back acts, so a single press is handled once.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                    activity.setResultCancel()
                    activity.finish()
                }

            }
            1 -> {
                if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    val state = target as FilePickerState
                    val breadcrumbs = state.binding.breadcrumbs
                    // With more than one crumb, the last is removed and the path becomes the new
                    // last path without trailing slashes, for example /a/b/ becomes /a/b. With one
                    // crumb left, the dialog closes.
                    if (breadcrumbs.itemsLayout.childCount > 1) {
                        val group = breadcrumbs.itemsLayout
                        group.removeView(group.getChildAt(group.childCount - 1))
                        state.currentPath = breadcrumbs.getLastPath().trimEnd('/')
                        state.refresh()
                    } else {
                        state.dialog?.dismiss()
                    }
                }
            }
            else -> {
                if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    val ctx = target as ContextHolder
                    val navigator = ctx.host().navigator
                    if (navigator.canGoBack) {
                        navigator.goBack()
                    } else {
                        (ctx.dialogWrapper as DialogWrapperImpl?)?.dismiss()
                    }
                }
            }
        }
        // notify that we handled the key event
        return true
    }
}
