/*
 * Keeps references to a FrameLayout root and its close button, divider, inner frame, image, list
 * layout, title and message. f() returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import C2.a_2;

public final class FloatingPanelBinding implements a_2 {
  public final FrameLayout rootView;

  public final FrameLayout frameContainer;

  public final ImageView imageView;

  public final LinearLayout listLayout;

  public final ImageButton closeButton;

  public final TextView messageText;

  public final TextView titleText;

  public final View dividerView;

  /**
   * rootView and frameContainer are both FrameLayouts. titleText comes before messageText here,
   * although the fields declare them the other way round. Swapping either pair compiles without
   * error.
   */
  public FloatingPanelBinding(FrameLayout rootView, ImageButton closeButton, View dividerView,
      FrameLayout frameContainer, ImageView imageView, LinearLayout listLayout,
      TextView titleText, TextView messageText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dividerView = dividerView;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
