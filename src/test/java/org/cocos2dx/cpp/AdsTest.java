/*
 * Robolectric tests of the ads as the game sees them, driven through AppActivity's static entry
 * points and AppRun's helpers. Because each entry point only queues its work, every step is
 * followed by idle() or waitFor() before anything is checked. The tests compare f_2.sent before
 * and after a step to tell whether another ad request went out. They read the banner's visibility
 * and the last scale the game was given to check layout, and use online() to cut or restore the
 * network.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.s;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppRun {
    /**
     * 1 - 50/470 is about 0.8936, the scale expected once the banner has a height; it is compared
     * within 1e-4.
     */
    private static final float LAID_OUT_SCALE = 1f - 50f / 470f;

    @Test
    public void startShowsTheLoadedBannerAndScalesTheGame() {
        start();
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(LAID_OUT_SCALE, lastScale(), 1e-4);
    }

    @Test
    public void theGameHidesAndShowsTheBanner() {
        start();
        // Two rounds, so hiding and showing must keep working after the first round and not just
        // once.
        for (int i = 0; i < 2; i++) {
            AppActivity.hideBannerAd();
            assertEquals(View.INVISIBLE, banner().getVisibility());
            assertEquals(1f, lastScale(), 0);
            AppActivity.showBannerAd();
            assertEquals(View.VISIBLE, banner().getVisibility());
            assertEquals(LAID_OUT_SCALE, lastScale(), 1e-4);
        }
    }

    @Test
    public void aBannerWithNoHeightYetScalesTheGameTo90Percent() {
        // create() alone runs no layout pass, so the banner still has height 0 and the scale falls
        // back to 0.9; settleBanner then waits out the banner's Timer.
        activity = Robolectric.buildActivity(AppActivity.class).create().get();
        game = Shadow.extract(activity);
        idle();
        assertEquals(0, banner().getHeight());
        assertEquals(0.9f, lastScale(), 0);
        settleBanner();
    }

    @Test
    public void aBannerThatFailsToLoadIsHidden() {
        int sent = f_2.sent;
        activity = Robolectric.buildActivity(AppActivity.class).create().get();
        game = Shadow.extract(activity);
        while (f_2.sent == sent) shadowOf(Looper.getMainLooper()).runOneTask();
        online(false);
        idle();
        assertEquals(View.INVISIBLE, banner().getVisibility());
        assertEquals(1f, lastScale(), 0);
    }

    @Test
    public void offlineTheBannerWaitsAndLoadsOnceOnline() {
        online(false);
        int sent = f_2.sent;
        start();
        // Offline at start, nothing is sent and no scale is reported; once online, exactly one
        // request follows.
        assertEquals(sent, f_2.sent);
        assertTrue(game.scales.isEmpty());
        online(true);
        waitFor(() -> f_2.sent > sent);
        assertEquals(sent + 1, f_2.sent);
        assertEquals(LAID_OUT_SCALE, lastScale(), 1e-4);
        settleBanner();
    }

    private static void clearRequestConfiguration() {
        // Resets the static request configuration with -1 and a null string, so a value left by
        // start() or an earlier test cannot satisfy the check.
        MobileAds.a(MobileAds.a().c().a(-1).a((String) null).a());
    }

    @Test
    public void theAdsAreChildDirected() {
        clearRequestConfiguration();
        start();
        assertEquals(1, MobileAds.a().childDirectedTag);
    }

    @Test
    public void theContentRatingFollowsTheFlagsInOrder() {
        start();
        // Cleared after start(), so only the GoogleAdActivity objects built in this test set the
        // values checked.
        clearRequestConfiguration();
        activity.isADContentRating_General = activity.isADContentRating_ParentalGuidance = true;
        activity.isADContentRating_Teen = activity.isADContentRating_MatureAudience = true;
        // With isAdForKids still true, all four rating flags together are expected to leave the
        // maximum rating unset.
        new GoogleAdActivity(activity);
        assertEquals(1, MobileAds.a().childDirectedTag);
        assertNull(MobileAds.a().maxAdContentRating);
        activity.isAdForKids = false;
        String[] ratings = {"G", "PG", "T", "MA"};
        // Each pass expects the first flag still set, in the order G, PG, T, MA, to decide the
        // rating, then clears that flag, so the next pass moves one step down.
        for (String rating : ratings) {
            new GoogleAdActivity(activity);
            assertEquals(rating, MobileAds.a().maxAdContentRating);
            switch (rating) {
                case "G": activity.isADContentRating_General = false; break;
                case "PG": activity.isADContentRating_ParentalGuidance = false; break;
                case "T": activity.isADContentRating_Teen = false; break;
                default: activity.isADContentRating_MatureAudience = false;
            }
        }
        s before = MobileAds.a();
        new GoogleAdActivity(activity);
        // With every flag cleared, building another GoogleAdActivity is expected to leave the very
        // same configuration object in place.
        assertSame(before, MobileAds.a());
    }

    @Test
    public void anInterstitialLoadsOnceShowsHidingTheBannerAndIsReplaced() {
        start();
        // Showing before any request must change nothing: the banner stays visible.
        AppActivity.showInterstitialAd();
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        int sent = f_2.sent;
        for (int i = 1; i <= 2; i++) {
            AppActivity.requestInterstitialAd();
            idle();
            AppActivity.requestInterstitialAd();
            idle();
            // Two requests per pass add only one send; showing then hides the banner and restores
            // the scale to 1, and the next pass sends a fresh request.
            assertEquals(sent + i, f_2.sent);
            AppActivity.showInterstitialAd();
            idle();
            assertEquals(View.INVISIBLE, banner().getVisibility());
            assertEquals(1f, lastScale(), 0);
            AppActivity.showBannerAd();
        }
    }

    @Test
    public void eachRewardedVideoRewardsTheGameOnce() {
        start();
        for (int i = 1; i <= 2; i++) {
            AppActivity.requestRewardedVideoAd();
            idle();
            AppActivity.showRewardedVideoAd();
            idle();
            // The game's reward count is expected to rise by one per shown video, never by two.
            assertEquals(i, game.rewardedVideoCompleted);
            assertEquals(View.INVISIBLE, banner().getVisibility());
        }
    }

    @Test
    public void offlineNoFullScreenAdIsRequested() {
        start();
        online(false);
        // Offline, neither the interstitial request nor the rewarded request is expected to send
        // anything.
        int sent = f_2.sent;
        AppActivity.requestInterstitialAd();
        AppActivity.requestRewardedVideoAd();
        idle();
        assertEquals(sent, f_2.sent);
    }
}
