/*
 * Lists the rows of Array.bills through SubCatAdapter and shows a Unity Ads banner at the bottom
 * of the screen. onCreate initializes the ads SDK with the game ID and test flag held in
 * MainActivity, installs this screen's banner listener and binds the list. Each onResume then
 * requests a banner, and the listener places the loaded view in the bannerBottom container.
 */
package com.pelradex.bijlibill;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class ActivityList extends AppCompatActivity {
    SubCatAdapter adapter;
    String[][] array;
    View bannerView;
    ImageView imgback;
    ListView liststate;
    TextView txttitle;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        UnityAds.initialize(this, MainActivity.unityGameID, MainActivity.testMode);
        // Banner callbacks go to one listener at a time, so installing this one makes loaded
        // banners land in this screen's layout rather than MainActivity's.
        UnityBanners.setBannerListener(new UnityBannerListener());
        this.imgback = (ImageView) findViewById(R.id.imgback);
        this.imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityList.this.onBackPressed();
            }
        });
        this.array = Array.bills;
        this.liststate = (ListView) findViewById(R.id.liststate);
        this.adapter = new SubCatAdapter(this, this.array);
        this.liststate.setAdapter(this.adapter);
    }

    private class UnityBannerListener implements IUnityBannerListener {
        @Override
        public void onUnityBannerClick(String str) {
        }

        @Override
        public void onUnityBannerError(String str) {
        }

        @Override
        public void onUnityBannerHide(String str) {
        }

        @Override
        public void onUnityBannerShow(String str) {
        }

        @Override
        public void onUnityBannerLoaded(String str, View view) {
            // Removing first means that when the SDK hands back a view already inside
            // bannerBottom, addView does not meet a child that still has a parent, which it
            // rejects with an exception.
            ActivityList.this.bannerView = view;
            ((ViewGroup) ActivityList.this.findViewById(R.id.bannerBottom)).removeView(view);
            ((ViewGroup) ActivityList.this.findViewById(R.id.bannerBottom)).addView(view);
        }

        @Override
        public void onUnityBannerUnloaded(String str) {
            ActivityList.this.bannerView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A banner is requested on every resume, not only the first, and each load goes through
        // the listener above.
        showBanner(this);
    }

    public static void showBanner(Activity activity) {
        UnityBanners.loadBanner(activity, MainActivity.Banner);
    }
}
