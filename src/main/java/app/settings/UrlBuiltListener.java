/*
 * Callback interface that is handed a UrlBuilder through onUrlBuilt.
 */
package app.settings;

public interface UrlBuiltListener {
    void onUrlBuilt(UrlBuilder urlBuilder);
}
