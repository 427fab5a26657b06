/*
 * Stores the views of a native ad block (a NativeBanner, a button, a progress bar and a
 * RecyclerView) under a RelativeLayout root that f() returns.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import C2.a_2;

import com.rendanex.ad.view.NativeBanner;

public final class NativeAdBinding implements a_2 {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NativeBanner adNative;
    @NonNull
    public final AppCompatButton adNativeButton;
    @NonNull
    public final RecyclerView adNativeList;
    @NonNull
    public final ProgressBar adNativeProgress;

    /**
     * Arguments arrive as button, banner, progress, list, which is not the field order, so match
     * them by type when changing a call site.
     */
    public NativeAdBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatButton adNativeButton,
            @NonNull NativeBanner adNative,
            @NonNull ProgressBar adNativeProgress,
            @NonNull RecyclerView adNativeList) {
        this.rootLayout = rootLayout;
        this.adNativeButton = adNativeButton;
        this.adNative = adNative;
        this.adNativeProgress = adNativeProgress;
        this.adNativeList = adNativeList;
    }

    @Override
    @NonNull
    public View f() {
        // The root layout, not the banner, is what callers receive as the View.
        return rootLayout;
    }

}
