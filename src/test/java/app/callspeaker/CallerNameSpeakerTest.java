/*
 * Robolectric tests that drive CallSpeakerController the way a ringing call would. setUp stores
 * the start and end patterns in Config, builds a CallService, and sets ring volume 5 and alarm
 * volume 3. Each ring helper then gives the controller a caller and a TextToSpeech and fires the
 * engine's init callback, so speaking starts before the test asserts. The tests read what the
 * shadow engine recorded and call onDone or onError as the engine would, checking repetition,
 * stopping, the number fallback, a muted ringer and volume restore.
 */
package app.callspeaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.TtsSpan;

import com.orm.SugarContext;
import com.rendanex.model.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.services.CallService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/** While a call rings, the caller's name is spoken between the two patterns on the alarm stream. */
@RunWith(RobolectricTestRunner.class)
public class CallerNameSpeakerTest {
    private CallService service;
    private AudioManager audio;
    private CallSpeakerController speaker;

    @Before
    public void setUp() {
        // SugarContext is started before any Config call and terminated in tearDown, so each test
        // opens and closes it once.
        SugarContext.init(RuntimeEnvironment.getApplication());
        Config.Companion.instance().setPatternStart("Call from");
        Config.Companion.instance().setPatternEnd("now");
        service = Robolectric.buildService(CallService.class).create().get();
        audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        // These two levels are the ones the failure test expects back after onError: ring 5, alarm
        // 3.
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);
        // As CallService and CallInfoHandler join them for a ringing call.
        speaker = new CallSpeakerController();
        speaker.setCallService(service);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    private TextToSpeech ring(String name, String number) {
        return ring(name, number, new TextToSpeech(service, new TtsInitListener(speaker)));
    }

    /**
     * This overload lets a test pass its own engine, such as a subclass or one reused from an
     * earlier ring, and it clears the stopped flag left by a previous ring.
     */
    private TextToSpeech ring(String name, String number, TextToSpeech tts) {
        speaker.setContactName(name);
        speaker.setPhoneNumber(number);
        speaker.setStopped(false);
        speaker.setTextToSpeech(tts);
        // The init listener kept by the shadow is called with SUCCESS, as a started engine would
        // call it, so any speaking it triggers happens before ring returns.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void speaksTheNameOnTheAlarmStreamUntilStopped() {
        TextToSpeech tts = ring("Araminta", "5550100");
        assertEquals("Call from Araminta now", shadowOf(tts).getLastSpokenText());
        assertEquals(AudioManager.STREAM_ALARM, ShadowTextToSpeech.getLastParams().getInt(TextToSpeech.Engine.KEY_PARAM_STREAM));

        // An onDone for the "call" utterance while not stopped queues the text again, so two texts
        // are recorded; after setStopped(true) a further onDone adds nothing.
        speaker.onDone("call");
        assertEquals(2, shadowOf(tts).getSpokenTextList().size());
        speaker.setStopped(true);
        speaker.onDone("call");
        assertEquals(2, shadowOf(tts).getSpokenTextList().size());
    }

    @Test
    public void speaksTheNumberWhenTheCallerHasNoName() {
        CharSequence[] spoken = new CharSequence[1];
        // The subclass keeps the CharSequence passed to speak, so the test can inspect its spans
        // as well as the recorded text.
        TextToSpeech tts = ring(null, "5550100", new TextToSpeech(service, new TtsInitListener(speaker)) {
            @Override
            public int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
                spoken[0] = text;
                return super.speak(text, queueMode, params, utteranceId);
            }
        });
        assertEquals("Call from 5550100 now", shadowOf(tts).getLastSpokenText());
        // The number is read digit by digit: its telephone span covers the number alone.
        Spanned text = (Spanned) spoken[0];
        TtsSpan span = text.getSpans(0, text.length(), TtsSpan.class)[0];
        assertEquals("5550100", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());

        // A withheld number (CallService hands on "") is spoken as the patterns alone.
        Config.Companion.instance().setPatternEnd("");
        // With an empty end pattern and an empty number, only "Call from" is spoken, with no
        // trailing space from the empty parts.
        ring(null, "", tts);
        assertEquals("Call from", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void mutedRingerStaysSilentAndAFailureRestoresTheVolumes() {
        // A ring volume of 0 means nothing at all is spoken for this ring.
        audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        TextToSpeech silent = ring("Araminta", "5550100");
        assertEquals(0, shadowOf(silent).getSpokenTextList().size());

        // Both saved volumes are reset to -1 before the next ring, and the asserts below expect
        // the levels found at that ring (ring 5, alarm 3) to be restored.
        speaker.setSavedRingVolume(-1);
        speaker.setSavedAlarmVolume(-1);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        ring("Araminta", "5550100");
        // The alarm level is changed to 7 mid-call, so the asserts show that onError writes back
        // the earlier 3 rather than leaving the current value.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 7, 0);
        speaker.onError("call");
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
    }
}
