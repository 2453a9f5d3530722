package com.bridetec.riddleswithanswer;

import android.app.Application;

// the app's Application: holds the action counter shared by the riddle screens for the interstitial ads
public class globalvar extends Application {

    private int num = 0;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
