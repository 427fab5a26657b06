/*
 * Keeps references to the twelve views of a card: a RelativeLayout root, an icon and a badge
 * image, two buttons, several layouts and three texts. f() returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import C2.a_2;

public final class DetailCardBinding implements a_2 {
  public final RelativeLayout rootView;

  public final AppCompatImageView iconImage;

  public final ImageView badgeImage;

  public final LinearLayout contentLayout;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView titleText;

  public final RelativeLayout footerLayout;

  public final TextView subtitleText;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final TextView valueText;

  /**
   * The parameter order differs from the field declaration order, and many parameters share a
   * type: two Buttons, three LinearLayouts around the RelativeLayout footer, and three TextViews.
   * A swapped argument of the same type compiles without error, so callers must follow this
   * signature rather than the field list.
   */
  public DetailCardBinding(RelativeLayout rootView, AppCompatImageView iconImage, Button primaryButton, Button secondaryButton,
      LinearLayout leftLayout, LinearLayout rightLayout, RelativeLayout footerLayout, LinearLayout contentLayout, ImageView badgeImage,
      TextView titleText, TextView subtitleText, TextView valueText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
