// Stands in for Glide's GroupedLinkedMap.LinkedEntry (private in the served Glide 4.16): a key's
// values in a doubly linked ring, most recently used after the head (whose key is null).
package pool;

import java.util.List;

public final class GroupedEntry {
    public final PoolKey key;
    public List<Object> values;
    public GroupedEntry next;
    public GroupedEntry prev;

    public GroupedEntry(PoolKey key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
