// Hands on to remember { MutableInteractionSource() } for shrunk code with an explicit composer.
package X8

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object InteractionSources {
    @JvmStatic
    fun rememberSource(composer: Composer): MutableInteractionSource {
        composer.startReplaceGroup(-1039486281)
        var source = composer.rememberedValue()
        if (source === Composer.Empty) {
            source = MutableInteractionSource()
            composer.updateRememberedValue(source)
        }
        composer.endReplaceGroup()
        return source as MutableInteractionSource
    }
}
