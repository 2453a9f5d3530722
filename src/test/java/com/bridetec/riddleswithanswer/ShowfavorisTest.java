/*
 * Tests the favourites screen, showfavoris, which is reached from main's fav entry after keys are
 * saved in mydb. A key is a zero-based riddle index, as ShowridellesTest shows by saving "0" for
 * riddle 1, so keys "1" and "3" bring up riddles 2 and 4. An empty list, or removing the last
 * favourite, is expected to show a toast, finish the screen and reopen main.
 */
package com.bridetec.riddleswithanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShowfavorisTest {

    /**
     * The keys are written before main starts, so they are already in the database when the
     * favourites screen is created.
     */
    static showfavoris open(String... saved) {
        mydb db = new mydb(RuntimeEnvironment.getApplication());
        for (String key : saved) {
            db.adddata(key);
        }
        main home = MainTest.launch();
        home.findViewById(R.id.fav).performClick();
        return MainTest.follow(home, showfavoris.class);
    }

    static void assertHomeOpened(showfavoris screen) {
        assertEquals("Empty Favoris", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoneSavedAToastSaysEmptyAndHomeOpens() {
        assertHomeOpened(open());
    }

    @Test
    public void pagesThroughSeveralFavouritesAndShowsTheirAnswers() {
        showfavoris screen = open("1", "3");
        assertEquals("favoris N°: 1", screen.nm.getText().toString());
        assertTrue(screen.txtshow.getText().toString().startsWith("I have a face"));
        assertEquals(View.INVISIBLE, screen.buttonback.getVisibility());

        screen.buttonnext.performClick();
        assertEquals("favoris N°: 2", screen.nm.getText().toString());
        assertTrue(screen.txtshow.getText().toString().startsWith("I run all day"));
        // A click on next at the last favourite is expected to leave the count at 2 and hide the
        // next button.
        screen.buttonnext.performClick();
        assertEquals(View.INVISIBLE, screen.buttonnext.getVisibility());
        assertEquals("favoris N°: 2", screen.nm.getText().toString());

        screen.buttonshow.performClick();
        assertTrue(screen.answr.isShown());
        assertEquals("A river.", screen.answr.getText().toString());

        screen.buttonback.performClick();
        assertEquals("favoris N°: 1", screen.nm.getText().toString());
        assertEquals(View.INVISIBLE, screen.buttonback.getVisibility());
    }

    @Test
    public void favRemovesTheCurrentOneAndRemovingTheLastOpensHome() {
        showfavoris screen = open("1", "3");
        screen.buttonnext.performClick();
        // Removes key "3", the favourite on screen, and the view falls back to favourite 1.
        screen.button.performClick();
        assertEquals(Arrays.asList("1"), new mydb(screen).getarray1());
        assertEquals("favoris N°: 1", screen.nm.getText().toString());
        assertTrue(screen.txtshow.getText().toString().startsWith("I have a face"));

        screen.button.performClick();
        assertHomeOpened(screen);
    }

    @Test
    public void theInterstitialCounterIsSharedWithTheRiddleScreen() {
        showridelles riddles = ShowridellesTest.open();
        riddles.buttonnext.performClick();
        // Keys "0" and "2" give next somewhere to go. That click is the second counted action; the
        // first was made on the riddle screen.
        showfavoris screen = open("0", "2");
        screen.buttonnext.performClick();
        assertEquals(1, ShowridellesTest.logs("InterstitialAd", "show"));
        // InterstitialAd.show() unloads the ad, so isLoaded being true means a new load followed
        // the show.
        assertTrue(screen.mInterstitialAd.isLoaded());
    }

    @Test
    public void backReturnsToMainClearingTheScreensAbove() {
        ShowridellesTest.assertBackReturnsToMain(open("0"));
    }
}
