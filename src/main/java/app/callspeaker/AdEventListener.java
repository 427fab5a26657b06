/*
 * Callback that receives the view id a dialog reports for a tap.
 */
package app.callspeaker;

public interface AdEventListener {
    void onResult(int viewId);
}
