/*
 * A rectangle whose edges are changed in place, so it can be clipped against other bounds and
 * tested for whether any area is left.
 */
package graphics.geometry;

import app.security.FloatText;

public final class MutableRect {
   public float left;
   public float top;
   public float right;
   public float bottom;

   public final void intersect(float left, float top, float right, float bottom) {
      // Each edge only moves inward, for example (0, 0, 10, 10) clipped by (5, 5, 20, 20) becomes
      // (5, 5, 10, 10); disjoint bounds leave left past right, which isEmpty reports.
      this.left = Math.max(left, this.left);
      this.top = Math.max(top, this.top);
      this.right = Math.min(right, this.right);
      this.bottom = Math.min(bottom, this.bottom);
   }

   public final boolean isEmpty() {
      return this.left >= this.right || this.top >= this.bottom;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MutableRect(");
      builder.append(FloatText.toFixed(this.left));
      builder.append(", ");
      builder.append(FloatText.toFixed(this.top));
      builder.append(", ");
      builder.append(FloatText.toFixed(this.right));
      builder.append(", ");
      builder.append(FloatText.toFixed(this.bottom));
      builder.append(")");
      return builder.toString();
   }
}
