/*
 * Offsets stored as one long, with the x float bits in the high 32 bits and y in the low 32.
 * Static helpers unpack, combine and repack both halves, and a small wrapper takes its equality,
 * hash and text from the packed value.
 */
package graphics.geometry;

import app.security.FloatText;

import input.KeyEventUtils;

public final class FloatUtils {
   public final long packedValue;

   public FloatUtils(long packedValue) {
      this.packedValue = packedValue;
   }

   /**
    * Bit 0 of mask keeps the packed x, otherwise x becomes 0; bit 1 keeps the packed y, otherwise
    * the y argument is used.
    */
   public static final long copy(long packed, float y, int mask) {
      float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int)(packed >> 32)) : 0.0F;
      float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int)(packed & 4294967295L)) : y;
      // The y bits are masked to 32 bits so sign extension of a negative int can't overwrite the x
      // half.
      return (long)Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 4294967295L;
   }

   public static final boolean areEqual(long first, long second) {
      return first == second;
   }

   public static final float getDistance(long packed) {
      float x = Float.intBitsToFloat((int)(packed >> 32));
      float y = Float.intBitsToFloat((int)(packed & 4294967295L));
      // Euclidean length, for example (3, 4) gives 5.
      return (float)Math.sqrt(y * y + x * x);
   }

   public static final float getX(long packed) {
      return Float.intBitsToFloat((int)(packed >> 32));
   }

   public static final float getY(long packed) {
      return Float.intBitsToFloat((int)(packed & 4294967295L));
   }

   // bit test that both packed floats are finite
   public static final boolean isFinite(long packed) {
      // Clearing each half's sign bit first makes negative values test the same as positive ones.
      long bits = packed & 0x7fffffff7fffffffL;
      return (~bits & bits - 9187343237679939584L & 0x8000000080000000L) == -9223372034707292160L;
   }

   public static final long minus(long first, long second) {
      // Component-wise difference, for example (5, 7) minus (2, 3) gives (3, 4).
      float x = Float.intBitsToFloat((int)(first >> 32)) - Float.intBitsToFloat((int)(second >> 32));
      float y = Float.intBitsToFloat((int)(first & 4294967295L)) - Float.intBitsToFloat((int)(second & 4294967295L));
      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   public static final long plus(long first, long second) {
      float firstX = Float.intBitsToFloat((int)(first >> 32));
      // Component-wise sum, for example (1, 2) plus (3, 4) gives (4, 6).
      float x = Float.intBitsToFloat((int)(second >> 32)) + firstX;
      float firstY = Float.intBitsToFloat((int)(first & 4294967295L));
      float y = Float.intBitsToFloat((int)(second & 4294967295L)) + firstY;
      long xBits = Float.floatToRawIntBits(x);
      return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
   }

   public static final long times(float factor, long packed) {
      // Both components scale by the same factor, for example factor 2 on (1, -3) gives (2, -6).
      float x = Float.intBitsToFloat((int)(packed >> 32)) * factor;
      float y = Float.intBitsToFloat((int)(packed & 4294967295L)) * factor;
      long xBits = Float.floatToRawIntBits(x);
      return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
   }

   public static String offsetToString(long packed) {
      // Only packed values that KeyEventUtils.isSpecified accepts print their coordinates.
      if (KeyEventUtils.isSpecified(packed)) {
         StringBuilder builder = new StringBuilder("Offset(");
         builder.append(FloatText.toFixed(getX(packed)));
         builder.append(", ");
         builder.append(FloatText.toFixed(getY(packed)));
         builder.append(")");
         return builder.toString();
      } else {
         return "Offset.Unspecified";
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (other instanceof FloatUtils) {
         long otherValue = ((FloatUtils)other).packedValue;
         // Comparing packed bits makes NaN halves with equal bits equal and 0.0 unequal to -0.0,
         // which matches the hash from Long.hashCode.
         if (this.packedValue == otherValue) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return offsetToString(this.packedValue);
   }
}
