/*
 * FlashPattern subclass that just passes its context wrapper and handler to the parent.
 */
package app.call;

import android.content.ContextWrapper;
import android.os.Handler;

import flash.FlashPattern;

public final class WrapperHandler extends FlashPattern {
    public WrapperHandler(ContextWrapper contextWrapper, Handler handler) {
        super(contextWrapper, handler);
    }
}
