// Stands in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (package-private in
// the served emoji2 1.3.0): fetches the emoji font that a FontRequest names for the metadata loader.
package emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

class EmojiFontLoader(context: Context, private val request: FontRequest) {
    @JvmField val context: Context = context.applicationContext
    @JvmField val lock = Any()
    @JvmField var callback: EmojiCompat.MetadataRepoLoaderCallback? = null

    fun retrieveFontInfo(): FontsContractCompat.FontInfo {
        // A NameNotFoundException from fetchFonts passes through here; emoji2 wraps it in a
        // RuntimeException.
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    fun cleanUp() {
        synchronized(lock) { callback = null }
    }
}
