/*
 * Runs the home screen and holds the ad settings the other screens read. Loading the class loads
 * the native library. onCreate initializes Unity Ads, reports ad errors and loads the interstitial
 * placement named by Inter. It then wires four images so each click first shows that interstitial
 * and then starts an activity: a share chooser, one of two store pages, or ActivityList. onResume
 * takes back the banner listener and requests a banner, and back opens a confirmation dialog.
 */
package com.pelradex.bijlibill;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class MainActivity extends AppCompatActivity {
    private View bannerView;
    private ImageView fshare;
    private ImageView more;
    private ImageView press;
    private ImageView rate;

    static {
        // Runs once, when the class is first loaded; if the library cannot be found, loadLibrary
        // throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("native-lib");
    }

    /**
     * These public static fields are read by ActivityList and SubCatAdapter as well, so changing
     * one changes every screen that uses it.
     */
    public static String unityGameID = "YOUR_UNITY_GAME_ID";
    public static String Banner = "banner";
    public static String Inter = "intertirial";
    /**
     * Unboxed in both activities, so setting it to null makes their onCreate
     * throw NullPointerException.
     */
    public static Boolean testMode = false;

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
            MainActivity.this.bannerView = view;
            ((ViewGroup) MainActivity.this.findViewById(R.id.bannerBottom)).removeView(view);
            ((ViewGroup) MainActivity.this.findViewById(R.id.bannerBottom)).addView(view);
        }

        @Override
        public void onUnityBannerUnloaded(String str) {
            MainActivity.this.bannerView = null;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        UnityAds.initialize(this, unityGameID, testMode);
        UnityAds.setListener(new IUnityAdsExtendedListener() {
            public void onUnityAdsClick(String str) {
            }

            public void onUnityAdsFinish(String str, UnityAds.FinishState finishState) {
            }

            public void onUnityAdsPlacementStateChanged(String str, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState2) {
            }

            public void onUnityAdsReady(String str) {
            }

            public void onUnityAdsStart(String str) {
            }

            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str) {
                // Every ads error shows a short toast with the error name.
                Toast.makeText(MainActivity.this, "fail " + unityAdsError, Toast.LENGTH_SHORT).show();
            }
        });
        // Requested once per onCreate, ahead of the clicks that show it.
        UnityAds.load(Inter);
        this.fshare = (ImageView) findViewById(R.id.share);
        this.more = (ImageView) findViewById(R.id.more);
        this.rate = (ImageView) findViewById(R.id.rate);
        this.fshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.show(MainActivity.this, MainActivity.Inter);
                // Builds a plain-text message that embeds this app's package name in a store link,
                // and wraps it in a chooser so the user picks the target app.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Check out every state bijli bill using this app \n \nhttps://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName() + "\n \ninstall, rate as and fshare this application \n \nLearn more by Bijli Bill");
                MainActivity.this.startActivity(Intent.createChooser(intent, "Share Via"));
            }
        });
        this.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.show(MainActivity.this, MainActivity.Inter);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                MainActivity.this.startActivity(intent);
            }
        });
        this.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike share and more, this click goes through showInter, which casts its
                // Context to Activity; MainActivity.this meets that need.
                MainActivity.showInter(MainActivity.this);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()));
                MainActivity.this.startActivity(intent);
            }
        });
        this.press = (ImageView) findViewById(R.id.press);
        this.press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.showInter(MainActivity.this);
                Intent intent = new Intent(MainActivity.this, ActivityList.class);
                MainActivity.this.startActivity(intent);
            }
        });
        // Checked once per creation, so a connection lost later shows no message.
        checkConnection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner listener is one for the whole app, and ActivityList sets its own: take it
        // back before loading this screen's banner.
        UnityBanners.setBannerListener(new UnityBannerListener());
        // Each resume requests a fresh banner, which the listener just installed moves into
        // bannerBottom.
        showBanner(this);
    }

    public static void showInter(Context context) {
        // The cast throws ClassCastException if context is not an Activity, such as an application
        // context.
        UnityAds.show((Activity) context, Inter);
    }

    public static void showBanner(Activity activity) {
        UnityBanners.loadBanner(activity, Banner);
    }

    protected boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline; a network that is still connecting counts as online.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void checkConnection() {
        if (!isOnline()) {
            // Only warns: nothing is retried or turned off while offline.
            Toast.makeText(this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    // Asks for confirmation before leaving instead of finishing right away.
    @Override
    public void onBackPressed() {
        // A new Dialog is built on every back press, so its buttons are bound afresh each time.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.logout);
        // The back key and taps outside cannot dismiss it, so one of the three buttons must be
        // pressed.
        dialog.setCancelable(false);
        // A transparent window, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        Button rateButton = (Button) dialog.findViewById(R.id.btn_rate);
        dialog.show();
        ((Button) dialog.findViewById(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before finish keeps the dialog window from staying attached to an
                // activity that is closing.
                dialog.dismiss();
                MainActivity.this.finish();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's store page and then exits in the same way as the submit button.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()));
                MainActivity.this.startActivity(intent);
                dialog.dismiss();
                MainActivity.this.finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog; the activity keeps running.
                dialog.dismiss();
            }
        });
    }
}
