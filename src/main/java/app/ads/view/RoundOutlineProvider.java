/*
 * Gives an OtherView a rounded-rectangle outline that covers the owner's full width and height,
 * using the owner's cornerRadius. The stored left, top, right and bottom values only appear in the
 * debug log. The size comes from the owner rather than from the view passed in.
 */
package app.ads.view;

import android.graphics.Outline;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.rendanex.ad.view.OtherView;

public final class RoundOutlineProvider extends ViewOutlineProvider {
   public final int bottom;
   public final int left;
   public final OtherView owner;
   public final int right;
   public final int top;

   @Override
   public final void getOutline(View view, Outline outline) {
      Log.d("OtherView", "getOutline: " + this.left + "./" + this.top + "/" + this.right + "/" + this.bottom);
      // A null outline is skipped instead of dereferenced.
      if (outline != null) {
         int t = this.owner.getWidth();
         int b = this.owner.getHeight();
         outline.setRoundRect(0, 0, t, b, this.owner.cornerRadius);
      }

   }

   public RoundOutlineProvider(int l, int t, int r, int b, OtherView owner) {
      super();
      this.left = l;
      this.top = t;
      this.right = r;
      this.bottom = b;
      this.owner = owner;
   }
}
