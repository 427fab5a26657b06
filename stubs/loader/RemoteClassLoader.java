// Stands in for the Google Mobile Ads SDK's loader of its dynamite module (the ads code that Google
// Play services would supply). No such module is on this device, so every instantiate fails and the
// copied loaders in app.ads.client return no creator: ads load nothing here.
package loader;

import android.content.Context;

public final class RemoteClassLoader {
    private RemoteClassLoader() {
    }

    public static RemoteClassLoader forContext(Context context) {
        return new RemoteClassLoader();
    }

    /** The module's instance of className; there is no module, so this always throws. */
    public Object instantiate(String className) throws ClassNotFoundException {
        throw new ClassNotFoundException(className + ": no Google Mobile Ads module is installed");
    }
}
