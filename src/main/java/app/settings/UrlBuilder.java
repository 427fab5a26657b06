/*
 * Appends query parameters to a base url, and as a Gson object constructor fails with the url as
 * its message.
 */
package app.settings;

import android.net.Uri;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.util.Map;

public final class UrlBuilder implements ObjectConstructor {
    public String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    public UrlBuilder() {}

    public String buildUrl(Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Encoded in the map's order: base a?x=1 with q mapped to "c d" gives a?x=1&q=c%20d.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    @Override
    public Object construct() {
        throw new JsonIOException(url);
    }
}
