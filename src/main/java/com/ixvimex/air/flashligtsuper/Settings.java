/*
 * Activity screen with one button that starts or stops TheService2 and remembers which it did as a
 * "true" or "false" string in AppPreferences. onCreate loads a banner ad, prepares an
 * interstitial, wires the button, then calls loadSavedPreferences so the state field and the
 * button image match the last saved choice. Each stop click also tries to show an interstitial,
 * requesting one and showing it once it loads.
 */
package com.ixvimex.air.flashligtsuper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Settings extends Activity  {


  public static final String Check ="";
  Context mContext;
  SharedPreferences.Editor editor;
  String st;
  String chk;
  boolean isPressed ;
  /**
   * Tracks whether this screen last started the service; onCreate restores it from the saved value.
   */
  boolean state = false ;
  Button on_off;
  Button onn;
  InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings);
        // Application context used for every AppPreferences read and write on this screen.
        mContext = this.getApplicationContext();
        AdView mAdView = findViewById(R.id.adView1);
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);


        // The interstitial gets only its unit id here; nothing loads it until the first stop click
        // reaches showInterstitial.
        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));



        on_off = findViewById(R.id.on_off);



        on_off.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v){

                // state decides the branch, not the image: the on drawable marks a started
                // service, onn a stopped one.
                if (!state) {
                    on_off.setBackgroundResource(R.drawable.on);

                    Intent i = new Intent(getApplicationContext(), TheService2.class);
                    Toast.makeText(getApplicationContext(), "Service start",
                            Toast.LENGTH_SHORT).show();
                    startService(i);
                    state = true;

                    // The new state is saved as "true" or "false" under the Check key.
                    chk =String.valueOf(state);
                    AppPreferences.saveSharedPrefValue(mContext,Check,chk);

                }

                 else if (state) {
                    on_off.setBackgroundResource(R.drawable.onn);

                    // Calls the stopService(View) helper below, which stops TheService2 through an
                    // explicit intent.
                    stopService(v);
                    state = false;

                    Toast.makeText(getApplicationContext(), "Service Stopped",
                            Toast.LENGTH_SHORT).show();

                    chk =String.valueOf(state);
                    AppPreferences.saveSharedPrefValue(mContext,Check,chk);

                    // On the first stop nothing has loaded yet, so show_ad does nothing and the ad
                    // appears only when the request made by showInterstitial loads.
                    show_ad();
                    showInterstitial();

                }
            }
        });

        // Runs after the listener is set and replaces the default false of state with the saved
        // value.
        loadSavedPreferences();
    }


    public void press(){
        if(on_off.isPressed()){
            on_off.setBackgroundResource(R.drawable.onn);

        }
        else {
            on_off.setBackgroundResource(R.drawable.on);
        }
    }

    public void stopService(View view) {
        stopService(new Intent(this,TheService2.class));}



    public void checkFirstRun() {

        boolean isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", true);

        if (isFirstRun)
        {
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();

            on_off.setBackgroundResource(R.drawable.on);
        }
    }

    private void loadSavedPreferences() {
        chk = AppPreferences.getSharedPrefValue(mContext,Check);

        // Boolean.valueOf gives true only for "true" ignoring case, so a missing value leaves
        // state false.
        state = Boolean.valueOf(chk);


        try {
            // Any text other than exactly "false", including no saved value, selects the on
            // drawable.
            if ("false".equals(chk)) {
                on_off.setBackgroundResource(R.drawable.onn);
            } else {
                on_off.setBackgroundResource(R.drawable.on);
            }


        } catch (Exception ex) {

            ex.printStackTrace();

        }
    }

    private void show_ad(){

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void showInterstitial() {

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Each call replaces the earlier listener, so only the latest one reacts to a load.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it loads; another is requested only if none could be shown.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();

                    mInterstitialAd.loadAd(adRequest);
                }
            }

            @Override
            public void onAdClosed() {

            }
        });


        // The load starts after the listener is set so onAdLoaded is not missed, and the ad then
        // shows as soon as it arrives.
        mInterstitialAd.loadAd(adRequestBuilder.build());
    }
}
