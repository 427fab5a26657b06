package launcher

/**
 * Asks the system for the given runtime permissions.
 */
fun interface PermissionLauncher {
    fun launch(permissions: Array<String>)
}
