/*
 * Shows a network error message, waits three seconds on a background thread, then opens main and
 * finishes itself. If the wait is interrupted it finishes without opening main.
 */
package com.bridetec.riddleswithanswer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

public class notconnect extends AppCompatActivity {


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back closes this screen at once, while the background thread keeps running and still
        // opens main after its wait.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notconnect);

        // The three-second sleep runs on its own thread so the UI thread isn't blocked, and the
        // text change is posted back with runOnUiThread.
        Thread action = new Thread(){

            @Override
            public void run() {
                try {
                    final TextView t1 = findViewById(R.id.text1);
                    ImageView im = findViewById(R.id.img);
                    // Views may only be changed on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            t1.setText("Network Error \n you have been disconnected");
                        }
                    });
                    sleep(3000);
                    Intent a2 = new Intent(getApplicationContext(),main.class); // add main and select from list
                    startActivity(a2);

                    finish();
                } catch ( InterruptedException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        };
        action.start();

    }
}
