/*
 * State for a root that is a plain file: nextFile returns the root once, then null on every later
 * call.
 */
package app.filewalk;

import java.io.File;

public final class SingleFileWalkState extends FileWalkState {
    public boolean visited;

    @Override
    public final File nextFile() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return this.root;
    }

    public SingleFileWalkState(File root) {
        super(root);
    }
}
