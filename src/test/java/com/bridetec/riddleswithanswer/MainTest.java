/*
 * Drives the home screen, main, through Robolectric. It is launched from the manifest's launcher
 * intent, its entries are clicked, and each screen it asks for is built from the intent it
 * recorded. Ad consent is checked through the "consent" SharedPreferences that ConsentInformation
 * writes, and the fr-rFR qualifier puts the device's country in its EEA list. The back-press tests
 * depend on the main looper's clock, which idleMainLooper moves forward.
 */
package com.bridetec.riddleswithanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** Starts the manifest's launcher activity, as the launcher icon does. */
    static main launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bridetec.riddleswithanswer");
        // Fails early if the manifest's launcher is not main, before any activity is built.
        assertEquals(main.class.getName(), launcher.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, so its views exist
        // when the test reads them.
        return Robolectric.buildActivity(main.class, launcher).setup().get();
    }

    /** Starts the activity that from has just asked for, after checking it is of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a later follow after another
        // click reads the next start, not this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * This is the same file and key that ConsentInformation uses, so a test can seed or inspect
     * the stored status.
     */
    static SharedPreferences consent() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    @Test
    public void homeScreenShowsItsThreeEntries() {
        main home = launch();
        for (int id : new int[]{R.id.list1, R.id.fav, R.id.info}) {
            TextView entry = home.findViewById(id);
            assertTrue(entry.isShown());
            assertEquals("font/az.ttf", shadowOf(entry.getTypeface()).getFontDescription().getFamilyName());
        }
        assertEquals("Riddles", ((TextView) home.findViewById(R.id.list1)).getText().toString());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void unknownConsentInTheEeaShowsTheForm() {
        launch();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // No option was chosen, so nothing was stored and the default UNKNOWN is read back.
        assertEquals("UNKNOWN", consent().getString("status", "UNKNOWN"));
    }

    @Test
    public void unknownConsentOutsideTheEeaStoresPersonalized() {
        launch();
        // With no qualifier, the test expects a country outside the EEA list: no form is shown and
        // PERSONALIZED is stored at once.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("PERSONALIZED", consent().getString("status", null));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void storedConsentIsKeptAndAFailedUpdateStoresNothing() {
        consent().edit().putString("status", "NON_PERSONALIZED").commit();
        launch();
        assertEquals("NON_PERSONALIZED", consent().getString("status", null));

        consent().edit().putString("status", "unreadable").commit();
        launch();
        // "unreadable" is not a ConsentStatus name, so valueOf fails, the update reports failure
        // and the stored string stays as it was.
        assertEquals("unreadable", consent().getString("status", null));
        // getLatestAlertDialog covers both launches, so null also shows that the stored
        // NON_PERSONALIZED status opened no form, even under fr-rFR.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void riddlesOpenWithAToastWhenOffline() {
        main home = launch();
        home.findViewById(R.id.list1).performClick();
        // Robolectric's default network reports connected, as InternetaviableTest checks, so the
        // first click gives no toast.
        assertNull(ShadowToast.getLatestToast());
        follow(home, showridelles.class);

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.list1).performClick();
        assertEquals("Internet Failed", ShadowToast.getTextOfLatestToast());
        // Offline, the toast appears but the riddle screen still opens; this follow consumes that
        // second start.
        follow(home, showridelles.class);
    }

    @Test
    public void infoOpensTheInfoScreen() {
        main home = launch();
        home.findViewById(R.id.info).performClick();
        myinfo info = follow(home, myinfo.class);
        ViewGroup screen = (ViewGroup) shadowOf(info).getContentView();
        assertTrue(screen.isShown());
        assertEquals(info.getString(R.string.howto), ((TextView) screen.getChildAt(1)).getText().toString());
    }

    @Test
    public void secondBackWithinOneSecondLeavesToTheDeviceHome() {
        main home = launch();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void backPressesMoreThanOneSecondApartStayHome() {
        main home = launch();
        home.onBackPressed();
        // Moves the clock 1100 ms, past the one-second window, so the next press counts as a first
        // press again.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
