package app.call;

import android.telecom.Call;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import app.binding.CallUpdateListener;
import org.priroto.phone.services.CallService;

/**
 * Static state shared by the call code: the calls that Telecom has added, in CallService's order, and
 * the call screens listening for changes. The callback set may change during iteration; the call
 * list is a plain ArrayList.
 */
public abstract class CallState {
    public static Call activeCall;
    public static final ArrayList<Call> calls = new ArrayList<>();
    public static final CopyOnWriteArraySet<CallUpdateListener> callbacks = new CopyOnWriteArraySet<>();
    public static CallService service;
}
