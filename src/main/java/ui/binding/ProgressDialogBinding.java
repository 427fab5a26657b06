/*
 * Holds a RelativeLayout root with a cancel button, a content layout, a message text, an icon and
 * a progress bar. f() returns the root, and every field is set only here in the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import C2.a_2;

public final class ProgressDialogBinding implements a_2 {
  public final RelativeLayout rootView;

  public final AppCompatButton cancelButton;

  public final LinearLayout contentLayout;

  public final AppCompatTextView messageText;

  public final AppCompatImageView iconImage;

  public final ProgressBar progressBar;

  /**
   * Arguments follow the field order, and no parameter type is a subtype of another, so a
   * misplaced argument fails to compile.
   */
  public ProgressDialogBinding(RelativeLayout rootView, AppCompatButton cancelButton,
      LinearLayout contentLayout, AppCompatTextView messageText, AppCompatImageView iconImage,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
