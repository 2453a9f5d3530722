/*
 * Shows one riddle at a time from asset text files, letting the user step forward and back, mark
 * the current riddle as a favourite, share it, or reveal its answer in a full-screen popup. The
 * field i selects the riddle. open() loads the matching file and splits it into question and
 * answer, then scan() sets the favourite button's image from the stored list. Navigation and
 * answer clicks bump a counter kept on the application object, and an interstitial ad is shown at
 * set counts. In onCreate, font1 and the views must be set before open() runs, and ask must be
 * filled before any listener reads it.
 */
package com.bridetec.riddleswithanswer;

import android.content.Context;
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

public class showridelles extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    TextView nm;
    Button button,send;
    Button buttonshow,buttonback,buttonnext;
    TextView txtshow;
    public  String fintxt;
    /**
     * Parts of the current riddle file split on "///": ask[0] is the question and ask[1] is the
     * answer.
     */
    String[]ask;
    TextView answr;
    Button close;
    /**
     * Zero-based riddle index. It names the asset file, is the favourites key as a string, and is
     * displayed as i+1.
     */
    public int i;
    public Typeface font1;
    public Typeface font2;
    private RelativeLayout showlayout;private RelativeLayout showlayout2;
    private PopupWindow popupWindow;private View mypop;private LayoutInflater linflater;
    /**
     * Starts main with NEW_TASK and CLEAR_TOP, so a running main is brought forward and activities
     * above it are cleared, then finishes this one.
     */
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(getApplicationContext(), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();


    }


    /**
     * Loads a fresh interstitial. It runs again from onAdClosed, so the next show at a trigger
     * count has a new ad to use.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showridlles);
        MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.appcode));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial));

        // Reuses the banner's request for the first interstitial load; requestNewInterstitial
        // below loads again with its own request.
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {


                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        // Must be created before open() at the next step, because open() applies font1 to the
        // riddle text.
        font1= Typeface.createFromAsset(getAssets(), "font/az.ttf");
        showlayout=findViewById(R.id.showlayout);
        showlayout2=findViewById(R.id.activity_show2);
        txtshow =findViewById(R.id.txtshow);
        nm =findViewById(R.id.nm);

        button=findViewById(R.id.fav);
        buttonshow =findViewById(R.id.show);
        buttonback =findViewById(R.id.back);
        buttonnext=findViewById(R.id.next);
        send=findViewById(R.id.share);


        // Starting at 0 opens txt/0.txt first. scan() runs after open() so the favourite image
        // matches the loaded index.
        i=0;
        open();
       final mydb db =new mydb(getApplicationContext());
        scan();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the favourite. If "3" is stored while i is 3, it is deleted and the
                // empty icon is shown. Otherwise adddata is tried, and a false result leaves the
                // icon unchanged and shows a toast.
                if (db.getarray1().contains(""+i)){
                    db.del(""+i);
                    button.setBackgroundResource(R.drawable.falsefav);

                }
                else if (db.adddata(""+i) ) {
                    button.setBackgroundResource(R.drawable.truefav);


                }
                else {
                    Toast.makeText(getApplicationContext(), "failed", Toast.LENGTH_LONG).show();
                }
            }
        });
        buttonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no file exists for the new index, open() moves i back and hides next. So at
                // the last riddle a press leaves i unchanged.
                i++;open();
                buttonback.setVisibility(View.VISIBLE);
                scan();
                // shared action counter: interstitial on the 2nd, 5th and 8th action, reset from 10 on
                globalvar gv = ((globalvar) getApplicationContext());
                // The check runs after the increment. If the ad is not loaded at 2, 5 or 8, that
                // count passes without an ad.
                gv.setNum(gv.getNum() + 1);
                if (gv.getNum() == 2 ||gv.getNum() == 5||gv.getNum() == 8){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }else if (gv.getNum()>=10){gv.setNum(0);}







            }
        });
        // Hands the visible question text to any app that accepts text/plain.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, txtshow.getText());
                share.setType("text/plain");
                startActivity(share);

            }
        });

        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {if (i>0){i--;      open();buttonnext.setVisibility(View.VISIBLE);}
            else if (i==0){buttonback.setVisibility(View.INVISIBLE);}
                scan();
                globalvar gv = ((globalvar) getApplicationContext());
                gv.setNum(gv.getNum() + 1);
                if (gv.getNum() == 2 ||gv.getNum() == 5||gv.getNum() == 8){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }else if (gv.getNum()>=10){gv.setNum(0);}

            }

        });


        buttonshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalvar gv = ((globalvar) getApplicationContext());
                gv.setNum(gv.getNum() + 1);
                if (gv.getNum() == 2 ||gv.getNum() == 5||gv.getNum() == 8){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }else if (gv.getNum()>=10){gv.setNum(0);}
                // Each press inflates a new popup view that has its own banner ad. The popup fills
                // the parent and is anchored to showlayout.
                linflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                mypop=linflater.inflate(R.layout.mypop, null);MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.appcode));
                AdView adView2 = mypop.findViewById(R.id.adView);
                AdRequest adRequest2 = new AdRequest.Builder()
                        .build();
                adView2.loadAd(adRequest2);

                answr=mypop.findViewById(R.id.answr);
                close =mypop.findViewById(R.id.close);
                TextView wlc =mypop.findViewById(R.id.wlc);

                popupWindow = new PopupWindow( mypop, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                popupWindow.showAtLocation(showlayout, Gravity.CENTER, 0, 0);

                // The answer comes from ask[1], the text after "///" in the current file.
                answr.setText(ask[1]);answr.setTypeface(font1);close.setTypeface(font1);wlc.setTypeface(font1);


                // Any touch on close, including the first down event, dismisses the popup.
                // Returning true consumes the event.
                close.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        popupWindow.dismiss();
                        return true;
                    }
                });
            }
        });



    }



    /**
     * Rereads the favourites list on every call and sets the filled or empty icon depending on
     * whether the string form of i is present.
     */
    public void scan(){mydb db =new mydb (getApplicationContext());
    ArrayList<String>mylist=db.getarray1();
    if (mylist.contains(""+i)){
        button.setBackgroundResource(R.drawable.truefav);
    }else if(!mylist.contains(""+i)) {
        button.setBackgroundResource(R.drawable.falsefav);
    }
    }


    public void open (){
        AssetManager as = getApplicationContext().getAssets();
        try {
            // With i = 4 this opens "txt/4.txt", and the label below shows "Riddle N°: 5".
            InputStream is = as.open("txt/"+ i +".txt");
            // The buffer is sized from available() and filled with a single read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Decodes the bytes with the platform default charset.
            fintxt = new String(buffer);
            // For example, "What has keys?///A piano" gives ask[0] = "What has keys?" and ask[1] =
            // "A piano".
            ask =fintxt.split("///");


            txtshow.setText(ask[0]); txtshow.setTypeface(font1);
            nm.setText("Riddle N°: "+ (i+1)); nm.setTypeface(font1);


        } catch (IOException Ex) {
            // no file for this index: stay on the previous riddle
            i--;
            // Hiding next stops further forward steps past the last file. The back listener makes
            // it visible again.
            buttonnext.setVisibility(View.INVISIBLE);




        }}


}
