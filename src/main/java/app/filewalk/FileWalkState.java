/*
 * Walk state for one root; the iterator pops a state once its nextFile returns null.
 */
package app.filewalk;

import java.io.File;

public abstract class FileWalkState {
   public final File root;

   public FileWalkState(File root) {
      this.root = root;
   }

   public abstract File nextFile();
}
