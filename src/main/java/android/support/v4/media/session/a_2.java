package android.support.v4.media.session;

import app.ads.AdProvider;

/**
 * A merged static holder of the app's code (see RENAMES.txt): a is the app's ad manager, created
 * by BaseActivity on first use and cleared when the app terminates. Other members are appended by
 * the areas that call them.
 */
public final class a_2 {
    public static AdProvider a;

    private a_2() {
    }
}
