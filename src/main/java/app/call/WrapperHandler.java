package app.call;

import android.content.ContextWrapper;
import android.os.Handler;

import flash.FlashPatternController;

/**
 * Passes the context and handler straight to FlashPatternController.
 */
public final class WrapperHandler extends FlashPatternController {
    public WrapperHandler(ContextWrapper contextWrapper, Handler handler) {
        super(contextWrapper, handler);
    }
}
