/*
 * Animates an image view in or out, picked by the mode: mode 0 brings it in, and any other mode
 * hides it through MiscUtilsKt.animateOut.
 */
package app.tabs;

import android.view.View;
import android.widget.ImageView;

import app.ui.util.MiscUtilsKt;

public final class ViewScaleTask implements Runnable {
   public final int mode;
   public final ImageView imageView;

   public ViewScaleTask(ImageView imageView, int mode) {
      this.mode = mode;
      this.imageView = imageView;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         View view = this.imageView;
         // Scale is set to zero first so animateIn starts from a collapsed, invisible view.
         view.setScaleX(0.0F);
         view.setScaleY(0.0F);
         MiscUtilsKt.animateIn(view);
         break;
      default:
         MiscUtilsKt.animateOut(this.imageView);
      }

   }
}
