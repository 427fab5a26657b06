/*
 * Forwards each selected page index of a ViewPager to a callback, boxed as an Integer; scroll
 * progress and scroll-state changes are ignored.
 */
package app.tabs;

import androidx.viewpager.widget.ViewPager;

import app.call.TextInputCallback;

public final class PageListener implements ViewPager.OnPageChangeListener {
   public final TextInputCallback callback;

   public PageListener(TextInputCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onPageScrolled(int position, float offset, int offsetPixels) {
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageSelected(int position) {
      Integer page = position;
      this.callback.invoke(page);
   }
}
