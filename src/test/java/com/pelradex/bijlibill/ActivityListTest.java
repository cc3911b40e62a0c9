/*
 * Robolectric tests that reach the bill list the way a user does, through openList and the home
 * screen's press button. They check each row against Array.bills, the single bottom banner and the
 * back icon. They also check that tapping a row either starts Weburl with that row's URL and title
 * or starts nothing.
 */
package com.pelradex.bijlibill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityListTest {
    /**
     * JUnit builds a new instance for each test, so every test starts from its own freshly resumed
     * home screen.
     */
    private ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();

    private ActivityController<ActivityList> openList() {
        home.get().findViewById(R.id.press).performClick();
        // Robolectric only queues the intent, so the helper stops home and then launches
        // ActivityList itself.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ActivityList.class.getName(), intent.getComponent().getClassName());
        home.pause().stop();
        return Robolectric.buildActivity(ActivityList.class, intent).setup();
    }

    @Test
    public void listShowsEveryBillWithBanner() {
        ActivityList list = openList().get();
        ListAdapter adapter = ((ListView) list.findViewById(R.id.liststate)).getAdapter();
        // Expects 41 rows; row i must show Array.bills[i][0] in txtstate and [i][1] in txtinfo.
        assertEquals(41, adapter.getCount());
        for (int i = 0; i < 41; i++) {
            View row = adapter.getView(i, null, null);
            assertEquals(Array.bills[i][0], ((TextView) row.findViewById(R.id.txtstate)).getText().toString());
            assertEquals(Array.bills[i][1], ((TextView) row.findViewById(R.id.txtinfo)).getText().toString());
        }
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.bannerBottom)).getChildCount());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backIconReturnsHomeWithItsBanner() {
        ActivityController<ActivityList> list = openList();
        list.get().findViewById(R.id.imgback).performClick();
        assertTrue(list.get().isFinishing());
        // Follows the order Android uses when finishing a top activity: pause it, resume home,
        // then stop and destroy it.
        list.pause();
        home.restart().start().resume();
        list.stop().destroy();
        ViewGroup banner = home.get().findViewById(R.id.bannerBottom);
        // Still one child after home resumes, so returning does not stack a second banner.
        assertEquals(1, banner.getChildCount());
    }

    private Intent tapRow(ActivityList list, int position) {
        ListView listView = list.findViewById(R.id.liststate);
        // The click goes to the row's linguide view; getNextStartedActivity then gives null if
        // nothing was started.
        listView.getAdapter().getView(position, null, listView).findViewById(R.id.linguide).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void rowOpensPaymentPage() {
        ActivityList list = openList().get();
        // Worked case: row 7 must send bills[7][2] as "url" and bills[7][1] as "title".
        Intent intent = tapRow(list, 7);
        assertEquals(Weburl.class.getName(), intent.getComponent().getClassName());
        assertEquals(Array.bills[7][2], intent.getStringExtra("url"));
        assertEquals(Array.bills[7][1], intent.getStringExtra("title"));
        assertNull(ShadowToast.getLatestToast());

        Weburl page = Robolectric.buildActivity(Weburl.class, intent).setup().get();
        assertEquals(Array.bills[7][1], ((TextView) page.findViewById(R.id.txttitle)).getText().toString());
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(Array.bills[7][2], shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void rowWithoutUrlOpensNothing() {
        // Row 20 is expected to start no activity at all.
        assertNull(tapRow(openList().get(), 20));
    }
}
