/*
 * Robolectric tests of AppshellActivity's trial lock, run against the DianJin stub. setup gives
 * the activity its first, free run, and a second resume while locked raises the trial-over dialog.
 * The tests drive that dialog, the offer wall and the activation listener, then read the stored
 * lock back from preferences. The Facade singleton and the DianJinPlatform statics outlive each
 * test, so start resets the Facade before every activity is built.
 */
package com.app.shell;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ViewGroup;

import com.nd.dianjin.DianJinPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppshellActivityTest {
    ActivityController<AppshellActivity> controller;

    /** The singleton's fields outlive a test; a new install starts locked and untried. */
    public static void resetFacade() {
        Facade.getInstance().hasTry = false;
        Facade.getInstance().isLocked = true;
    }

    @Before
    public void start() {
        resetFacade();
        // setup drives create, start and resume, so each test begins just after the first run,
        // which the lock lets through.
        controller = Robolectric.buildActivity(AppshellActivity.class).setup();
    }

    /**
     * A second pause and resume is what raises the dialog while the app is locked; null means no
     * dialog is showing, which tests use as proof that the lock is gone.
     */
    AlertDialog resumeAgain() {
        controller.pause().resume();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper lets anything the click queued run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An absent key reads as true, so a lock that was never written counts as locked.
     */
    boolean storedLocked() {
        return controller.get().getSharedPreferences("mma", 0).getBoolean("isLocked", true);
    }

    @Test
    public void startReadsPmAndLetsFirstTry() {
        // The id and key come from the pm asset read at start; one content child and no dialog
        // mean the first run passed.
        assertEquals(12345, DianJinPlatform.appId);
        assertEquals("shell-demo-key", DianJinPlatform.appKey);
        assertEquals(1, ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void nonNumericIdFallsBack() {
        Facade.getInstance().id = "abc";
        // Swapping in system resources hides the pm asset, so the preset id "abc" stays, fails as
        // a number and init falls back to the default id and key checked below.
        Facade.getInstance().init(new ContextWrapper(controller.get()) {
            @Override
            public Resources getResources() {
                return Resources.getSystem(); // no asset pm
            }
        });
        assertEquals(31595, DianJinPlatform.appId);
        assertEquals("YOUR_DIANJIN_APP_KEY", DianJinPlatform.appKey);
    }

    @Test
    public void trialOverAsksAndLaterFinishes() {
        // On a second resume the dialog cannot be cancelled, and its negative button finishes the
        // activity.
        AlertDialog dialog = resumeAgain();
        assertEquals("体验时间结束", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void unpaidOfferWallKeepsLock() {
        // The positive button opens the offer wall, which in the stub answers code 8 with no
        // money, so no reward is given, the lock stays stored and the next resume asks again.
        click(resumeAgain(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("无法奖励M币", ShadowToast.getTextOfLatestToast());
        assertTrue(storedLocked());
        assertNotNull(resumeAgain());
    }

    @Test
    public void paidAnswerUnlocks() {
        // Cases: (7, 0) shows no toast; (5, 50) shows the no-reward toast and keeps the lock; only
        // (7, 50) shows the success toast, clears the stored lock and lets the next resume pass
        // without a dialog.
        DianJinPlatform.listener.onAppActivatedResponse(7, 0f);
        assertNull(ShadowToast.getTextOfLatestToast());
        DianJinPlatform.listener.onAppActivatedResponse(5, 50f);
        assertEquals("无法奖励M币", ShadowToast.getTextOfLatestToast());
        assertTrue(storedLocked());
        DianJinPlatform.listener.onAppActivatedResponse(7, 50f);
        assertEquals("应用解锁成功", ShadowToast.getTextOfLatestToast());
        assertFalse(storedLocked());
        assertNull(resumeAgain());
    }

    @Test
    public void destroyReleasesDianJin() {
        // Full teardown must reach the SDK's destroy, which clears the listener that setup
        // registered.
        controller.pause().stop().destroy();
        assertNull(DianJinPlatform.listener);
    }
}
