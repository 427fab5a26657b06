/*
 * Holds a RelativeLayout root with an action container, a fragment container, and title, subtitle
 * and count texts. f() returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;

import C2.a_2;

public final class SearchPanelBinding implements a_2 {
  public final RelativeLayout rootView;

  public final RelativeLayout actionContainer;

  public final FragmentContainerView fragmentContainer;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView countText;

  /**
   * There are two RelativeLayouts and three AppCompatTextViews. Argument position alone separates
   * the root from actionContainer, and title, subtitle and count from each other. The order here
   * differs from the field order.
   */
  public SearchPanelBinding(RelativeLayout rootView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, RelativeLayout actionContainer,
      FragmentContainerView fragmentContainer, AppCompatTextView countText) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
