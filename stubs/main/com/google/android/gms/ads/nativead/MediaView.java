package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the ads SDK's media view (an ad service, not served): it holds the media content and draws nothing. */
public class MediaView extends FrameLayout {
    public b.d mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(b.d mediaContent) {
        this.mediaContent = mediaContent;
    }
}
