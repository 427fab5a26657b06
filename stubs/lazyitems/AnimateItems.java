// Hands on to foundation's lazy item animation element (LazyLayoutAnimateItemElement, internal to
// Kotlin callers), as LazyItemScope.animateItem builds it: the placement spec only, no fades.
package lazyitems;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;

public final class AnimateItems {
    private AnimateItems() {
    }

    public static Modifier element(FiniteAnimationSpec<IntOffset> placementSpec) {
        return new LazyLayoutAnimateItemElement(null, placementSpec, null);
    }
}
