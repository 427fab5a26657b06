/*
 * Holds the views of a page: a RelativeLayout root, an action button, a body layout, a
 * NativeBanner view, a description text and a ViewPager2. f() returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.rendanex.ad.view.NativeBanner;

import C2.a_2;

public final class NativeAdPageBinding implements a_2 {
  public final RelativeLayout rootView;

  public final AppCompatButton actionButton;

  public final LinearLayout bodyLayout;

  public final NativeBanner nativeBanner;

  public final TextView descriptionText;

  public final ViewPager2 pager;

  /**
   * Arguments follow the field order, and each one is stored unchanged in the field of the same
   * name.
   */
  public NativeAdPageBinding(RelativeLayout rootView, AppCompatButton actionButton,
      LinearLayout bodyLayout, NativeBanner nativeBanner, TextView descriptionText,
      ViewPager2 pager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bodyLayout = bodyLayout;
    this.nativeBanner = nativeBanner;
    this.descriptionText = descriptionText;
    this.pager = pager;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
