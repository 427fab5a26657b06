/*
 * Sizes stored as one long, with the width float bits in the high 32 bits and the height in the
 * low 32, and one reserved packed value meaning unspecified. The getters and isEmpty throw
 * IllegalStateException on that value, while sizeToString prints Size.Unspecified instead.
 */
package graphics.geometry;

import app.security.FloatText;

public final class Size2 {
   public final long packedValue;

   public Size2(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final boolean areEqual(long first, long second) {
      return first == second;
   }

   public static final float getHeight(long packed) {
      if (packed != 9205357640488583168L) {
         return Float.intBitsToFloat((int)(packed & 4294967295L));
      } else {
         throw new IllegalStateException("Size is unspecified");
      }
   }

   public static final float getMinDimension(long packed) {
      if (packed != 9205357640488583168L) {
         // Sign bits are masked off, so both dimensions are taken as absolute values, for example
         // a size of (-3, 2) gives 2.
         return Math.min(Float.intBitsToFloat((int)(packed >> 32 & 2147483647L)), Float.intBitsToFloat((int)(packed & 2147483647L)));
      } else {
         throw new IllegalStateException("Size is unspecified");
      }
   }

   public static final float getWidth(long packed) {
      if (packed != 9205357640488583168L) {
         return Float.intBitsToFloat((int)(packed >> 32));
      } else {
         throw new IllegalStateException("Size is unspecified");
      }
   }

   public static final boolean isEmpty(long packed) {
      if (packed != 9205357640488583168L) {
         // clears negative components, then checks whether either one is zero
         long masked = packed & ~(((0x8000000080000000L & packed) >>> 31) * -1L);
         // A zero or negative dimension counts as empty: (0, 5) and (-1, 5) are empty, while (3,
         // 5) is not.
         return (masked & 4294967295L) == 0L || (masked >>> 32) == 0L;
      } else {
         throw new IllegalStateException("Size is unspecified");
      }
   }

   public static String sizeToString(long packed) {
      if (packed != 9205357640488583168L) {
         StringBuilder builder = new StringBuilder("Size(");
         builder.append(FloatText.toFixed(getWidth(packed)));
         builder.append(", ");
         builder.append(FloatText.toFixed(getHeight(packed)));
         builder.append(")");
         return builder.toString();
      } else {
         return "Size.Unspecified";
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Size2) {
         long otherValue = ((Size2)other).packedValue;
         // Equality is on packed bits, so the unspecified value equals only itself and 0.0 differs
         // from -0.0.
         result = this.packedValue == otherValue;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return sizeToString(this.packedValue);
   }
}
