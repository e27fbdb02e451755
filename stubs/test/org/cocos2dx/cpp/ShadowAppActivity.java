package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's C++ side under Robolectric: it implements AppActivity's native methods by recording what reached the game. */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    public final List<Float> scales = new ArrayList<>();
    public int rewardedVideoCompleted = 0;
    public int keyBack = 0;

    @Implementation
    protected void callCPPScaleMyView(float scale) {
        scales.add(scale);
    }

    @Implementation
    protected void callCPPSetRewardedVideoCompleted() {
        rewardedVideoCompleted++;
    }

    @Implementation
    protected void callCPPCallBackOnKeyBack() {
        keyBack++;
    }
}
