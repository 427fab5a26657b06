// Stands in for the ad library's ad page settings (outside code, not served): the list its pages
// are kept in and the page animation time. Implemented by incall.CallStateHolder.
package callpage;

public interface CallPageConfig {
    Object createItemList();

    long getDurationMillis();
}
