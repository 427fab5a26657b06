/*
 * Serves as a DisposableEffect body. On entry it updates the appearance store for blockId with the
 * inverse of negated and the default transform. If a controller exists, it casts its instance to
 * CommonUtils and sets its enabled state to refresh.
 */
package app.compose2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.appearance.AppearanceController
import app.appearance.AppearanceDefaults
import app.common.CommonUtils

class BlockedNumberEffect(
    val store: AppearanceController,
    val blockId: Long,
    val negated: Boolean,

    val refresh: Boolean
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        store.update(
            blockId,
            !negated,
            AppearanceDefaults.transform
        )
        store.controller?.let {
            (it.instance as CommonUtils)
                .setEnabled(refresh)
        }

        return NoOpEffect(0)
    }

}
