/*
 * Hosts the live-background fragments in a small FragmentActivity and checks which view each style
 * puts into containerEff: a shader view for style 3, an image view for style 1 and a video view
 * for style 2. The host records each status the fragment reports and whether it became ready. A
 * one-line GLSL file written to app storage serves as the shader, and Sugar ORM is started and
 * stopped around each test. The last test measures a frame rate, derives a shader speed from it
 * and saves that speed under the shader's file name.
 */
package com.rendanex.ui.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.orm.SugarContext;
import com.rendanex.model.Config;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import live.LiveListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowVideoView;
import render.ShaderRenderer;
import shader.ShaderView;

/** The live background shows image or shader styles and tunes a shader's speed. */
@RunWith(RobolectricTestRunner.class)
public class BgLiveFragmentTest {
    /** A screen hosting the live background, told what it loads. */
    public static class Host extends FragmentActivity implements LiveListener {
        /**
         * Statuses are kept in arrival order so a test can check both which styles loaded and in
         * what sequence.
         */
        final List<Integer> statuses = new ArrayList<>();
        boolean ready;

        @Override public void onLiveReady() { ready = true; }
        @Override public void onLiveError() { }
        @Override public void onLiveStatusChanged(int status) { statuses.add(status); }
    }

    private Context context;
    private File shader;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        SugarContext.init(context);
        shader = new File(context.getFilesDir(), "bg_wave.glsl");
        // The content only has to contain gl_FragColor, which the first test looks for in the
        // renderer's source.
        Files.write(shader.toPath(), "void main() { gl_FragColor = vec4(1.0); }".getBytes());
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    private Host host(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and binding exist when host()
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void autoLoadShowsOnlyThePostedStyle() {
        BgAutoLoadLiveFragment fragment = new BgAutoLoadLiveFragment();
        // Posted before the view exists: kept and run once it is ready.
        fragment.postLoadStyle(3, shader.getPath(), "");
        Host host = host(fragment);

        // Loading the posted style made the host ready and reported status 3 exactly once.
        assertTrue(host.ready);
        assertEquals(List.of(3), host.statuses);
        ShaderView view = fragment.getBinding().containerEff.findViewById(R.id.shader_view_lock);
        assertTrue(view.getShaderRenderer().getSource().contains("gl_FragColor"));
        // The current shader name is the file name, not its full path.
        assertEquals("bg_wave.glsl", fragment.getCurrentShaderName());

        // Switching to style 1 replaces the shader view with an image view, even though the image
        // file does not exist.
        fragment.postLoadStyle(1, "/no/such.png", "");
        assertNull(fragment.getBinding().containerEff.findViewById(R.id.shader_view_lock));
        assertNotNull(fragment.getBinding().containerEff.findViewById(R.id.image_view_lock));
        assertEquals(List.of(3, 1), host.statuses);
    }

    @Test
    public void dialerBackgroundComesFromConfig() {
        // Style 3 with an empty path is stored as the dialer background before the fragment
        // exists, so the fragment loads it on start.
        Config.Companion.getConfig().applyDialer("", "", 3);
        BgLiveFragment fragment = new BgLiveFragment();
        Host host = host(fragment);

        assertEquals(List.of(3), host.statuses);
        // An empty path falls back to the bundled default shader.
        assertEquals("default_shader", fragment.getCurrentShaderName());
        ShaderView view = fragment.getBinding().containerEff.findViewById(R.id.shader_view_lock);
        assertTrue(view.getShaderRenderer().getSource().contains("uniform float time"));
    }

    @Test
    public void appliedVideoBackgroundPlaysOnceReady() throws Exception {
        File clip = new File(context.getFilesDir(), "bg_Hot_01.mp4");
        // One byte is written so that the path given to applyDialer names an existing file.
        Files.write(clip.toPath(), new byte[] {0});
        Config.Companion.getConfig().applyDialer(clip.getPath(), "", 2);
        BgLiveFragment fragment = new BgLiveFragment();
        host(fragment);

        VideoView view = fragment.getBinding().containerEff.findViewById(R.id.video_view_lock);
        ShadowVideoView video = shadowOf(view);
        MediaPlayer player = new MediaPlayer();
        // The shadow VideoView does not prepare media by itself, so the test calls the fragment's
        // prepared listener with its own player.
        video.getOnPreparedListener().onPrepared(player);

        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // On prepare, the fragment sets the given player to loop and starts the video.
        assertTrue(player.isLooping());
    }

    @Test
    public void optimizeSavesTheSpeedOfTheMeasuredFrameRate() {
        BgAutoLoadLiveFragment fragment = new BgAutoLoadLiveFragment();
        host(fragment);
        fragment.postLoadStyle(3, shader.getPath(), "");
        List<String> told = new ArrayList<>();
        // startOptimize shows imageViewBlur while it measures, and runs the callback once it is
        // done.
        fragment.startOptimize(() -> told.add("optimized"));

        ShaderView view = fragment.getBinding().containerEff.findViewById(R.id.shader_view_lock);
        ShaderRenderer renderer = view.getShaderRenderer();
        assertEquals(View.VISIBLE, fragment.getBinding().imageViewBlur.getVisibility());
        // 25 frames a second: each frame advances the shader's time by 1/25 s.
        for (int i = 0; i <= 30; i++) {
            renderer.onDrawFrame(null);
            ShadowSystemClock.advanceBy(Duration.ofMillis(40));
        }
        // Idling delivers the completion callback to the main looper before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("optimized"), told);
        // The 31 draws, with the clock moved 40 ms after each, give 1000 / 40 = 25 frames a
        // second, and so a speed of 1 / 25 = 0.04.
        assertEquals(0.04f, renderer.getSpeed(), 1e-4f);
        // The speed is saved under the shader's file name, so each shader keeps its own value.
        assertEquals(0.04f, fragment.getQualityController().getPrefs().getFloat("bg_wave.glsl", 0f), 1e-4f);
        // The next load of this shader starts at its saved speed.
        fragment.postLoadStyle(3, shader.getPath(), "");
        view = fragment.getBinding().containerEff.findViewById(R.id.shader_view_lock);
        assertEquals(0.04f, view.getShaderRenderer().getSpeed(), 1e-4f);
    }
}
