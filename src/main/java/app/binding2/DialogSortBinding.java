/*
 * Keeps final references to a sorting dialog's root LinearLayout and three child views, all
 * supplied by the caller, and reports the LinearLayout as the root through f().
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import C2.a_2;

import org.priroto.commons.views.MyAppCompatCheckbox;

public final class DialogSortBinding implements a_2 {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MyAppCompatCheckbox sortDialogGroupByCheckbox;
    @NonNull
    public final RadioGroup sortDialogRadioSorting;
    @NonNull
    public final RelativeLayout sortDialogSortingDivider;

    /**
     * Arguments arrive in a different order from the fields: the RadioGroup comes before the
     * checkbox, and the divider comes last.
     */
    public DialogSortBinding(@NonNull LinearLayout rootLayout,
          @NonNull RadioGroup sortDialogRadioSorting,
          @NonNull MyAppCompatCheckbox sortDialogGroupByCheckbox,
          @NonNull RelativeLayout sortDialogSortingDivider) {
        this.rootLayout = rootLayout;
        this.sortDialogGroupByCheckbox = sortDialogGroupByCheckbox;
        this.sortDialogRadioSorting = sortDialogRadioSorting;
        this.sortDialogSortingDivider = sortDialogSortingDivider;
    }

    @Override
    @NonNull
    public View f() {
        // Only the outer layout is the root; the children are reached through the public fields.
        return rootLayout;
    }

}
