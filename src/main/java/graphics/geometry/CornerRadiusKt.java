/*
 * Helpers for corner radii stored as one long, with the x radius's float bits in the high 32 bits
 * and the y radius's in the low 32 bits.
 */
package graphics.geometry;

import androidx.compose.ui.util.InlineClassHelperKt;
import app.security.FloatText;

public abstract class CornerRadiusKt {
   public static final int defaultFlags = 0;
   public static final long Zero = InlineClassHelperKt.packFloats(0.0F, 0.0F);

   public static final boolean areEqual(long first, long second) {
      // Equality is on raw bits, so a 0.0 radius and a -0.0 radius differ.
      return first == second;
   }

   public static final float getX(long packed) {
      return Float.intBitsToFloat((int)(packed >> 32));
   }

   public static final float getY(long packed) {
      return Float.intBitsToFloat((int)(packed & 4294967295L));
   }

   public static String cornerRadiusToString(long packed) {
      // Equal x and y print once as circular, for example x = y = 4 gives
      // CornerRadius.circular(...) with 4 formatted by FloatText; otherwise both values print as
      // elliptical.
      if (getX(packed) == getY(packed)) {
         return "CornerRadius.circular(" + FloatText.toFixed(getX(packed)) + ")";
      } else {
         StringBuilder builder = new StringBuilder("CornerRadius.elliptical(");
         builder.append(FloatText.toFixed(getX(packed)));
         builder.append(", ");
         builder.append(FloatText.toFixed(getY(packed)));
         builder.append(")");
         return builder.toString();
      }
   }
}
