/*
 * Holds a RelativeLayout root with a ProgressBar and a WebView, each stored once by the
 * constructor and never replaced. getRoot returns the RelativeLayout, not the WebView.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import base.LayoutBinding;

public final class WebPageBinding implements LayoutBinding {

    public final RelativeLayout root;
    public final ProgressBar progress;
    public final WebView webView;

    public WebPageBinding(RelativeLayout root, ProgressBar progress, WebView webView) {
        this.root = root;
        this.progress = progress;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
