package activity;

import androidx.lifecycle.e0_2;

/**
 * Mutable holder for the current store; it is set to null on destroy.
 */
public final class ViewModelHolder {
    public e0_2 store;
}
