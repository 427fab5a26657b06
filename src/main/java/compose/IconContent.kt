package compose

import app.function.impl.MenuEntry

/**
 * An action's icon button (android.support.v4.media.a) with its icon, titled for accessibility: the
 * first commit's ScaffoldLambda kind 1, whose icon is ChangeRecorder kind 0 in the button's colour.
 */
fun IconContent(entry: MenuEntry, tint: Long, title: String): Any = ScaffoldLambda(entry, tint, title)
