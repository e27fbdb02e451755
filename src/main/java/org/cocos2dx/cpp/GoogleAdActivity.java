/*
 * Manages banner, interstitial, rewarded and native ads for an AppActivity through the Mobile Ads
 * SDK. The constructor runs SDK setup and the content-rating configuration. initBannerAd creates
 * the banner, whose loading waits on an internet check and whose listener sets isBannerAdLoaded,
 * which gates showing and new requests. Interstitial and rewarded ads each sit in one field:
 * requests fill it only while it is empty and online, and show callbacks clear it. showNativeAd
 * puts a loaded native ad into the exit dialog, with plain dialogs offline or on failure.
 */
package org.cocos2dx.cpp;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gamecrush.kidsnumberslearningcountingandtracing.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.i_2;
import com.google.android.gms.ads.j.c;
import com.google.android.gms.ads.j.d;
import com.google.android.gms.ads.l_2;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.b;
import com.google.android.gms.ads.v;
import com.google.android.gms.ads.w;

import java.util.Objects;

public class GoogleAdActivity {
    AppActivity _appActivity = null;

    /**
     * Null until initBannerAd runs; hide, show and request all return early while it is null.
     */
    private i_2     bannerAdView                = null;


    /**
     * Changed only by the banner listener: true after a load, false after a failure.
     */
    private boolean isBannerAdLoaded            = false;
    /**
     * When false, a loaded banner stays hidden, because both showBannerAdGA and the load callback
     * check it.
     */
    public  boolean isBannerAdShow              = true;
    public  int     bannerAdViewTag             = 1001;

    /**
     * Holds one loaded interstitial or null; non-null blocks requestInterstitialAd, and the show
     * callbacks set it back to null.
     */
    private     com.google.android.gms.ads.g.a_2             _interstitialAd    = null;
    /**
     * Rewarded counterpart of _interstitialAd, following the same request and clear rules.
     */
    private     c                   _rewardedAd        = null;
    /**
     * Latest native ad shown; k() is called on it before a newer one replaces it.
     */
    private     b                    _nativeAd           = null;

    /**
     * Building an instance runs initialize(), so SDK setup and the request configuration are done
     * before any load through this object.
     */
    public GoogleAdActivity( AppActivity appActivity ) {
        _appActivity        = appActivity;

        initialize();
    }

    /**
     * Turns the screen width from pixels into density-independent units for the adaptive size; for
     * example, 1080 px at density 2.75 gives (int) 392.7, which is 392.
     */
    private g_2 getAdSize() {
        Display display = _appActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return g_2.a(_appActivity, adWidth);
    }

    /**
     * Binds each layout slot to adView, fills it from nativeAd and hides slots whose asset is
     * null. Body, button, price, store, stars and advertiser go INVISIBLE and keep their space,
     * while a missing icon goes GONE. Every slot is passed to requireNonNull on both branches, so
     * a layout without any of these ids throws NullPointerException.
     */
    private void populateNativeAdView( b nativeAd, NativeAdView adView ) {
        adView.setMediaView( adView.findViewById(R.id.ad_media) );

        adView.setHeadlineView( adView.findViewById(R.id.ad_headline) );
        adView.setBodyView( adView.findViewById(R.id.ad_body) );
        adView.setCallToActionView( adView.findViewById(R.id.ad_call_to_action) );
        adView.setIconView( adView.findViewById(R.id.ad_app_icon) );
        adView.setPriceView( adView.findViewById(R.id.ad_price) );
        adView.setStarRatingView( adView.findViewById(R.id.ad_stars) );
        adView.setStoreView( adView.findViewById(R.id.ad_store) );
        adView.setAdvertiserView( adView.findViewById(R.id.ad_advertiser) );

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.h());

        Objects.requireNonNull(adView.getMediaView()).setMediaContent(nativeAd.a());

