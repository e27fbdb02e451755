/*
 * Robolectric tests of the exit popup that the back key opens through GoogleAdActivity. Online,
 * the popup is expected to carry the native ad's fields and hide the banner; Yes is expected to
 * release the ad and raise game.keyBack. If the ad fails to load, the same title appears without
 * the ad's views. Offline at the time of the press, a plain dialog titled "Exit Game" opens
 * instead. pressBack() insists that a new dialog is showing. leave() closes a dialog one of four
 * ways: No (0), the back key (1), cancel (2) or Yes (3).
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gamecrush.kidsnumberslearningcountingandtracing.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class ExitGamePopupTest extends AppRun {
    /**
     * The title of the online popup, with or without the ad's views.
     */
    private static final String TITLE = "Are you sure want to exit? You will lose your progress!";

    private AlertDialog pressBack() {
        AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Without this check, a dialog left over from an earlier press could pass as the new one.
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void leave(AlertDialog dialog, int way) {
        if (way == 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        else if (way == 1) dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        else if (way == 2) dialog.cancel();
        else dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlineTheDialogShowsTheNativeAdAndYesTellsTheGame() {
        start();
        activity.onBackPressed();
        // Two presses before idle() must still give a single dialog, which the exit-popup flag in
        // AppActivity ensures.
        activity.onBackPressed();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(TITLE, shadowOf(dialog).getTitle());
        assertEquals(View.INVISIBLE, banner().getVisibility());
        // The headline view is expected to show the NativeAdvancedIDs string, the icon to be
        // visible and the price to stay invisible.
        assertEquals(activity.getString(R.string.NativeAdvancedIDs),
                ((TextView) dialog.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ad_price).getVisibility());
        // No leaves the game's count at 0 and brings the banner back.
        leave(dialog, 0);
        assertEquals(0, game.keyBack);
        assertEquals(View.VISIBLE, banner().getVisibility());

        int destroyed = b.destroyed;
        leave(pressBack(), 3);
        // Yes is expected to release the native ad, raising b.destroyed by one, and to raise the
        // game's count to 1.
        assertEquals(destroyed + 1, b.destroyed);
        assertEquals(1, game.keyBack);
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void aNativeAdThatFailsToLoadStillOpensTheDialog() {
        start();
        activity.onBackPressed();
        // Going offline between the press and idle() makes the native ad load fail, yet a dialog
        // with the same title still opens, without ad views.
        online(false);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(TITLE, shadowOf(dialog).getTitle());
        assertNull(dialog.findViewById(R.id.ad_headline));
        leave(dialog, 3);
        assertEquals(1, game.keyBack);
    }

    @Test
    public void offlineTheDirectDialogOpens() {
        start();
        online(false);
        AlertDialog dialog = pressBack();
        // Offline already at the press, so the plain dialog opens with its own title and a
        // two-line message.
        assertEquals("Exit Game", shadowOf(dialog).getTitle());
        assertEquals("Are you sure want to exit?\nYou will lose your progress!", shadowOf(dialog).getMessage());
    }

    @Test
    public void everyWayOutButTheDirectYesLetsBackOpenTheDialogAgain() {
        start();
        // Each way of leaving the ad dialog must let the next press open a new dialog, as
        // pressBack asserts.
        for (int way = 0; way < 4; way++) leave(pressBack(), way);
        for (int way = 0; way < 4; way++) {
            // Each round fails the ad load, then restores the network before leaving, so the next
            // round can load an ad again.
            activity.onBackPressed();
            online(false);
            idle();
            online(true);
            leave((AlertDialog) ShadowDialog.getLatestDialog(), way);
        }
        online(false);
        // The plain dialog is left by No, back and cancel only; the final count of 2 comes from
        // the two Yes exits in the loops above.
        for (int way = 0; way < 3; way++) leave(pressBack(), way);
        pressBack();
        assertEquals(2, game.keyBack);
    }

    @Test
    public void aNativeAdArrivingWhileTheActivityFinishesIsReleased() {
        start();
        int destroyed = b.destroyed;
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.onBackPressed();
        // Finishing before the main thread runs: the arriving ad is expected to be released and no
        // dialog shown.
        activity.finish();
        idle();
        assertEquals(destroyed + 1, b.destroyed);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void absentAssetsAreHiddenAndTheIconCollapses() throws Exception {
        start();
        // Reflection reaches the private populateNativeAdView, so one inflated ad view can be
        // filled directly.
        Method populate = GoogleAdActivity.class.getDeclaredMethod("populateNativeAdView", b.class, NativeAdView.class);
        populate.setAccessible(true);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        populate.invoke(new GoogleAdActivity(activity),
                new b("Headline", null, null, null, null, null, null, null, new b.d(false)), adView);
        int[] texts = {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser};
        for (int id : texts) assertEquals(View.INVISIBLE, adView.findViewById(id).getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());
        // Filling the same view again with every asset must make them all visible again, not just
        // hide them once.
        populate.invoke(new GoogleAdActivity(activity), new b("Headline", "Body", "Go", new b.a_2(null), "1 $",
                "Store", 4.5, "Maker", new b.d(true)), adView);
        for (int id : texts) assertEquals(View.VISIBLE, adView.findViewById(id).getVisibility());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_app_icon).getVisibility());
    }
}
