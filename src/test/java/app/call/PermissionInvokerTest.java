package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.provider.CallLog;

import org.robolectric.RuntimeEnvironment;

import app.task.TaskCompletion;
import calllog.CallLogEntry;

import com.android.providers.contacts.ContactsProvider2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionInvokerTest {
    private Application app;
    private final AtomicReference<List<?>> result = new AtomicReference<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        for (int i = 1; i <= 3; i++) {
            ContentValues call = new ContentValues();
            call.put(CallLog.Calls.NUMBER, "555010" + i);
            call.put(CallLog.Calls.DATE, i * 1000L);
            call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
            app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        }
    }

    private void invoke() {
        new PermissionInvoker(new TaskCompletion(app, 2), value -> { result.set((List<?>) value); return null; }, 2, new ArrayList<>()).invoke();
    }

    @Test
    public void withoutCallLogPermissionTheCallbackGetsAnEmptyList() {
        invoke();
        assertTrue(result.get().isEmpty());
    }

    @Test
    public void withPermissionTheNewestCallsUpToTheLimitArrive() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
        invoke();
        for (int i = 0; i < 500 && result.get() == null; i++) Thread.sleep(10);
        List<?> calls = result.get();
        assertEquals(2, calls.size());
        assertEquals("5550103", ((CallLogEntry) calls.get(0)).number);
        assertEquals("5550102", ((CallLogEntry) calls.get(1)).number);
    }
}
