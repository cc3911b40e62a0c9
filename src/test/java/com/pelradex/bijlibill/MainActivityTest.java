/*
 * Robolectric tests for the home screen: the launcher, its four image buttons and banner, and the
 * offline toast. They also cover the share, rate and more intents, the exit dialog on back, and
 * the ad-error toast. Clicks only queue intents, which the tests read back with
 * getNextStartedActivity, and toasts and dialogs are read through ShadowToast and ShadowDialog.
 */
package com.pelradex.bijlibill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store address that share, rate and the exit dialog's rate button must all point to.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.pelradex.bijlibill";

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherStartsHomeScreenWithBanner() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelradex.bijlibill");
        // Resolves the class the merged manifest names as launcher, to check it is MainActivity
        // itself.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        assertSame(MainActivity.class, launcher);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int id : new int[] {R.id.press, R.id.share, R.id.rate, R.id.more}) {
            assertTrue(activity.findViewById(id) instanceof ImageView);
        }
        ViewGroup banner = activity.findViewById(R.id.bannerBottom);
        // Exactly one child, the placeholder TextView "Ad" that the UnityBanners stub builds, so
        // getChildAt(0) can be cast.
        assertEquals(1, banner.getChildCount());
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void offlineStartWarns() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The network is cleared before setup(), because the warning is expected during the
        // create-to-resume steps that setup() runs.
        shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.setup();
        assertEquals("You are not connected to Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        MainActivity activity = start();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only containment is checked, so the shared text may carry more words around the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void rateAndMoreOpenStorePages() {
        MainActivity activity = start();
        activity.findViewById(R.id.rate).performClick();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the developer-page prefix is fixed; the id after it is not checked.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Back must open a dialog that cannot be cancelled, so back or an outside tap does not dismiss
     * it.
     */
    private Dialog exitDialog(MainActivity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void exitDialogButtons() {
        MainActivity activity = start();
        Dialog dialog = exitDialog(activity);
        // Cancel closes the dialog and keeps the activity running.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The same activity can reopen the dialog; rate opens the store page and also finishes it.
        exitDialog(activity).findViewById(R.id.btn_rate).performClick();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        activity = start();
        exitDialog(activity).findViewById(R.id.btn_submit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adErrorShowsToast() {
        MainActivity activity = start();
        // Per the UnityAds stub, SHOW_ERROR needs a listener, a prior initialize and an unloaded
        // placement. This therefore relies on MainActivity's setup initializing UnityAds with a
        // listener that toasts "fail" plus the error name.
        UnityAds.show(activity, "never-loaded");
        assertEquals("fail SHOW_ERROR", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
