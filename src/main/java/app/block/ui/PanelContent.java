/*
 * Captures ten values and replays them into B1_2.h when Compose invokes it. SearchResultsContent
 * passes the same ten values to B1_2.h in its fallback branch, so the two classes must keep the
 * same field order. Incoming changed flags are read and ignored.
 */
package app.block.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;

import com.google.android.gms.internal.measurement.B1_2;

public final class PanelContent implements Function2 {

    /**
     * Stored as a raw long and forwarded untouched; nothing here converts or checks it.
     */
    public final long spacing;

    public final WindowInsets modifier;

    public final Function0 action;

    public final TopAppBarColors shape;

    public final int elevation;

    public final float strokeWidth;

    /**
     * Also a long, so mixing it up with spacing shows only at run time.
     */
    public final long milliseconds;

    public final Function0 color;

    public final Function0 leading;

    public final Function0 trailing;

    /**
     * spacing and milliseconds are both long, and the Function0 arguments share one type, so swapping
     * them compiles silently; keep the order matching B1_2.h.
     */
    public PanelContent(long spacing, WindowInsets modifier, Function0 action, TopAppBarColors shape, int elevation, float strokeWidth, long milliseconds, Function0 color, Function0 leading, Function0 trailing, int changed) {
        this.spacing = spacing;
        this.modifier = modifier;
        this.action = action;
        this.shape = shape;
        this.elevation = elevation;
        this.strokeWidth = strokeWidth;
        this.milliseconds = milliseconds;
        this.color = color;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        // The forwarded flags come from the constant 1, not from the caller.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Every field is passed in constructor order, then the composer and the flags.
        B1_2.h(this.spacing, this.modifier, this.action, this.shape, this.elevation, this.strokeWidth, this.milliseconds, this.color, this.leading, this.trailing, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
