package dialogs

/** The answer to a permission request of a prompt, by [kind]; 0: kept as the prompt's [PermissionDialog.granted]. */
class PermissionResultCallback(@JvmField val dialog: PermissionDialog, @JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        dialog.granted = granted
    }
}
