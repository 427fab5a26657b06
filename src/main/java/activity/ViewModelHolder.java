/*
 * Mutable holder for one ViewModelStore, null until a caller assigns it.
 */
package activity;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelHolder {
    public ViewModelStore store;
}
