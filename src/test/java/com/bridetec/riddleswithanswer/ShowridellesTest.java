/*
 * Tests the riddle screen, showridelles, which is opened from main's riddles entry. Ads are
 * observed through the log lines that AdView and InterstitialAd write under their class names. The
 * favourite icon is observed through the drawable resource each button background came from.
 * assertBackReturnsToMain is shared with ShowfavorisTest.
 */
package com.bridetec.riddleswithanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShowridellesTest {

    static showridelles open() {
        main home = MainTest.launch();
        home.findViewById(R.id.list1).performClick();
        return MainTest.follow(home, showridelles.class);
    }

    /**
     * Counts captured log lines for the tag whose message starts with the prefix; for example,
     * "show" matches "show " followed by the ad unit id.
     */
    static long logs(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }

    static int background(View view) {
        // getCreatedFromResId gives the drawable resource the background was inflated from, so it
        // can be compared with R.drawable ids directly.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void nextAndBackStepThroughTheRiddlesAndHideAtTheEnds() {
        showridelles screen = open();
        assertEquals("Riddle N°: 1", screen.nm.getText().toString());
        assertTrue(screen.txtshow.getText().toString().startsWith("I grow shorter"));
        assertFalse(screen.txtshow.getText().toString().contains("///"));

        screen.buttonnext.performClick();
        assertEquals("Riddle N°: 2", screen.nm.getText().toString());
        assertTrue(screen.txtshow.getText().toString().startsWith("I have a face"));
        // Four more clicks go from riddle 2 to riddle 5, where next is expected to be hidden.
        for (int k = 0; k < 4; k++) {
            screen.buttonnext.performClick();
        }
        assertEquals(View.INVISIBLE, screen.buttonnext.getVisibility());
        assertEquals(4, screen.i);
        assertEquals("Riddle N°: 5", screen.nm.getText().toString());

        for (int k = 0; k < 4; k++) {
            screen.buttonback.performClick();
        }
        assertEquals("Riddle N°: 1", screen.nm.getText().toString());
        assertEquals(View.VISIBLE, screen.buttonnext.getVisibility());
        // A fifth back click at riddle 1 is expected to hide back without moving off the first
        // riddle.
        screen.buttonback.performClick();
        assertEquals(View.INVISIBLE, screen.buttonback.getVisibility());
        assertEquals(0, screen.i);
    }

    @Test
    public void showOpensTheAnswerPopupAndCloseDismissesIt() {
        showridelles screen = open();
        screen.buttonnext.performClick();
        screen.buttonshow.performClick();
        assertTrue(screen.answr.isShown());
        assertEquals("A clock.", screen.answr.getText().toString());
        assertEquals("Answer", ((android.widget.TextView) screen.answr.getRootView().findViewById(R.id.wlc)).getText().toString());
        // One AdView load comes from the screen itself and a second once the popup opens.
        assertEquals(2, logs("AdView", "loadAd"));

        long now = SystemClock.uptimeMillis();
        screen.close.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(screen.answr.isShown());
    }

    @Test
    public void favTogglesTheSavedIndexAndTheIconFollows() {
        showridelles screen = open();
        assertEquals(R.drawable.falsefav, background(screen.button));
        screen.button.performClick();
        assertEquals(Arrays.asList("0"), new mydb(screen).getarray1());
        assertEquals(R.drawable.truefav, background(screen.button));

        // Riddle 2 shows the empty icon and going back restores the filled one, so the icon
        // follows the saved key of each riddle.
        screen.buttonnext.performClick();
        assertEquals(R.drawable.falsefav, background(screen.button));
        screen.buttonback.performClick();
        assertEquals(R.drawable.truefav, background(screen.button));

        screen.button.performClick();
        assertTrue(new mydb(screen).getarray1().isEmpty());
        assertEquals(R.drawable.falsefav, background(screen.button));
    }

    @Test
    public void shareSendsTheRiddleAsPlainText() {
        showridelles screen = open();
        screen.send.performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(screen.txtshow.getText().toString(), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void interstitialShowsAtTheSecondFifthAndEighthActionAndTheCounterResetsFromTen() {
        showridelles screen = open();
        assertEquals(1, logs("AdView", "loadAd"));
        // The counter lives in the Application object, so it outlives any single screen.
        globalvar counter = (globalvar) screen.getApplicationContext();
        // Counting actions: next is 1, with no interstitial, and show is 2, which shows one. The
        // eight back clicks are actions 3 to 10, giving shows at 5 and 8, three in all, and a
        // counter of 0 after the tenth. performClick runs the listener even after back is hidden
        // at riddle 1.
        screen.buttonnext.performClick();
        assertEquals(0, logs("InterstitialAd", "show"));
        screen.buttonshow.performClick();
        assertEquals(1, logs("InterstitialAd", "show"));
        // The ad has been loaded again after its show, since show() unloads it.
        assertTrue(screen.mInterstitialAd.isLoaded());
        for (int k = 0; k < 8; k++) {
            screen.buttonback.performClick();
        }
        assertEquals(3, logs("InterstitialAd", "show"));
        assertEquals(0, counter.getNum());
    }

    @Test
    public void backReturnsToMainClearingTheScreensAbove() {
        assertBackReturnsToMain(open());
    }

    static void assertBackReturnsToMain(Activity screen) {
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP is expected, so an existing main comes forward with the screens
        // above it removed.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
