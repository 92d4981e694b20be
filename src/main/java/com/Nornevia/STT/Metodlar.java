/*
 * Collects helper actions that the hosting activity calls: formatting dates with SimpleDateFormat
 * patterns, starting SMS, share and browser intents, loading banner and interstitial ads, and
 * speaking text with TextToSpeech. The context and activity given to the constructor are kept in
 * fields. The activity starts intents and finds views, while the context builds the interstitial
 * and speech engines. State carries across calls: ReklamAcilmaGoster needs the interstitial made
 * by ReklamAcilmaOnYukleme, and YaziOku needs the engine made by OkuIslem. Most methods swallow
 * any exception, so failures leave no trace.
 */
package com.Nornevia.STT;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Metodlar {

    /* Değişkenler */
    TextToSpeech textToSpeech;
    Context context;
    AppCompatActivity aktive;
    /**
     * The interstitial and its request are assigned only in ReklamAcilmaOnYukleme.
     * ReklamAcilmaGoster reads gecisReklam without a null check, so that preload must run first.
     */
    private InterstitialAd gecisReklam;
    private AdRequest adRequest;
    /* Değişkenler Bitiş */

    //Constructor
    public Metodlar(Context context, AppCompatActivity aktive) {
        this.context = context;
        this.aktive = aktive;
    }

    /* Metodlar */

    //Tarih Formatı Çevir Döndürür Date Gönderilir
    public String tarihFormatlaGetir(Date veri, String desen) {
        // Stays null when the pattern is invalid or formatting fails, so callers get null rather
        // than an exception.
        String tarih = null;
        try {
            SimpleDateFormat fm = new SimpleDateFormat(desen);
            tarih = fm.format(veri);
        } catch (Exception e) {
        }
        return tarih;
    }

    //Tarih Formatı Çevir Döndürür String Gönderilir
    public String tarihFormatlaGetir2(String veri, String desen) {
        String tarih = null;
        try {
            SimpleDateFormat fm = new SimpleDateFormat(desen);
            // Parses the text with the same pattern and formats it back, which normalises it: with
            // pattern HH:mm the input 9:5 comes back as 09:05. Text that does not match the
            // pattern makes parse throw, and the method then returns null.
            tarih = fm.format(fm.parse(veri));
        } catch (Exception e) {
        }
        return tarih;
    }

    //SMS Aktiviteyi Aç
    public void SmsGonder(EditText txt) {
        try {
            Intent sms = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"));
            sms.putExtra("sms_body", txt.getText().toString());
            // setType clears the tel: data set above, so the intent carries only the SMS MIME type
            // and the sms_body extra taken from txt.
            sms.setType("vnd.android-dir/mms-sms");
            aktive.startActivity(sms);
        } catch (Exception e) {
        }
    }

    //Paylaşım Aktivitesi Açar
    void Paylas(EditText txt, EditText txt2) {
        try {
            Intent paylas = new Intent(Intent.ACTION_SEND);
            paylas.setType("text/plain");
            // Adds a fixed recipient; txt supplies the subject and txt2 the body. If no app
            // handles ACTION_SEND, the exception is swallowed.
            paylas.putExtra(Intent.EXTRA_EMAIL, new String[]{"example@example.com"});
            paylas.putExtra(Intent.EXTRA_SUBJECT, txt.getText().toString());
            paylas.putExtra(Intent.EXTRA_TEXT, txt2.getText().toString());
            aktive.startActivity(paylas);
        } catch (Exception e) {
        }
    }

    //Banner Reklam Yükleme ve Layout Görünürlük
    public void ReklamBannerOnYukleme(int r, final LinearLayout panel, final EditText txt, final EditText txt2) {
        try {
            // r is the layout id of the AdView inside the activity's current layout.
            final AdView mAdView = (AdView) aktive.findViewById(r);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    mAdView.setVisibility(View.GONE);
                    panel.setVisibility(View.VISIBLE);
                }
            });
            txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focus on txt shows the ad and hides the panel; losing focus does the
                    // reverse.
                    mAdView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                    panel.setVisibility(!hasFocus ? View.VISIBLE : View.GONE);
                }
            });
            txt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // txt2 works the other way round: gaining focus hides the ad and shows the
                    // panel.
                    mAdView.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                    panel.setVisibility(!hasFocus ? View.GONE : View.VISIBLE);
                }
            });
        } catch (Exception e) {
        }
    }

    //Tam Sayfa Reklam Ön Yükleme
    public void ReklamAcilmaOnYukleme(String key) {
        try {
            adRequest = new AdRequest.Builder().build();
            gecisReklam = new InterstitialAd(context);
            gecisReklam.setAdUnitId(key);
            // key is the ad unit id. All three callbacks are empty, so loading, opening and
            // closing cause no side effect here.
            gecisReklam.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }
            });
            // Loading is asynchronous, and show can only succeed once isLoaded turns true.
            gecisReklam.loadAd(adRequest);
        } catch (Exception e) {
        }

    }

    //Tam Sayfa Reklam Gösterme
    public void ReklamAcilmaGoster() {
        // Shows nothing if the ad has not finished loading yet.
        if (gecisReklam.isLoaded()) {
            gecisReklam.show();
        }
    }

    //Web Sayfası Aç
    public void UrlAc(String url) {
        Intent sayfa = new Intent(Intent.ACTION_VIEW);
        sayfa.setData(Uri.parse(url));
        // There is no try here: startActivity throws ActivityNotFoundException when no app can
        // open the URL.
        aktive.startActivity(sayfa);
    }

    //Sesli Oku
    void OkuIslem(){
        try{
            // The engine initialises asynchronously, so speaking before onInit fires may produce
            // no sound. An engine from an earlier call is shut down first.
            if(textToSpeech!=null){
                textToSpeech.shutdown();
            }
            textToSpeech=new TextToSpeech(context,new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if(status != TextToSpeech.ERROR){
                        // Sets the device's default locale, but only when the engine initialised
                        // without error.
                        textToSpeech.setLanguage(Locale.getDefault());
                    }
                }
            });
        }catch(Exception e){
        }
    }

    public  void YaziOku(EditText txt){
        try{
            if(textToSpeech==null){
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
            final String Icerik=txt.getText().toString();
            // QUEUE_FLUSH drops any speech still queued or playing, so only this text is read.
            textToSpeech.speak(Icerik, TextToSpeech.QUEUE_FLUSH,null);
        }catch (Exception e){
        }
    }
}
/* Metodlar Bitiş */
