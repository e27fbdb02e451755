/*
 * Shows exit confirmation dialogs over the AppActivity. exitGame and exitGame(View) hide the
 * banner, and every close path of their dialog clears the exit-popup flag and shows the banner
 * again; only Yes also calls callCPPCallBackOnKeyBack. exitGameDirect leaves the banner alone, and
 * its Yes finishes the activity and ends the process.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.gamecrush.kidsnumberslearningcountingandtracing.R;

public class ExitGamePopup {
    AppActivity _appActivity = null;

    public ExitGamePopup( AppActivity appActivity ) {
        _appActivity        = appActivity;
    }

    public void exitGame() {
        // While the activity is finishing no dialog is built, so the banner, the flag and native
        // code are all left untouched.
        if ( _appActivity.isFinishing() ) return;

        // Hidden here and shown again by whichever handler closes the dialog.
        _appActivity.hideBannerAd();

        AlertDialog.Builder builder = new AlertDialog.Builder(_appActivity);
        builder.setTitle("Are you sure want to exit? You will lose your progress!");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton("Yes", (di, i) -> {
            di.dismiss();
            _appActivity.reSetExitPopupFlag();
            AppActivity.showBannerAd();
            // Only Yes passes the back action on to native code; No, Back and cancel just restore
            // the flag and the banner.
            _appActivity.callCPPCallBackOnKeyBack();
        });
        builder.setNegativeButton("No", (di, i) -> {
            di.dismiss();
            _appActivity.reSetExitPopupFlag();
            AppActivity.showBannerAd();
        });

        // The listener gets every key event, down and up alike, and returns false so the dialog
        // still handles the key itself; the reset and banner call can therefore run more than once
        // for one Back press.
        builder.setOnKeyListener((di, i, event) -> {
            if ( i == KeyEvent.KEYCODE_BACK) {
                di.dismiss();
                _appActivity.reSetExitPopupFlag();
                AppActivity.showBannerAd();
            }
            return false;
        });

        builder.setOnCancelListener((di) -> {
            di.dismiss();
            _appActivity.reSetExitPopupFlag();
            AppActivity.showBannerAd();
        });

        builder.show();
    }

    /**
     * Same flow as exitGame(), with the given view set as the dialog's custom content.
     */
    public void exitGame(View myAd) {

        if ( _appActivity.isFinishing() ) return;

        _appActivity.hideBannerAd();

        AlertDialog.Builder builder = new AlertDialog.Builder(_appActivity);
        builder.setTitle("Are you sure want to exit? You will lose your progress!");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setView(myAd);

        builder.setPositiveButton("Yes", (di, i) -> {
            di.dismiss();
            _appActivity.reSetExitPopupFlag();
            AppActivity.showBannerAd();
            _appActivity.callCPPCallBackOnKeyBack();
        });

        builder.setNegativeButton("No", (di, i) -> {
            di.dismiss();
            _appActivity.reSetExitPopupFlag();
            AppActivity.showBannerAd();
        });

        builder.setOnKeyListener((di, i, event) -> {
            if ( i == KeyEvent.KEYCODE_BACK ) {
                di.dismiss();
                _appActivity.reSetExitPopupFlag();
                AppActivity.showBannerAd();
            }
            return false;
        });

        builder.setOnCancelListener((di) -> {
            di.dismiss();
            _appActivity.reSetExitPopupFlag();
            AppActivity.showBannerAd();
        });

        builder.show();
    }

    /**
     * Touches no banner, and its Yes calls finish() and then System.exit(0), so no native callback
     * runs on that path.
     */
    public void exitGameDirect(){

        if ( _appActivity.isFinishing() ) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(_appActivity);
        builder.setTitle("Exit Game");
        builder.setMessage("Are you sure want to exit?\nYou will lose your progress!");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton("Yes", (di, i) -> {
            di.dismiss();
            _appActivity.finish();
            System.exit(0);
        });

        builder.setNegativeButton("No", (di, i) -> {
            di.dismiss();
            _appActivity.reSetExitPopupFlag();
        });

        builder.setOnKeyListener((di, i, event) -> {
            if ( i == KeyEvent.KEYCODE_BACK ) {
                di.dismiss();
                _appActivity.reSetExitPopupFlag();
            }
            return false;
        });

        builder.setOnCancelListener((di) -> {
            di.dismiss();
            _appActivity.reSetExitPopupFlag();
        });

        builder.show();
    }
}
