/*
 * Robolectric tests of PopStar, a GLGame whose renderer callbacks are called by hand here. setup
 * must put a GLSurfaceView in the content view and bring the same trial lock as the shell
 * activity. The first surface creation reads Settings and loads Assets, and drawing then presents
 * the start screen. A later surface creation only reloads the texture.
 */
package com.dorbevex.game.popstar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.app.shell.AppshellActivityTest;
import com.badlogic.androidgames.framework.gl.Texture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PopStarTest {
    ActivityController<PopStar> controller;
    PopStar game;

    @Before
    public void start() {
        // PopStar shows the shell's trial lock, so the shared Facade must be reset here as well.
        AppshellActivityTest.resetFacade();
        // The activity is only built, not set up, so a test can store preferences before onCreate
        // runs.
        controller = Robolectric.buildActivity(PopStar.class);
        game = controller.get();
    }

    void saveSound(boolean on) {
        // commit writes synchronously, so the value is in place before the next read.
        game.getSharedPreferences("popstar", 0).edit().putBoolean("soundEnabled", on).commit();
    }

    @Test
    public void startShowsGlViewAndTrialLock() {
        controller.setup();
        assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof GLSurfaceView);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        controller.pause().resume();
        assertEquals("体验时间结束", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void firstSurfaceLoadsAndPresentsMenu() {
        saveSound(false);
        controller.setup();
        // The first surface creation reads the stored false and loads the menu bitmap.
        game.onSurfaceCreated(null, null);
        assertFalse(Settings.soundEnabled);
        assertNotNull(Assets.menu.bitmap);
        // Drawing presents the start screen, and presenting binds the menu texture.
        game.onDrawFrame(null);
        assertSame(Assets.menu, Texture.bound);
    }

    @Test
    public void recreatedSurfaceReloadsAssetsOnly() {
        controller.setup();
        game.onSurfaceCreated(null, null);
        Object first = Assets.menu.bitmap;
        saveSound(false);
        // Settings are read only on the first surface, so the false saved in between is not seen,
        // while reload decodes a new bitmap object.
        game.onSurfaceCreated(null, null);
        assertTrue(Settings.soundEnabled);
        assertNotSame(first, Assets.menu.bitmap);
    }
}
