/*
 * Runs an action once, on the first global layout after it is registered on a view's tree
 * observer.
 */
package app.tabs;

import android.view.View;
import android.view.ViewTreeObserver;

import app.function.types.Action;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final Action action;
   public final View view;

   public LayoutListener(View view, Action action) {
      this.view = view;
      this.action = action;
   }

   @Override
   public final void onGlobalLayout() {
      View view = this.view;
      if (view.getViewTreeObserver() != null) {
         // Removing itself before running the action keeps it from firing again on later layouts,
         // even if the action causes another layout pass.
         view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         this.action.invoke();
      }
   }
}
