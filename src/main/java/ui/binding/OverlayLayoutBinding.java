/*
 * Holds a ConstraintLayout root with two divider views, a menu button, and left and right icons.
 * f() returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import C2.a_2;

public final class OverlayLayoutBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final View topDivider;

  public final ImageButton menuButton;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final View bottomDivider;

  /**
   * Both dividers are plain Views and both icons are ImageViews, so within each pair only argument
   * position decides the field. menuButton comes after the icons here, although it is declared
   * before them.
   */
  public OverlayLayoutBinding(ConstraintLayout rootView, View topDivider, ImageView leftIcon,
      ImageView rightIcon, ImageButton menuButton, View bottomDivider) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.menuButton = menuButton;
    this.bottomDivider = bottomDivider;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
