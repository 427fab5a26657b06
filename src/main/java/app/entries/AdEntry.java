package app.entries;

import ads.AdListener;

/**
 * A pending ad request of the ad manager: who to tell, and when it expires (0 = no time limit).
 */
public final class AdEntry {
    public final AdListener listener;
    public final long expiryTime;

    /**
     * The fields are final, so a changed expiry needs a new entry.
     */
    public AdEntry(AdListener listener, long expiryTime) {
        this.listener = listener;
        this.expiryTime = expiryTime;
    }
}
