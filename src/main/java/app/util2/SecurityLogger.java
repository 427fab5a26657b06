/*
 * Shared FreeMarker logger under the freemarker.security category.
 */
package app.util2;

import freemarker.log.Logger;

public abstract class SecurityLogger {
   public static final Logger log = Logger.getLogger("freemarker.security");
}
