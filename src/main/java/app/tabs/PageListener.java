package app.tabs;

import pager.PageChangeListener;

import app.call.TextInputCallback;

public final class PageListener implements PageChangeListener {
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
      this.callback.accept(page);
   }
}
