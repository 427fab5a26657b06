// Stands in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (package-private in the
// served emoji2 1.3.0): the context whose default font config BackgroundTask kind 3 loads.
package callbacks

import android.content.Context

class EmojiLoader(context: Context) {
    @JvmField val context: Context = context.applicationContext
}
