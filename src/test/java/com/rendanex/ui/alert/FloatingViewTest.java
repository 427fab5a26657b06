package com.rendanex.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;
import android.view.View;
import android.widget.TextView;
import app.call.CallState;
import app.tags.TaggedHolder;
import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;
import com.android.providers.contacts.ContactsProvider2;
import com.orm.SugarContext;
import com.rendanex.myphotodialer.dialcolor.R;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.services.CallService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FloatingViewTest {
    private final List<String> requests = new ArrayList<>();
    private CallService service;
    private IInCallService telecom;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        TaggedHolder.instance = new TaggedHolder(6, app.getSharedPreferences("session", 0));
        app.getSharedPreferences("session", 0).edit().putInt("incoming.alert", 2).commit();
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContentResolver resolver = app.getContentResolver();
        ContentValues raw = new ContentValues();
        raw.put("starred", 0);
        long rawId = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, raw));
        ContentValues name = new ContentValues();
        name.put(Data.RAW_CONTACT_ID, rawId);
        name.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        name.put(StructuredName.DISPLAY_NAME, "Alice Example");
        resolver.insert(Data.CONTENT_URI, name);
        ContentValues phone = new ContentValues();
        phone.put(Data.RAW_CONTACT_ID, rawId);
        phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        phone.put(Phone.NUMBER, "555-1234");
        resolver.insert(Data.CONTENT_URI, phone);

        Intent intent = new Intent(InCallService.SERVICE_INTERFACE);
        service = Robolectric.buildService(CallService.class, intent).create().get();
        telecom = IInCallService.Stub.asInterface(service.onBind(intent));
        telecom.setInCallAdapter((IInCallAdapter) Proxy.newProxyInstance(
                IInCallAdapter.class.getClassLoader(), new Class<?>[] {IInCallAdapter.class},
                (proxy, method, args) -> {
                    requests.add(method.getName() + " " + java.util.Arrays.toString(args));
                    return null;
                }));
    }

    @After
    public void forgetCalls() {
        CallState.calls.clear();
        CallState.activeCall = null;
    }

    @Test
    public void floatingCardShowsTheCallerAndAnswers() throws Exception {
        telecom.addCall(new ParcelableCall.ParcelableCallBuilder()
                .setId("c1").setState(Call.STATE_RINGING).setHandle(Uri.parse("tel:5551234"))
                .setChildCallIds(new ArrayList<>()).setConferenceableCallIds(new ArrayList<>())
                .createParcelableCall());
        View card = service.getFloatingView();
        for (int i = 0; i < 100 && card.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(true, service.getOverlayView().isAttachedToWindow());
        assertEquals("Alice Example", ((TextView) card.findViewById(R.id.tvName)).getText().toString());

        card.findViewById(R.id.btnAnswer).performClick();
        assertEquals("[answerCall [c1, 0]]", requests.toString());
    }
}
