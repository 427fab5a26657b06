/*
 * Holds a LinearLayout root, three AppCompatButtons and a NativeBanner view. f() returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.rendanex.ad.view.NativeBanner;

import C2.a_2;

public final class ExitViews implements a_2 {
  public final LinearLayout rootView;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final AppCompatButton thirdButton;

  public final NativeBanner nativeBanner;

  /**
   * All three buttons share one type, so only argument position decides which field each one lands
   * in.
   */
  public ExitViews(LinearLayout rootView, AppCompatButton firstButton,
      AppCompatButton secondButton, AppCompatButton thirdButton, NativeBanner nativeBanner) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.nativeBanner = nativeBanner;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
