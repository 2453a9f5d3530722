/*
 * Home screen activity. Three styled text views lead to the riddle list, the favourites and the
 * info screen. On start it asks the consent SDK for the user's ad consent status. The status
 * arrives later in a listener, and when it is unknown for a user who is in the EEA or whose
 * location can't be determined, a consent form is built, loaded and shown once loading finishes.
 * Leaving through back needs two presses within one second.
 */
package com.bridetec.riddleswithanswer;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class main extends AppCompatActivity {

    /**
     * Set by the first back press and cleared by a delayed task one second later, and a second
     * press while it is true leaves the app.
     */
    Boolean exitapp = false;
    /**
     * Assigned only in the UNKNOWN consent branch and read later by showform() from the form
     * listener, so it has to be a field rather than a local.
     */
    ConsentForm form;
    private static final String TAG = "main ----- : ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // to add font
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/az.ttf");


        /******  GetById ******/
        final TextView list1 = findViewById(R.id.list1);
        final TextView fav = findViewById(R.id.fav);
        final TextView info = findViewById(R.id.info);

        /****** Click Button ******/
        list1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flist();
            }
        });
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showfavoris();
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myinfo();
            }
        });

        /******** Add Font **********/
        list1.setTypeface(tf);
        fav.setTypeface(tf);
        info.setTypeface(tf);

        // EU consent
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String myPublisherId = "pub-0000000000000000";
        // The request runs asynchronously: onCreate returns at once and one of the listener
        // methods runs later, so nothing after this call can rely on the consent status.
        consentInformation.requestConsentInfoUpdate(new String[]{myPublisherId}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                Log.d(TAG, "onConsentInfoUpdated");
                // Known statuses are written back with setConsentStatus, and only UNKNOWN can lead
                // to a form.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(TAG, "PERSONALIZED");
                        ConsentInformation.getInstance(main.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d(TAG, "NON_PERSONALIZED");
                        ConsentInformation.getInstance(main.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d(TAG, "UNKNOWN");
                        // The form is offered only when the request location is in the EEA or
                        // unknown; anywhere else the status is set to PERSONALIZED without asking.
                        if (ConsentInformation.getInstance(main.this).isRequestLocationInEeaOrUnknown()) {
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://privacy-policy.example/");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // The form offers both the personalized and the non-personalized
                            // option, and of its callbacks only onConsentFormLoaded does more than
                            // log.
                            form = new ConsentForm.Builder(main.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormLoaded() {
                                            Log.d(TAG, "onConsentFormLoaded");
                                            showform();
                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            Log.d(TAG, "onConsentFormOpened");
                                        }

                                        @Override
                                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            Log.d(TAG, "onConsentFormClosed");
                                        }

                                        @Override
                                        public void onConsentFormError(String errorDescription) {
                                            Log.d(TAG, "onConsentFormError");
                                            Log.d(TAG, errorDescription);
                                        }
                                    })
                                    .withPersonalizedAdsOption()
                                    .withNonPersonalizedAdsOption()
                                    .build();
                            // Showing is deferred to onConsentFormLoaded because the form can be
                            // shown only after loading completes.
                            form.load();

                        } else {
                            Log.d(TAG, "PERSONALIZED else");
                            ConsentInformation.getInstance(main.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;
                }
            }

            // On failure the stored status is left unchanged, no form is shown and the menu still
            // works.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                Log.d(TAG, "onFailedToUpdateConsentInfo");
                Log.d(TAG, errorDescription);

            }
        });
        /**************** EU Consentr end ****************/

    }


    /**
     * Checks connectivity with internetaviable, then starts showridelles in both branches; when
     * offline it also shows an "Internet Failed" toast first.
     */
    public void flist() {
        // check if connected or not
        boolean isconnecte = new internetaviable(getApplicationContext()).isconect(); // false, or true
        if (isconnecte) {
            Intent ac1 = new Intent(getApplicationContext(), showridelles.class);
            startActivity(ac1);
        } else {
            Intent ac1 = new Intent(getApplicationContext(), showridelles.class);
            Toast.makeText(getApplicationContext(), "Internet Failed", Toast.LENGTH_LONG).show();
            startActivity(ac1);
        }
    }

    public void myinfo() {

        Intent ac2 = new Intent(main.this, myinfo.class);
        startActivity(ac2);


    }

    /**
     * Opens the favourites screen, which returns here by itself when the favourites table is
     * empty.
     */
    public void showfavoris() {

        Intent ac3 = new Intent(main.this, showfavoris.class);
        startActivity(ac3);

    }

    @Override

    public void onBackPressed() {

        // Trace: a press at t=0 sets exitapp and posts a reset for t=1000 ms; a second press at
        // t=600 ms finds it true, launches the home screen and finishes; a press at t=1200 ms
        // finds it false and only arms it again.
        if (exitapp) {

            Intent startmain = new Intent(Intent.ACTION_MAIN);
            startmain.addCategory(Intent.CATEGORY_HOME);
            startmain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startmain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startmain);
            finish();
        }
        // Runs on every press, the exiting one included, and the Handler posts the reset to the
        // main thread, where onBackPressed runs.
        this.exitapp = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitapp = false;

            }
        }, 1000);


    }


    /**
     * Called from onConsentFormLoaded, and the null check covers a call made before form is
     * assigned.
     */
    private void showform() {

        if (form != null) {
            Log.d(TAG, "show ok");
            form.show();
        }
    }
}
