package app.call;

import android.telecom.Call;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.priroto.phone.services.CallService;

/**
 * Static state shared by the call code. The callback set may change during iteration; the listener
 * list is a plain ArrayList.
 */
public abstract class CallState {
    public static Call activeCall;
    public static final ArrayList listeners = new ArrayList();
    public static final CopyOnWriteArraySet callbacks = new CopyOnWriteArraySet();
    public static CallService service;
}
