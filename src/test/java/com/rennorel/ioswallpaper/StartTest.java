/*
 * Robolectric tests of the launch path. SplashActivity is built twice against the app's
 * connectivity service. With no active network it shows a toast and stays open. With the network
 * back and the stub data served, it takes the app-open ad id from the served config; the stubbed
 * load fails with no fill, the splash starts HomeActivity and finishes. A second test checks that
 * a tap in Home starts MainActivity, and that back asks in a dialog before Home finishes.
 */
package com.rennorel.ioswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.cr7.ronaldo.wallpaper.R;
import com.rennorel.ioswallpaper.activity.HomeActivity;
import com.rennorel.ioswallpaper.activity.MainActivity;
import com.rennorel.ioswallpaper.activity.SplashActivity;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The splash screen and Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeOnlyWhenOnline() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network info can be put back once the offline case is done.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network is the offline case, so the splash should start nothing.
        shadowOf(network).setActiveNetworkInfo(null);
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs posted main-looper work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Turn ON Internet..!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertFalse(offline.isFinishing());

        shadowOf(network).setActiveNetworkInfo(online);
        // Cleared first, so the assertion below can only pass if the served config set the id.
        GoogleAds.sapp_open_ad = "";
        AppHost.serve(new File("stubs/data"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The stub posts its no-fill failure to the main looper, so the start of Home has to be
        // waited for.
        AppHost.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The ad id comes from the served config; the no-fill app-open load then opens Home.
        assertEquals("placeholder-app-open-ad", GoogleAds.sapp_open_ad);
        AppHost.started(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeOpensMainAndBackAsksBeforeExit() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Starts MainActivity right away, with no dialog or ad between.
        home.findViewById(R.id.mMTNSwtWp).performClick();
        AppHost.started(home, MainActivity.class);

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back alone does not finish Home; it only opens the confirm dialog.
        assertFalse(home.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button confirms the exit, and only after that does Home finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
