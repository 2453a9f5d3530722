/*
 * Uses a fresh mydb on the Robolectric application to check adddata, getarray1, del and onUpgrade
 * together.
 */
package com.bridetec.riddleswithanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MydbTest {

    @Test
    public void listsInInsertOrderAndDeletesEveryRowWithTheKey() {
        mydb db = new mydb(RuntimeEnvironment.getApplication());
        assertTrue(db.getarray1().isEmpty());
        assertTrue(db.adddata("3"));
        db.adddata("1");
        db.adddata("3");
        assertEquals(Arrays.asList("3", "1", "3"), db.getarray1());
        // del returns the number of rows removed: both "3" rows go, giving 2, and the "1" between
        // them stays.
        assertEquals(Integer.valueOf(2), db.del("3"));
        assertEquals(Arrays.asList("1"), db.getarray1());
    }

    @Test
    public void upgradeEmptiesTheTable() {
        mydb db = new mydb(RuntimeEnvironment.getApplication());
        db.adddata("2");
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.getarray1().isEmpty());
        // adddata succeeding after onUpgrade shows the table exists again, not only that it was
        // emptied.
        assertTrue(db.adddata("2"));
    }
}
