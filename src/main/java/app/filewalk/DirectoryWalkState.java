/*
 * Base for walk states rooted at a directory; it only forwards the root to FileWalkState.
 */
package app.filewalk;

import java.io.File;

public abstract class DirectoryWalkState extends FileWalkState {
   public DirectoryWalkState(File root) {
      super(root);
   }
}
