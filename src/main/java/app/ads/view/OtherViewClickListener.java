/*
 * Opens the store page for the OtherView's packageName when the view is clicked, but only while
 * that view is visible. Both branches of the kind switch act the same, so kind does not change
 * what a click does.
 */
package app.ads.view;

import android.view.View;

import com.rendanex.ad.view.OtherView;

public final class OtherViewClickListener implements View.OnClickListener {
   public final int kind;
   public final OtherView view;

   @Override
   public final void onClick(View clicked) {
      int kind;
      switch(this.kind) {
         case 0:
            kind = OtherView.DEFAULT_TYPE;
            // Clicks on a hidden view are ignored.
            if (this.view.getVisibility() == View.VISIBLE)
               this.view.openStore(this.view.packageName);
            break;
         default:
            kind = OtherView.DEFAULT_TYPE;
            if (this.view.getVisibility() == View.VISIBLE)
               this.view.openStore(this.view.packageName);
      }

   }

   public OtherViewClickListener(OtherView view, int kind) {
      super();
      this.kind = kind;
      this.view = view;
   }
}
