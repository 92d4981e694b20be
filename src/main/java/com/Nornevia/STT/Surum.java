package com.Nornevia.STT;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Tells what the Pro version adds; its button opens the store page.
 */
public class Surum extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surum);
    }

    /**
     * Opens the store listing for this package id through Metodlar.UrlAc.
     */
    public void ButonSatinAl(View view) {
        new Metodlar(getApplicationContext(), this).UrlAc("https://play.google.com/store/apps/details?id=com.Nornevia.STT");
    }
}
