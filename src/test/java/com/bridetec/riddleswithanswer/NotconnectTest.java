/*
 * Builds the notconnect screen and follows it in real time. After about 1.5 s its message must be
 * on screen with nothing started yet. Within the next 5 s it must have started main and be
 * finishing. A window callback watches every change to the message and records whether any change
 * came from a thread other than the main looper's.
 */
package com.bridetec.riddleswithanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.WindowCallbackWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotconnectTest {

    @Test
    public void showsTheErrorThenOpensMainAfterThreeSeconds() throws InterruptedException {
        ActivityController<notconnect> controller = Robolectric.buildActivity(notconnect.class);
        final Window window = controller.get().getWindow();
        final AtomicBoolean setOffUiThread = new AtomicBoolean();
        // Watches the message from the moment the layout is set, before the screen's thread starts.
        window.setCallback(new WindowCallbackWrapper(window.getCallback()) {
            @Override
            public void onContentChanged() {
                // Calling super first keeps the activity's own handling; onContentChanged fires
                // when setContentView runs, so text1 can be found here.
                super.onContentChanged();
                ((TextView) window.findViewById(R.id.text1)).addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // compareAndSet only moves false to the given value, so once an off-main
                        // change has set true, later main-thread changes cannot clear it.
                        setOffUiThread.compareAndSet(false, Looper.myLooper() != Looper.getMainLooper());
                    }

                    public void afterTextChanged(Editable s) {}
                });
            }
        });
        notconnect screen = controller.setup().get();
        // A real sleep is used because the screen's thread runs on wall-clock time; idle then runs
        // whatever that thread posted to the main looper.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Network Error \n you have been disconnected",
                ((TextView) screen.findViewById(R.id.text1)).getText().toString());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        Intent next = null;
        // Polls every 100 ms for up to 50 tries, about 5 s; peek leaves the intent in place for
        // the assertions.
        for (int wait = 0; wait < 50 && next == null; wait++) {
            Thread.sleep(100);
            next = shadowOf(screen).peekNextStartedActivity();
        }
        assertEquals(main.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(setOffUiThread.get());
    }
}
