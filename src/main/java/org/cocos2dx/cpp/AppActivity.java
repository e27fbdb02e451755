/*
 * Hosts the game and the helpers it reaches. onCreate records the screen size, stores this
 * activity and a new GoogleAdActivity in static fields, and places the banner view that
 * GoogleAdActivity builds at the bottom of a FrameLayout. The static entry points below rely on
 * those two fields and hand each ad, share or save request to the UI thread. Pausing schedules an
 * LNotification reminder and resuming cancels it. The back key opens the exit popup through
 * GoogleAdActivity, guarded by a flag that only reSetExitPopupFlag clears.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The start of the app. The game's C++ side reaches the helpers through the static methods below,
 * each of which runs on the UI thread, and implements the three native methods.
 */
public class AppActivity extends Activity {
    /**
     * Filled from the default display's metrics in onCreate and zero before it; being static, they
     * hold the values of the latest created activity.
     */
    public static int winSizeWidth  = 0;
    public static int winSizeHeight = 0;
    public static String myURL = "https://example.com/counting-game";

    /**
     * Both are set in onCreate, and every static entry point dereferences them, so none of those
     * may be called before the first onCreate.
     */
    private static AppActivity      _appActivity        = null;
    private static GoogleAdActivity _googleAdActivity   = null;

    // The game is for children, so its ads are child-directed.
    public boolean isAdForKids                          = true;
    /**
     * Read when a GoogleAdActivity is built from this activity: the ad tests expect no maximum
     * rating while isAdForKids is true, and otherwise the first true flag, in declaration order,
     * to pick it.
     */
    public boolean isADContentRating_General            = false;
    public boolean isADContentRating_ParentalGuidance   = false;
    public boolean isADContentRating_Teen               = false;
    public boolean isADContentRating_MatureAudience     = false;

    public apkTYPE apkType = apkTYPE.PLAY;
    private boolean isExitPopupShown = false;

    public enum apkTYPE { PLAY }

    public enum PERMISSION_REQUESTED_FOR { SAVE }

    public native void callCPPScaleMyView( float scale );
    public native void callCPPSetRewardedVideoCompleted();
    public native void callCPPCallBackOnKeyBack();

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        _appActivity = this;

        // Read before the GoogleAdActivity is constructed, so winSizeWidth and winSizeHeight are
        // already set by then.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        winSizeWidth  = metrics.widthPixels;
        winSizeHeight = metrics.heightPixels;

        _googleAdActivity = new GoogleAdActivity(this);

        FrameLayout layout = new FrameLayout(this);
        layout.addView( _googleAdActivity.initBannerAd(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL) );
        setContentView(layout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With cancelling in onResume, the reminder stays pending only while the activity is
        // paused.
        LNotification.scheduleLocalNotification(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LNotification.unscheduleLocalNotification(this);
    }

    @Override
    public void onBackPressed() {
        // Further back presses do nothing until reSetExitPopupFlag clears the flag; super is never
        // called, so back alone does not finish the activity.
        if ( isExitPopupShown ) return;
        isExitPopupShown = true;
        _googleAdActivity.showNativeAd();
    }

    public void reSetExitPopupFlag() {
        isExitPopupShown = false;
    }

    public boolean checkPermission( PERMISSION_REQUESTED_FOR requestedFor ) {
        // The check covers WRITE_EXTERNAL_STORAGE whatever requestedFor is.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission( PERMISSION_REQUESTED_FOR requestedFor ) {
        // The enum ordinal becomes the request code, so SAVE asks with code 0.
        ActivityCompat.requestPermissions(this,
                new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestedFor.ordinal());
    }

    // Called from the game's thread (and from the banner's Timer): the views change on the UI thread.
    public static void showBannerAd() {
        // The flag is written at once on the calling thread, ahead of the queued view change.
        _googleAdActivity.isBannerAdShow = true;
        _appActivity.runOnUiThread(() -> _googleAdActivity.showBannerAdGA());
    }

    public static void hideBannerAd() {
        _googleAdActivity.isBannerAdShow = false;
        _appActivity.runOnUiThread(() -> _googleAdActivity.hideBannerAdGA());
    }

    public static void requestInterstitialAd() {
        _appActivity.runOnUiThread(() -> _googleAdActivity.requestInterstitialAd());
    }

    public static void showInterstitialAd() {
        _appActivity.runOnUiThread(() -> _googleAdActivity.showInterstitialAd());
    }

    public static void requestRewardedVideoAd() {
        _appActivity.runOnUiThread(() -> _googleAdActivity.requestRewardedVideoAd());
    }

    public static void showRewardedVideoAd() {
        _appActivity.runOnUiThread(() -> _googleAdActivity.showRewardedVideoAd());
    }

    public static void shareImage( String path ) {
        // Each call builds its own ShareActivity on the UI thread.
        _appActivity.runOnUiThread(() ->
                new ShareActivity(_appActivity).OnClickShare(path, ShareActivity.WHAT_TO_SHARE.SHAREIMAGE));
    }

    public static void shareIcon() {
        _appActivity.runOnUiThread(() ->
                new ShareActivity(_appActivity).OnClickShare(null, ShareActivity.WHAT_TO_SHARE.SHAREICON));
    }

    public static void saveToGallery( String path ) {
        _appActivity.runOnUiThread(() -> new SaveToGallery(_appActivity).OnClickSaveToGallery(path));
    }
}
