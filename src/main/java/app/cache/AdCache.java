/*
 * Holds a config supplier and a new, empty entries map; the context argument is not kept.
 */
package app.cache;

import android.content.Context;

import callback.ValueSupplier;

import java.util.HashMap;

public final class AdCache {
   public final ValueSupplier config;
   public final HashMap entries;

   public AdCache(Context context, ValueSupplier config) {
      this.config = config;
      this.entries = new HashMap();
   }
}
