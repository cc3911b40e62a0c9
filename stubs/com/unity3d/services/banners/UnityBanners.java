// Stand-in for the Unity Ads SDK's banners: each activity gets one placeholder banner, a solid bar
// with the word "Ad", handed to the one listener on every load.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class UnityBanners {
    private static IUnityBannerListener listener;
    private static final Map<Activity, View> banners = new WeakHashMap<>();

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        View banner = banners.get(activity);
        if (banner == null) {
            TextView bar = new TextView(activity);
            bar.setText("Ad");
            bar.setGravity(Gravity.CENTER);
            bar.setTextColor(Color.WHITE);
            bar.setBackgroundColor(Color.DKGRAY);
            bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (50 * activity.getResources().getDisplayMetrics().density)));
            banner = bar;
            banners.put(activity, banner);
        }
        if (listener != null) {
            listener.onUnityBannerLoaded(placementId, banner);
        }
    }
}
