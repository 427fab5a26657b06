/*
 * Composable lambda with two modes chosen by the constructor that was used. Kind 0 holds a child
 * content function and emits it only while visible is true. Kind 1 holds an item key and always
 * calls B1_2.d with it and the visible flag. Both modes skip when Compose reports nothing changed.
 */
package app.block.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

import model.ItemKey;

import com.google.android.gms.internal.measurement.B1_2;

public final class SwitchableContent implements Function2 {

    public final int kind;

    public final boolean visible;

    public final Object payload;

    /**
     * Sets kind 1, so payload is an ItemKey and invoke takes the default branch.
     */
    public SwitchableContent(ItemKey item, boolean visible) {
        this.kind = 1;
        this.payload = item;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind decides how payload is cast; each constructor pairs the kind with the matching
        // payload type.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipping needs both the low flag bits to equal 2 and a composer that may skip;
                // otherwise the child is emitted only when visible is true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (this.visible) {
                    ((Function2) this.payload).invoke(composer, 6);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Passes null, the item, the flag and flags of 0 on every call that is not
                    // skipped.
                    B1_2.d(null, (ItemKey) this.payload, this.visible, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0, so payload is the child content function.
     */
    public SwitchableContent(boolean visible, Function2 content) {
        this.kind = 0;
        this.visible = visible;
        this.payload = content;
    }
}