        if ( nativeAd.f() == null ) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.f());
        }

        if ( nativeAd.g() == null ) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.g());
        }

        if ( nativeAd.c() == null ) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable( nativeAd.c().a() );
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if ( nativeAd.i() == null ) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.i());
        }

        if ( nativeAd.j() == null ) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.j());
        }

        if ( nativeAd.d() == null ) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(nativeAd.d().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if ( nativeAd.e() == null ) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.e());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd( nativeAd );

        // Register video lifecycle callbacks only when the media content has a video.
        if (Objects.requireNonNull(nativeAd.a()).b()) {
            // Each override only calls super, so this registration adds no behaviour of its own.
            nativeAd.a().a().a(
                new v.a_2() {
                    @Override
                    public void a() { super.a(); }
                    @Override
                    public void a(boolean var1) { super.a(var1); }
                    @Override
                    public void b() { super.b(); }
                    @Override
                    public void c() { super.c(); }
                    @Override
                    public void d() { super.d(); }
                }
            );
        }
    }

    /**
     * Checks connectivity through CheckInternet; success requests the banner, and failure
     * schedules this method again.
     */
    void checkInternetConnectionBanner(){
        new CheckInternet(_appActivity, new CheckInternet.OnConnectionCallback() {
            @Override
            public void onConnectionSuccess() {
                // requestBannerAdGA still returns early once a banner is loaded, so a success
                // after that sends no second request.
                requestBannerAdGA();
            }

            @Override
            public void onConnectionFail(String msg) {
                // Offline, this retries every 5 seconds with no limit, each time from a new Timer
                // thread that ends once it has fired.
                java.util.Timer timer = new java.util.Timer();
                timer.schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                // The rerun starts on the Timer's thread, not on the thread that
                                // first called this method.
                                checkInternetConnectionBanner();
                            }
                        },
                        5000
                );
            }
        } ).execute();
    }

    /**
     * Ends with the banner INVISIBLE, so it keeps its layout space, and asks native code to scale
     * the game view back to 1.
     */
    public void hideBannerAdGA(){
        if ( bannerAdView == null ) return;

        bannerAdView.setVisibility( View.GONE );
        bannerAdView.setVisibility( View.INVISIBLE );
        _appActivity.callCPPScaleMyView( 1 );
    }

    /**
     * Creates and configures the banner, starts the connectivity check that leads to the load, and
     * returns the view; the load finishes later through the listener.
     */
    public i_2 initBannerAd(){
        bannerAdView = new i_2(_appActivity);
        bannerAdView.setTag(bannerAdViewTag);

        // Portrait windows, narrower than tall, get the adaptive size from getAdSize; others,
        // including square ones, use g_2.a.
        if( AppActivity.winSizeWidth < AppActivity.winSizeHeight )
        {
            bannerAdView.setAdSize( getAdSize() );
        }else {
            bannerAdView.setAdSize(g_2.a);
        }

        bannerAdView.setAdUnitId( _appActivity.getString(R.string.BannerAdIDs) );

        bannerAdView.setAdListener(new c_2() {

            // A failed load marks the banner not loaded and hides it. Nothing here retries, but
            // isBannerAdLoaded being false lets a later requestBannerAdGA call load again.
            @Override
            public void a(m error) {
                super.a(error);
                isBannerAdLoaded = false;
                hideBannerAdGA();
            }

            // A load shows the banner when isBannerAdShow allows it, then one second later calls
            // AppActivity.showBannerAd from a Timer thread.
            @Override
            public void c() {
                super.c();
                isBannerAdLoaded = true;
                if ( true == isBannerAdShow ){
                    showBannerAdGA(); //it will call callCPPScaleMyView
                    new java.util.Timer().schedule(
                            new java.util.TimerTask() {
                                @Override
                                public void run() {
                                    AppActivity.showBannerAd();
                                }
                            },
                            1000
                    );
                }
            }

        });

        checkInternetConnectionBanner();

        return bannerAdView;
    }

    /**
     * Starts the SDK with an empty completion callback, then picks one rating. The kids flag comes
     * first, else the first true of General, ParentalGuidance, Teen and MatureAudience; with none
     * set, it returns before applying any configuration.
     */
    public void initialize()
    {
        MobileAds.a(_appActivity, initializationStatus -> {
        });

        //COPPA and additionally child direct Ad setting
        // set MaxAdContentRating for non child ads
        com.google.android.gms.ads.s.a_2 rcb = null;//request configuration Builder
        if( true == _appActivity.isAdForKids ) {
            rcb = MobileAds.a().c().a(1);
        }else if( true == _appActivity.isADContentRating_General ) {
            rcb = MobileAds.a().c().a("G");
        }else if( true == _appActivity.isADContentRating_ParentalGuidance ) {
            rcb = MobileAds.a().c().a("PG");
        } else if( true == _appActivity.isADContentRating_Teen ) {
            rcb = MobileAds.a().c().a("T");
        } else if( true == _appActivity.isADContentRating_MatureAudience ) {
            rcb = MobileAds.a().c().a("MA");
        } else {
            return;
        }

        // rcb is non-null here, because the only branch that leaves it null returned above.
        MobileAds.a( rcb.a() );
    }

    /**
     * isBannerAdLoaded goes back to false only after a failed load, so once a banner is loaded,
     * requests stop until a failure.
     */
    public void requestBannerAdGA(){
        if (  true == isBannerAdLoaded ) return;
        if( null == bannerAdView ) return;

        f_2 adRequest = new f_2.a_2().a();

        bannerAdView.a(adRequest);
    }

    /**
     * Does nothing unless a banner is loaded, allowed and created; otherwise it shows the banner
     * and scales the game view.
     */
    public void showBannerAdGA(){
        if ( !isBannerAdLoaded || !isBannerAdShow ) return;
        if ( bannerAdView == null ) return;

        bannerAdView.setVisibility( View.GONE );
        bannerAdView.setVisibility( View.VISIBLE );

        // Shrink the game view by the banner's share of the screen height.
        int height = bannerAdView.getHeight();
        // Example: a 150 px banner on a 1920 px window gives 1 - 150/1920 = 0.921875, which is
        // passed on. Before layout the height is 0, clamped to 1, giving about 0.9995, which is
        // over 0.95 and so is sent as 0.9.
        float scale = 1.0f - (float) (height < 1 ? 1 : height) / AppActivity.winSizeHeight;
        _appActivity.callCPPScaleMyView( scale > 0.95f ? 0.9f : scale );
    }

    // Full Screen Ads
    public void requestInterstitialAd(){
        // A held ad blocks a new load, and offline nothing is requested and no retry is set up.
        if ( _interstitialAd != null ) return;
        if( new InternetConnection().isConnectedToInternet(_appActivity) )
            requestInterstitialAdCall();
    }

    /**
     * Loads with no held-ad or connection check; the callback stores the ad, or null on failure,
     * which lets the next request try again.
     */
    public void requestInterstitialAdCall(){
        f_2 adRequest = new f_2.a_2().a();
        com.google.android.gms.ads.g.a_2.a(
            _appActivity,
            _appActivity.getString(R.string.InterstitialAdIDs),
            adRequest, new com.google.android.gms.ads.g.b() {
                @Override
                public void a(m adError) {
                    _interstitialAd = null;
                }

                @Override
                public void a(com.google.android.gms.ads.g.a_2 interstitialAd) {
                    _interstitialAd = interstitialAd;
                }
            }
        );
    }

    /**
     * Sets the callbacks before presenting: a(), a(adError) and b() each clear _interstitialAd,
     * and b() also hides the banner. Nothing here requests a replacement.
     */
    public void showInterstitialAd(){
        if ( _interstitialAd == null ) return;

        _interstitialAd.a(new l_2() {
            @Override
            public void a() {
                _interstitialAd = null;
            }

            @Override
            public void a(com.google.android.gms.ads.a_2 adError) {
                _interstitialAd = null;
            }

            @Override
            public void d() { }

            @Override public void b() {
                AppActivity.hideBannerAd();
                _interstitialAd = null;
            }

        });

        // The field is still set when this returns; only the callbacks clear it.
        _interstitialAd.a(_appActivity);
    }

    public void requestRewardedVideoAd(){
        // Same gating as requestInterstitialAd: a held ad or no connection means no load.
        if (  _rewardedAd != null ) return;

        if(new InternetConnection().isConnectedToInternet(_appActivity) )
            requestRewardedVideoAdCall();
    }

    /**
     * A failure stores null, so a later requestRewardedVideoAd can load again.
     */
    public void requestRewardedVideoAdCall(){
        f_2 adRequest = new f_2.a_2().a();
        c.a(_appActivity, _appActivity.getString(R.string.RewardedVideoIDs), adRequest, new d() {
            @Override
            public void a(m adError) {
                _rewardedAd = null;
            }


            @Override
            public void a(c rewardedAd) {
                // Ad successfully loaded.
                _rewardedAd = rewardedAd;
            }
        });
    }

    /**
     * The callbacks mirror showInterstitialAd, clearing _rewardedAd and hiding the banner on b().
     */
    public void showRewardedVideoAd(){
        if ( _rewardedAd == null ) return;

        _rewardedAd.a(new l_2() {
            @Override
            public void a() {
                _rewardedAd = null;
            }

            @Override
            public void a(com.google.android.gms.ads.a_2 adError) {
                _rewardedAd = null;
            }

            @Override
            public void d() { }

            @Override public void b() {
                AppActivity.hideBannerAd();
                _rewardedAd = null;
            }

        });

        // Native code hears of completion only from this lambda given to the show call; the
        // callbacks above never notify it.
        _rewardedAd.a( _appActivity, rewardItem -> _appActivity.callCPPSetRewardedVideoCompleted() );
    }

    /**
     * Offline, exitGameDirect runs at once; online, the exit dialog comes later from a load
     * callback.
     */
    public void showNativeAd(){
        if( new InternetConnection().isConnectedToInternet(_appActivity) )
            showNativeAdCall();
        else {
            ExitGamePopup exitGamePopup = new ExitGamePopup( _appActivity);
            exitGamePopup.exitGameDirect();
        }
    }

    public void showNativeAdCall(){

        // These video options are wrapped into the native options given to the loader below.
        w videoOptions =
            new w.a_2()
                .a(false)
                .a();

        com.google.android.gms.ads.nativead.c adOptions =
            new com.google.android.gms.ads.nativead.c.a_2()
                .a(videoOptions)
                .a();

        final e_2 adLoader =
            new e_2.a_2( _appActivity, _appActivity.getString(R.string.NativeAdvancedIDs) )
                    .a(nativeAd -> {
                        // A load that completes while the activity is finishing is passed to k(),
                        // and nothing is shown.
                        if ( _appActivity.isFinishing() ) {
                            nativeAd.k();
                            return;
                        }

                        // k() is called on the previous native ad before it is replaced, so only
                        // one is held.
                        if( _nativeAd != null ) _nativeAd.k();

                        _nativeAd = nativeAd;
                        // Inflated without a parent; after filling, it becomes the custom view of
                        // exitGame(View), which hides the banner.
                        NativeAdView adView = (NativeAdView) _appActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                        populateNativeAdView( nativeAd, adView );

                        (new ExitGamePopup(_appActivity)).exitGame(adView);
                    })
                    .a(
                        new c_2() {
                            @Override
                            public void a() { }

                            // A failed load still shows the exit dialog, just without the ad view.
                            @Override
                            public void a(m adError) {
                                ExitGamePopup exitGamePopup = new ExitGamePopup( _appActivity);
                                exitGamePopup.exitGame();
                            }

                            @Override
                            public void b() { }

                            @Override
                            public void c() { }

                            @Override
                            public void d() { }

                            @Override
                            public void e() { }
                        }
                    )
                    .a(adOptions)
                    .a();

        // Starts the load with a default request; the dialog appears from the success or the
        // failure callback, and not at all if the activity is finishing.
        adLoader.a( new f_2.a_2().a() );
    }
}
