/*
 * Holds a LinearLayout root with negative and positive buttons and title and message texts. f()
 * returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import C2.a_2;

public final class TwoButtonDialogBinding implements a_2 {
  public final LinearLayout rootView;

  public final Button negativeButton;

  public final Button positiveButton;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * Both buttons share a type, and so do both texts, so passing the positive button first would
   * compile and swap the two.
   */
  public TwoButtonDialogBinding(LinearLayout rootView, Button negativeButton,
      Button positiveButton, TextView titleText, TextView messageText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
