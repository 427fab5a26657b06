// Hands on the served material Chip's internal checked-change listener (private
// onCheckedChangeListenerInternal, renamed L where app.preview2.ToggleListener kind 2 reads it)
// through reflection.
package app.preview2;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

final class ChipInternals {
    private static Field internalListener;

    private ChipInternals() {
    }

    static CompoundButton.OnCheckedChangeListener checkedListener(Chip chip) {
        try {
            if (internalListener == null) {
                Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
                field.setAccessible(true);
                internalListener = field;
            }
            return (CompoundButton.OnCheckedChangeListener) internalListener.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
