package app.click.handlers

import org.priroto.phone.fragments.RecentsFragment

/**
 * The answer of a permission request (SimpleActivity.handlePermission); kind 4 is the recents
 * page's request for the call log (ClickDispatcher kind 0), which reloads the page once granted.
 */
class ContactsLoader(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        when (kind) {
            // When the permission is denied nothing reloads, so the page keeps what it showed.
            // Other kinds do nothing.
            4 -> if (granted) (target as RecentsFragment).refreshItems(null)
        }
    }
}
