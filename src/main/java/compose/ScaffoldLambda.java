/*
 * Composable content whose behaviour is picked by the constructor used. The shape-and-action
 * constructor sets kind 0 and draws AdConfig.button with no modifier. The menu-entry-and-string
 * constructor sets kind 1 and calls a_2.a with the entry's action and a composable lambda wrapping
 * a ChangeRecorder. Both branches skip the group when the changed mask allows it, and otherwise
 * render with the stored colour.
 */
package compose;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.Shape;

import app.function.types.Action;
import functions.Function2;

import app.function.impl.ChangeRecorder;
import app.function.impl.MenuEntry;

import composable.ComposableLambdas;

import androidx.compose.ui.graphics.Color;

import widgets.AdConfig;

import lang.Unit;

public final class ScaffoldLambda implements Function2 {
    public final int kind;
    /**
     * Holds a Shape for kind 0 or a MenuEntry for kind 1; secondary holds the matching Action or
     * String, and invoke casts both back by kind.
     */
    public final Object primary;
    public final Object secondary;
    public final long color;

    public ScaffoldLambda(Shape shape, Action action, long color) {
        this.kind = 0;
        this.primary = shape;
        this.secondary = action;
        this.color = color;
    }

    public ScaffoldLambda(MenuEntry itemState, long color, String str) {
        this.kind = 1;
        this.primary = itemState;
        this.color = color;
        this.secondary = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // A mask of 2 or 6 (low bits 2) lets a skipping composer jump past the group; any
                // other mask renders.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The long colour is boxed and cast to Color because button takes the boxed
                    // form.
                    AdConfig.button(null, (Shape) this.primary, (Action) this.secondary,
                            (Color) graphics.ColorUtils.box(this.color), composer, 0);
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    android.support.v4.media.a_2.a(
                        ((MenuEntry) this.primary).action,
                        null, null,
                        this.color,
                        ComposableLambdas.composableLambda(
                            1570322663,
                            new ChangeRecorder(
                                (MenuEntry) this.primary,
                                0,
                                (String) this.secondary),
                            composer2),
                        composer2, 24576);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
