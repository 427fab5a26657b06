package defaults

/**
 * How PermissionHelper opens a settings permission: DEFAULT opens it on this app's own page.
 */
enum class CallPermissionDefaults(val forThisApp: Boolean) {
    DEFAULT(true)
}
