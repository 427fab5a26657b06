/*
 * Callback holding an enabled flag; e casts its first argument, passes it with the flag and
 * W.d_2.U(1) to X8.b_2.f, and returns R7.p_2.a.
 */
package app.compose2;

import W.p_2;

public final class ContentLambda implements e8.e_2 {
   public final boolean $enabled;

   public ContentLambda(int index, boolean enabled) {
      this.$enabled = enabled;
   }

   @Override
   public final Object e(Object $composer, Object $force) {
      p_2 composer = (p_2)$composer;
      int changed = W.d_2.U(1);
      X8.b_2.f(this.$enabled, composer, changed);
      return R7.p_2.a;
   }
}
