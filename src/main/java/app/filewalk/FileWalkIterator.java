/*
 * Lazily walks a file tree from FileWalk's root in its configured direction, keeping a stack of
 * walk states whose top is the directory currently being read. Each computeNext asks the top state
 * for a file, pops exhausted states and pushes a new state for each subdirectory it meets. A
 * state's own root or a plain file goes to setNext, and an empty stack calls done.
 */
package app.filewalk;

import java.io.File;
import java.util.ArrayDeque;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.AbstractIterator;
import kotlin.io.FileWalkDirection;

public final class FileWalkIterator extends AbstractIterator {
   public final ArrayDeque stack;
   public final FileWalk config;

   public FileWalkIterator(FileWalk walkConfig) {
      this.config = walkConfig;
      this.stack = new ArrayDeque();
      // A directory root gets an order-specific state, a file root yields only itself, and
      // anything else (missing path) ends the walk at once.
      if (((File) walkConfig.getRoot()).isDirectory()) {
         this.stack.push(this.createState((File) walkConfig.getRoot()));
      } else if (((File) walkConfig.getRoot()).isFile()) {
         this.stack.push(new SingleFileWalkState((File) walkConfig.getRoot()));
      } else {
         this.done();
      }

   }

   @Override
   public final void computeNext() {
      File next;
      while(true) {
         FileWalkState topState = (FileWalkState)this.stack.peek();
         if (topState == null) {
            next = null;
            break;
         }

         next = topState.nextFile();
         if (next == null) {
            // The top state is exhausted; popping it resumes its parent on the next pass of the
            // loop.
            this.stack.pop();
            continue;
         }
         // A state's own root and plain files are emitted; other directories are descended into
         if (next.equals(topState.root) || !next.isDirectory()) {
            break;
         }
         // Once the stack holds Integer.MAX_VALUE states, a directory is returned like a file
         // instead of being descended into.
         if (this.stack.size() >= Integer.MAX_VALUE) {
            break;
         }
         this.stack.push(this.createState(next));
      }

      if (next != null) {
         this.setNext(next);
      } else {
         this.done();
      }
   }

   public final DirectoryWalkState createState(File file) {
      int ordinal = ((FileWalkDirection) this.config.getDirection()).ordinal();
      // Ordinal 0 is FileWalkDirection.TOP_DOWN and 1 is BOTTOM_UP; any other value throws.
      if (ordinal != 0) {
         if (ordinal == 1) {
            return new BottomUpWalkIterator(this, file);
         }
         throw new NoWhenBranchMatchedException();
      } else {
         return new TopDownWalkIterator(this, file);
      }
   }
}
