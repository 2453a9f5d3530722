package com.bridetec.riddleswithanswer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    static main launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bridetec.riddleswithanswer");
        assertEquals(main.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(main.class, launcher).setup().get();
    }

    @Test
    public void homeScreenShowsItsThreeEntries() {
        main home = launch();
        assertEquals("Riddles", ((TextView) home.findViewById(R.id.list1)).getText().toString());
        assertEquals("Favourites", ((TextView) home.findViewById(R.id.fav)).getText().toString());
        assertEquals("Info", ((TextView) home.findViewById(R.id.info)).getText().toString());
    }
}
