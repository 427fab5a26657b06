/*
 * An immutable rectangle of left, top, right and bottom edges with size, center, overlap and
 * intersection queries; every transform returns a new instance. Packed offsets from KeyEventUtils
 * and FloatUtils link it to the offset helpers.
 */
package graphics.geometry;

import app.security.FloatText;

import input.KeyEventUtils;

import hashing.Iterators;

public final class Rect2 {
   public static final Rect2 Zero = new Rect2(0.0F, 0.0F, 0.0F, 0.0F);
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;

   public Rect2(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public final long getCenter() {
      // The center is half the size added to the top-left corner, for example (0, 0, 10, 4) gives
      // (5, 2), packed into one long.
      return KeyEventUtils.offsetOf(this.getWidth() / 2.0F + this.left, this.getHeight() / 2.0F + this.top);
   }

   public final float getHeight() {
      return this.bottom - this.top;
   }

   public final float getWidth() {
      return this.right - this.left;
   }

   public final Rect2 intersect(Rect2 other) {
      // Disjoint rectangles give a result with left past right or top past bottom rather than
      // Zero; isEmpty detects that.
      return new Rect2(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
   }

   public final boolean isEmpty() {
      // A width or height of exactly zero already counts as empty.
      return this.left >= this.right || this.top >= this.bottom;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Rect2)) {
         return false;
      } else {
         Rect2 rect = (Rect2)other;
         // Float.compare makes NaN edges equal to each other and 0.0 unequal to -0.0.
         if (Float.compare(this.left, rect.left) != 0) {
            return false;
         } else if (Float.compare(this.top, rect.top) != 0) {
            return false;
         } else if (Float.compare(this.right, rect.right) != 0) {
            return false;
         } else {
            return Float.compare(this.bottom, rect.bottom) == 0;
         }
      }
   }

   public final boolean overlaps(Rect2 other) {
      float otherLeft = other.left;
      // Edges that only touch don't overlap: (0, 0, 10, 10) and (10, 0, 20, 10) return false here,
      // because right equals the other left.
      if (this.right <= otherLeft) {
         return false;
      } else if (other.right <= this.left) {
         return false;
      } else if (this.bottom <= other.top) {
         return false;
      } else if (other.bottom <= this.top) {
         return false;
      } else {
         return true;
      }
   }

   public final Rect2 translate(float dx, float dy) {
      return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
   }

   public final Rect2 offsetBy(long offset) {
      // Same shift as translate, with dx and dy unpacked from the offset by FloatUtils.
      float newLeft = FloatUtils.getX(offset) + this.left;
      float newTop = FloatUtils.getY(offset) + this.top;
      float newRight = FloatUtils.getX(offset) + this.right;
      float newBottom = FloatUtils.getY(offset) + this.bottom;
      return new Rect2(newLeft, newTop, newRight, newBottom);
   }

   @Override
   public final int hashCode() {
      // Edges are folded in from left to right with multiplier 31, and the hash of bottom is added
      // last.
      int hash = Iterators.hashFloat(Iterators.hashFloat(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31);
      return Float.hashCode(this.bottom) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Rect.fromLTRB(");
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
