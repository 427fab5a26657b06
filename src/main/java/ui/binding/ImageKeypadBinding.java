/*
 * Holds a CoordinatorLayout root, a TabLayout and a ViewPager2, each set once by the constructor.
 * f() returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import C2.a_2;

public final class ImageKeypadBinding implements a_2 {
  public final CoordinatorLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public ImageKeypadBinding(CoordinatorLayout rootView, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View f() {
    return rootView;
  }
}
