/*
 * A rectangle with four corner radii, each a packed long read through CornerRadiusKt. It offers
 * size, value equality, hashing and a text form that gets shorter when the corners agree.
 */
package graphics.geometry;

import app.async.PrefsWriter;

import androidx.compose.ui.util.InlineClassHelperKt;
import app.security.FloatText;

import hashing.Iterators;

public final class RoundRect {
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;
   /**
    * Each radius packs its x radius in the high 32 bits and its y radius in the low 32 bits; the
    * four fields run clockwise from the top left.
    */
   public final long topLeftRadius;
   public final long topRightRadius;
   public final long bottomRightRadius;
   public final long bottomLeftRadius;

   static {
      long zero = CornerRadiusKt.Zero;
      InlineClassHelperKt.packFloats(CornerRadiusKt.getX(zero), CornerRadiusKt.getY(zero));
   }

   public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.topLeftRadius = topLeftRadius;
      this.topRightRadius = topRightRadius;
      this.bottomRightRadius = bottomRightRadius;
      this.bottomLeftRadius = bottomLeftRadius;
   }

   public final float getHeight() {
      // Height and width are plain edge differences, so inverted edges give negative values.
      return this.bottom - this.top;
   }

   public final float getWidth() {
      return this.right - this.left;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoundRect)) {
         return false;
      } else {
         RoundRect rect = (RoundRect)other;
         // Bounds compare with Float.compare and radii on raw bits, so NaN bounds can be equal,
         // and a 0.0 radius differs from a -0.0 radius.
         if (Float.compare(this.left, rect.left) != 0) {
            return false;
         } else if (Float.compare(this.top, rect.top) != 0) {
            return false;
         } else if (Float.compare(this.right, rect.right) != 0) {
            return false;
         } else if (Float.compare(this.bottom, rect.bottom) != 0) {
            return false;
         } else if (!CornerRadiusKt.areEqual(this.topLeftRadius, rect.topLeftRadius)) {
            return false;
         } else if (!CornerRadiusKt.areEqual(this.topRightRadius, rect.topRightRadius)) {
            return false;
         } else if (!CornerRadiusKt.areEqual(this.bottomRightRadius, rect.bottomRightRadius)) {
            return false;
         } else {
            return CornerRadiusKt.areEqual(this.bottomLeftRadius, rect.bottomLeftRadius);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Bounds are folded in first with multiplier 31, then the first three radii, and the
      // bottom-left radius's hash is added at the end; together these cover the same eight fields
      // that equals compares.
      int hash = Iterators.hashFloat(Iterators.hashFloat(Iterators.hashFloat(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31), this.bottom, 31);
      int defaultFlags = CornerRadiusKt.defaultFlags;
      hash = Iterators.hashLong(Iterators.hashLong(Iterators.hashLong(hash, 31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
      return Long.hashCode(this.bottomLeftRadius) + hash;
   }

   @Override
   public final String toString() {
      String bounds = FloatText.toFixed(this.left) + ", " + FloatText.toFixed(this.top) + ", " + FloatText.toFixed(this.right) + ", " + FloatText.toFixed(this.bottom);
      long topLeft = this.topLeftRadius;
      long topRight = this.topRightRadius;
      boolean sameTop = CornerRadiusKt.areEqual(topLeft, topRight);
      long bottomRight = this.bottomRightRadius;
      long bottomLeft = this.bottomLeftRadius;
      // Top-left equal to top-right, top-right equal to bottom-right and bottom-right equal to
      // bottom-left means all four corners match, so one radius can stand for them.
      if (sameTop && CornerRadiusKt.areEqual(topRight, bottomRight) && CornerRadiusKt.areEqual(bottomRight, bottomLeft)) {
         // A shared circular radius prints once as radius=, for example four corners of (4, 4)
         // give RoundRect(rect=..., radius=...) with 4 formatted by FloatText.
         if (CornerRadiusKt.getX(topLeft) == CornerRadiusKt.getY(topLeft)) {
            StringBuilder builder = PrefsWriter.builderOf("RoundRect(rect=", bounds, ", radius=");
            builder.append(FloatText.toFixed(CornerRadiusKt.getX(topLeft)));
            builder.append(')');
            return builder.toString();
         }

         // A shared elliptical radius prints its x and y separately.
         StringBuilder builder = PrefsWriter.builderOf("RoundRect(rect=", bounds, ", x=");
         builder.append(FloatText.toFixed(CornerRadiusKt.getX(topLeft)));
         builder.append(", y=");
         builder.append(FloatText.toFixed(CornerRadiusKt.getY(topLeft)));
         builder.append(')');
         return builder.toString();
      }

      // Differing corners each print through cornerRadiusToString, so each can read as circular or
      // elliptical.
      StringBuilder builder = PrefsWriter.builderOf("RoundRect(rect=", bounds, ", topLeft=");
      builder.append(CornerRadiusKt.cornerRadiusToString(topLeft));
      builder.append(", topRight=");
      builder.append(CornerRadiusKt.cornerRadiusToString(topRight));
      builder.append(", bottomRight=");
      builder.append(CornerRadiusKt.cornerRadiusToString(bottomRight));
      builder.append(", bottomLeft=");
      builder.append(CornerRadiusKt.cornerRadiusToString(bottomLeft));
      builder.append(')');
      return builder.toString();
   }
}
