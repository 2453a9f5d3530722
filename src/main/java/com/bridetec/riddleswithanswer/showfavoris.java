/*
 * Favourites viewer that walks the keywords stored by mydb one at a time with index i. Each riddle
 * is loaded from an asset text file in which the riddle and the answer are separated by "///".
 * Next and back move i and hide themselves at the ends, the favourite button removes the current
 * entry, and show opens a full-screen popup with the answer. Each next, back or show click raises
 * a counter kept on the application object, and at some counts that shows an interstitial ad.
 * open() rereads the list from the database on each call, so deletions show at once.
 */
package com.bridetec.riddleswithanswer;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class showfavoris extends AppCompatActivity {
    public Typeface font1, font2;
    RelativeLayout showlayout2;
    private RelativeLayout showlayout;
    TextView txtshow, answr, nm;
    globalvar globale;
    Button button, buttonshow, buttonback, buttonnext, close;
    /**
     * Zero-based position in the keyword list; open() reads array1.get(i) and the label shows i +
     * 1.
     */
    public int i;
    public String fintxt;
    private View mypop;
    private PopupWindow popupWindow;
    private LayoutInflater linflater;
    ArrayList<String> array1;
    /**
     * Parts of the current riddle file after the split on "///": ask[0] is the riddle text and
     * ask[1] is the answer used by the popup.
     */
    String[] ask;

    /**
     * Relaunches main with CLEAR_TOP instead of relying on the back stack, then finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent a2 = new Intent(getApplicationContext(), main.class);
        a2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(a2);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the showridlles layout, so the view ids below come from that layout.
        setContentView(R.layout.showridlles);

        // define google banner adds
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.appcode));
        AdView adView = findViewById(R.id.adView);   // add this code after setcontentView
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // define full sceen ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial));
        mInterstitialAd.loadAd(adRequest);
        // When an interstitial closes, a new one is requested so that the next trigger has an ad
        // ready, and requestNewInterstitial also runs right away after the load above.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        // font
        font1 = Typeface.createFromAsset(getAssets(), "font/az.ttf");

        /************* get by id ********************/
        showlayout = findViewById(R.id.showlayout);
        showlayout2 = findViewById(R.id.activity_show2);
        txtshow = findViewById(R.id.txtshow);
        nm = findViewById(R.id.nm);
        button = findViewById(R.id.fav);
        buttonshow = findViewById(R.id.show);
        buttonback = findViewById(R.id.back);
        buttonnext = findViewById(R.id.next);

        // creat global var and send from class to anthor
        globale = (globalvar) getApplicationContext();

        /************ start of event acoording to check box*/
        // statrt intial index
        i = 0;
        /* get txt and show and check
         *  check if is a key words or not and change icon */
        open();
        // anable and disbale buttons
        buttonback.setVisibility(View.INVISIBLE);
        final mydb db = new mydb(getApplicationContext());

        // The icon is set once and never changed, since every keyword shown here comes from the
        // favourites table.
        button.setBackgroundResource(R.drawable.truefav);
        // to creat db favorish
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check if is a key words or not and change icon
                array1 = db.getarray1();
                // Removes the current keyword, steps i back one unless it is already 0, and
                // reloads; for example, with 3 favourites at i=2 a delete gives i=1, which is now
                // the last entry. Removing the last favourite makes open() leave for main.
                if (array1.contains(array1.get(i))) {
                    db.del(array1.get(i));
                    if (i != 0)
                        i--;
                    open();
                }
            }
        });
        // next option here
        buttonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                array1 = db.getarray1();
                // Trace with 3 favourites: from i=1, next gives i=2, which is below size, so back
                // is shown and entry 3 opens; from i=2, next gives i=3, equal to size, so next is
                // hidden and i drops back to 2 without reloading.
                i++;
                if (i < array1.size()) {
                    buttonback.setVisibility(View.VISIBLE);
                    /* get txt and show and check
                     *  check if is a key words or not and change icon */
                    open();
                } else if (i == array1.size()) {
                    buttonback.setVisibility(View.VISIBLE);
                    buttonnext.setVisibility(View.INVISIBLE);
                    i--;
                }
                // ads work here in favorisshowww
                globale.setNum(globale.getNum() + 1);
                // The counter rises on each next, back or show click. At 2, 5 and 8 an
                // interstitial is shown if one is loaded, with no retry otherwise, and at 10 the
                // counter returns to 0, so the cycle repeats every ten clicks.
                if ((globale.getNum() == 2) || (globale.getNum() == 5) || (globale.getNum() == 8)) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                } else if ((globale.getNum() >= 10)) {
                    globale.setNum(0);
                }
            }
        });


        // back option here
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is clamped at 0, where back is hidden; any move back makes next visible again,
                // and open() then loads the entry at the new i.
                i--;
                if (i > 0)
                    buttonnext.setVisibility(View.VISIBLE);
                else if (i == 0) {
                    buttonback.setVisibility(View.INVISIBLE);
                    buttonnext.setVisibility(View.VISIBLE);
                } else {
                    i = 0;
                    buttonback.setVisibility(View.INVISIBLE);
                    buttonnext.setVisibility(View.VISIBLE);
                }
                // ads work here in favorisshowww
                // start
                globale.setNum(globale.getNum() + 1);
                // Same counter rule as the next button.
                if ((globale.getNum() == 2) || (globale.getNum() == 5) || (globale.getNum() == 8)) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                } else if ((globale.getNum() >= 10)) {
                    globale.setNum(0);
                }

                open();

            }
        });

        /*
          click on show option here when user need
          answer popupwindow
         */
        buttonshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ads work here in favorisshowww
                // start
                globale.setNum(globale.getNum() + 1);
                // Same counter rule, applied before the popup opens.
                if ((globale.getNum() == 2) || (globale.getNum() == 5) || (globale.getNum() == 8)) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                } else if ((globale.getNum() >= 10)) {
                    globale.setNum(0);
                }

                // A new popup view and window are built on each click, and the popup loads its own
                // banner ad.
                linflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                mypop = linflater.inflate(R.layout.mypop, null);

                MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.appcode));
                AdView adView = mypop.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                answr = mypop.findViewById(R.id.answr);
                close = mypop.findViewById(R.id.close);
                popupWindow = new PopupWindow(mypop, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // The window fills the screen, with showlayout supplying the window to attach to.
                popupWindow.showAtLocation(showlayout, Gravity.CENTER, 0, 0);
                // Shows the answer part of the last file read by open().
                answr.setText(ask[1]);

                /*
                 * user click on close button in popupwindow to close popup
                 */
                close.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Any touch event on the close view dismisses the popup, and returning
                        // true consumes the event.
                        popupWindow.dismiss();
                        return true;
                    }
                });


            }
        });

    }

    // creat full screen ads
    InterstitialAd mInterstitialAd;

    // start full screen ads
    private void requestNewInterstitial() {
        // Builds a fresh request and reloads the interstitial; it runs at start-up and each time
        // an ad is closed.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    // to get answer and show and check
    public void open() {
        // Rereading on each call keeps i pointing into the current table contents after deletions.
        array1 = new mydb(getApplicationContext()).getarray1();
        if (array1.size() > 0) {

            AssetManager assetManager = getApplicationContext().getAssets();
            InputStream in;
            // If the asset can't be opened or read, the IOException is ignored and the previous
            // riddle text stays on screen.
            try {
                in = assetManager.open("txt/" + array1.get(i) + ".txt");
                // The whole asset is read into one buffer sized by available(), decoded with the
                // default charset and split on "///".
                int size = in.available();
                byte[] buffer = new byte[size];
                in.read(buffer);
                in.close();
                ask = new String(buffer).split("///");
                txtshow.setText(ask[0]);
                txtshow.setTypeface(font1);
                // The label is one-based, so i=0 shows "favoris N°: 1".
                nm.setText(("favoris N°: " + (i + 1)));
                nm.setTypeface(font1);
            } catch (IOException e) {
            }

        } else {
            // With no favourites there is nothing to show, so a toast appears, main is started and
            // this screen finishes.
            Toast.makeText(showfavoris.this, "Empty Favoris", Toast.LENGTH_SHORT).show();
            Intent a2 = new Intent(getApplicationContext(), main.class);  // add main and select from list
            startActivity(a2);
            finish();
        }


    }
}
