// Stands in for the ad library's loading settings (outside code, not served): ads preloaded per
// unit and the load timeout. Implemented by incall.CallStateHolder.
package callview;

public interface CallViewProvider {
    int getPreloadCount();

    long getTimeoutMillis();
}
