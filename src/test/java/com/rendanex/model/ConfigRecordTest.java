/*
 * Checks that Config, stored as a Sugar ORM record, starts with the dark theme and that the
 * applyDialer, applyCaller, applyTheme and applyAnimation calls persist. A fresh getConfig reads
 * all four changes back from one row. SugarContext is initialised before and terminated after each
 * test, so each test opens and closes its own database.
 */
package com.rendanex.model;

import static org.junit.Assert.assertEquals;

import com.orm.SugarContext;
import com.orm.SugarRecord;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Config record keeps one Sugar row that the apply methods write and getConfig reads back. */
@RunWith(RobolectricTestRunner.class)
public class ConfigRecordTest {
    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    @Test
    public void applyMethodsSaveOneRowThatReadsBack() {
        Config first = Config.Companion.getConfig();
        // The first read is expected to carry the dark theme.
        assertEquals(Config.THEME_DARK, first.getTheme());

        first.applyDialer("/res/bg_New_01.png", "gs://b/dialer_v2/bg/img/bg_New_01.png", Bg.TYPE_IMG);
        first.applyCaller("/res/bg_Trend_01.glsl", "gs://b/dialer_v2/bg/shader/bg_Trend_01.png", Bg.TYPE_SHADER);
        first.applyTheme(Config.THEME_LIGHT);
        first.applyAnimation(3);

        Config stored = Config.Companion.getConfig();
        assertEquals("/res/bg_New_01.png", stored.getDialerBgPath());
        assertEquals(Bg.TYPE_SHADER, stored.getCallerBgType());
        assertEquals(Config.THEME_LIGHT, stored.getTheme());
        assertEquals(3, stored.getAnimation());
        // A count of 1 shows that the four apply calls updated one row rather than inserting one
        // each, and that neither getConfig call added another.
        assertEquals(1L, SugarRecord.count(Config.class));
    }
}
