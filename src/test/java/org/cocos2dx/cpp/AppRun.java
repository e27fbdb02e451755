package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts AppActivity as the launcher does and lets the main thread answer, as the app's host would. */
abstract class AppRun {
    ActivityController<AppActivity> controller;
    AppActivity activity;
    ShadowAppActivity game;

    @Before
    public void checkConnectionAtOnce() {
        // The connection check's background step runs in the caller, so its answer is queued at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    AppActivity start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        game = Shadow.extract(activity);
        idle();
        settleBanner();
        return activity;
    }

    /** A loaded banner shows itself again from a Timer one second later: waited out, so that no Timer outlives its test. */
    void settleBanner() {
        if (!game.scales.isEmpty()) waitFor(() -> game.scales.size() > 1);
    }

    /** Lets the main thread answer until done, as the app's host would, for ten seconds at most. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    View banner() {
        return activity.getWindow().getDecorView().findViewWithTag(1001);
    }

    float lastScale() {
        return game.scales.get(game.scales.size() - 1);
    }
}
