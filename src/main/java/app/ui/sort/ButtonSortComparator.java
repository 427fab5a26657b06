/*
 * Orders objects for sorting in one of two ways, picked by mode. In mode 0, data is an array of
 * Kotlin selector functions, and the result is the first non-zero comparison of their results. In
 * any other mode, data is a MaterialButtonToggleGroup and the compared objects are its buttons.
 * Apart from its two final fields the class holds no state, so one instance can serve every
 * comparison of a sort.
 */
package app.ui.sort;

import kotlin.comparisons.ComparisonsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlin.jvm.functions.Function1;

import java.util.Comparator;

public final class ButtonSortComparator implements Comparator {
  // Mode 0 compares by a list of selectors; any other mode orders the buttons of a toggle group
  public final int mode;

  public final Object data;

  public ButtonSortComparator(int mode, Object data) {
    this.data = data;
    this.mode = mode;
  }

  @Override
  public final int compare(Object left, Object right) {
    switch (mode) {
      case 0: {
        // With an empty selector array, thisCompare stays 0 and every pair compares equal.
        // compareValues puts a null key before any non-null one.
        var selectors = (Function1[]) data;
        int thisCompare = 0;
        for (var selector : selectors) {
          Comparable o1 = (Comparable) selector.invoke(left), o2 = (Comparable) selector.invoke(right);
          thisCompare = ComparisonsKt.compareValues(o1, o2);
          if (thisCompare != 0) break;
        }
        return thisCompare;
      }
      default: {
        MaterialButton o1 = (MaterialButton) left, o2 = (MaterialButton) right;
        var toggleGroup = (MaterialButtonToggleGroup) data;
        // Boolean ordering puts false before true, so unchecked buttons sort ahead of checked
        // ones. Pressed state is compared the same way, and only when the checked states tie.
        int thisCompare = Boolean.valueOf(o1.isChecked())
          .compareTo(o2.isChecked());
        if (thisCompare == 0) {
          // then check pressed state
          thisCompare = Boolean.valueOf(o1.isPressed())
            .compareTo(o2.isPressed());
          // When both states tie, the child index decides. Buttons at indexes 1 and 3 give
          // Integer.compare(1, 3) = -1, which keeps layout order. A button outside the group gets
          // index -1 and sorts first.
          if (thisCompare == 0)
            // then check index
            thisCompare = Integer.compare(toggleGroup.indexOfChild(o1), toggleGroup.indexOfChild(o2));
        }
        return thisCompare;
      }
    }
  }
}
