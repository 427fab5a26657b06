// Stands in for the Google Mobile Ads SDK's base of a creation task, which the loaders copied into
// app.ads.client extend: each names its fallback, its remote creation and its local creation.
package app.ads.client;

public abstract class DynamiteLoadTask {
    /** What the task yields when neither path creates anything. */
    public abstract Object getFallback();

    /** Creation through the remote creator of the ads module. */
    public abstract Object createRemote(RemoteCreator creator);

    /** Creation through the creator classes loaded in this process. */
    public abstract Object createLocal();
}
