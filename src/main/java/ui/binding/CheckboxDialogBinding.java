/*
 * Keeps references to a LinearLayout root, a confirm button, three check boxes and a message text,
 * so callers reach them without lookups. f() returns the root passed to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import C2.a_2;

public final class CheckboxDialogBinding implements a_2 {
  public final LinearLayout rootView;

  public final Button confirmButton;

  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  public final CheckBox thirdCheckBox;

  public final TextView messageText;

  /**
   * The three CheckBox parameters share one type, so a swapped argument still compiles. Their
   * order alone decides which becomes firstCheckBox, secondCheckBox and thirdCheckBox.
   */
  public CheckboxDialogBinding(LinearLayout rootView, Button confirmButton,
      CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox,
      TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.messageText = messageText;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
