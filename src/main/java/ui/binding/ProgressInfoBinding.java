/*
 * Holds a LinearLayout root with an action button, a progress bar, a status text and a detail
 * text. f() returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import C2.a_2;

public final class ProgressInfoBinding implements a_2 {
  public final LinearLayout rootView;

  public final Button actionButton;

  public final AppCompatTextView detailText;

  public final ProgressBar progressBar;

  public final TextView statusText;

  /**
   * AppCompatTextView extends TextView, so an AppCompatTextView passed as statusText also
   * compiles. statusText comes before detailText here, unlike in the field order.
   */
  public ProgressInfoBinding(LinearLayout rootView, Button actionButton,
      ProgressBar progressBar, TextView statusText, AppCompatTextView detailText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
