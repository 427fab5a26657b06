/*
 * Callback interface that receives one Result through onResult.
 */
package app.settings;

import app.dialer.Result;

public interface ResultListener {
    void onResult(Result result);
}
