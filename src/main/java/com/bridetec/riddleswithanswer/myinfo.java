package com.bridetec.riddleswithanswer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

// info screen: the app's name and how to play
public class myinfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myinfo);
    }
}
