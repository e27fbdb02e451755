package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.v;

/** Stand-in for the ads SDK's native ad (an ad service, not served): its assets, null where the ad has none. */
public final class b {
    private final String headline, body, callToAction, price, store, advertiser;
    private final a_2 icon;
    private final Double starRating;
    private final d mediaContent;
    /** How many ads k() released, for a run to read. */
    public static int destroyed = 0;

    public b(String headline, String body, String callToAction, a_2 icon, String price, String store,
             Double starRating, String advertiser, d mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
        this.mediaContent = mediaContent;
    }

    public String h() { return headline; }

    public String f() { return body; }

    public String g() { return callToAction; }

    public a_2 c() { return icon; }

    public String i() { return price; }

    public String j() { return store; }

    public Double d() { return starRating; }

    public String e() { return advertiser; }

    public d a() { return mediaContent; }

    public void k() {
        destroyed++;
    }

    /** Told when a native ad has loaded. */
    public interface c {
        void a(b nativeAd);
    }

    /** An image asset. */
    public static final class a_2 {
        private final Drawable drawable;

        public a_2(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() { return drawable; }
    }

    /** The media content: a video (with its controller) or a still image. */
    public static final class d {
        private final boolean hasVideo;
        private final v videoController = new v();

        public d(boolean hasVideo) {
            this.hasVideo = hasVideo;
        }

        public boolean b() { return hasVideo; }

        public v a() { return videoController; }
    }
}
