// Hands on to Compose UI's string resource lookup (stringResource) for shrunk code with an
// explicit composer.
package H5

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

object Strings {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun text(id: Int, composer: Composer): String = (composer.consume(LocalContext) as Context).getString(id)
}
