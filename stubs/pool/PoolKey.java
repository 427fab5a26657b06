// Stands in for Glide's bitmap pool Poolable key (package-private in the served Glide 4.16): a key
// that goes back to its key pool when offered.
package pool;

public interface PoolKey {
    void offer();
}
