package com.bridetec.riddleswithanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotconnectTest {

    @Test
    public void showsTheErrorThenOpensMainAfterThreeSeconds() throws InterruptedException {
        notconnect screen = Robolectric.buildActivity(notconnect.class).setup().get();
        Thread.sleep(1500);
        assertEquals("Network Error \n you have been disconnected",
                ((TextView) screen.findViewById(R.id.text1)).getText().toString());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        Intent next = null;
        for (int wait = 0; wait < 50 && next == null; wait++) {
            Thread.sleep(100);
            next = shadowOf(screen).peekNextStartedActivity();
        }
        assertEquals(main.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
