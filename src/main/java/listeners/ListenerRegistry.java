package listeners;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners waiting for one event (billing ready): each runs once, when the event comes.
 */
public final class ListenerRegistry {
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    /** Runs and forgets every waiting listener. */
    public void fire() {
        // The list is copied and cleared before any listener runs. A listener added during fire
        // waits for the next fire, and the loop cannot hit a ConcurrentModificationException.
        List<Runnable> waiting = new ArrayList<>(listeners);
        listeners.clear();
        // If a listener throws, the rest do not run and are already removed.
        for (Runnable listener : waiting) listener.run();
    }
}
