/*
 * Translates text typed or spoken into the upper box and shows the result in the lower box, with
 * buttons to swap languages, read either box aloud, copy the result and clear. onCreate reads a
 * remaining-translations count from the "myPref" preferences. If the count is positive and the
 * launching intent carries "icerikCevir" text, that text is translated at once; if the count is
 * not positive, the Surum screen opens. Each translation runs through CevirMetod, whose
 * onPreExecute shows a progress dialog, doInBackground calls translate() off the main thread, and
 * onPostExecute writes the result. translate() reads the fields text and langpair, so both must be
 * set before a task is executed.
 */
package com.Nornevia.STT.Ceviri;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.Nornevia.STT.R;
import com.Nornevia.STT.Surum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Cevir extends AppCompatActivity {

    EditText metinKutu, ceviriKutu;
    /**
     * text is the source text and langpair the URL-encoded "from|to" pair sent to the service;
     * translate() reads both from the background thread.
     */
    String langpair, text;

    Bundle gelenVeri;
    JSONParser jParser;
    /**
     * Remaining translation count, read from "ceviriKalan" in onCreate; it stays -1 if that read
     * throws, which sends the user to ProSurum instead of translating.
     */
    int kalan = -1;
    SharedPreferences veriKalan;
    Spinner solSecenek, sagSecenek;
    TextToSpeech textToSpeech;
    Context context;
    JSONArray products = null;
    ProgressDialog yukleniyor;
    String veri = "deneme";
    String url = "";


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_ceviri);

        context = getApplicationContext();

        metinKutu = (EditText) findViewById(R.id.txtMetinCeviri);
        ceviriKutu = (EditText) findViewById(R.id.txtCeviriKutu);
        solSecenek = (Spinner) findViewById(R.id.spinner1);
        sagSecenek = (Spinner) findViewById(R.id.spinner2);
        url = "https://api.mymemory.translated.net/get?q=&langpair=tr|en";
        // The engine starts asynchronously; its language is set to the device default locale only
        // when onInit reports a status other than ERROR.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR)
                    textToSpeech.setLanguage(Locale.getDefault());
            }

        });

        // Starts with positions 1 and 2 selected; Ayristir later takes the first space-separated
        // word of each selected entry as its language code.
        solSecenek.setSelection(1);
        sagSecenek.setSelection(2);
        try {
            veriKalan = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
            // A missing key yields 0, which counts as no translations left.
            kalan = veriKalan.getInt("ceviriKalan", 0);
        } catch (Exception e) {
        }
        try {
            // With a positive count, the count is written back and any non-empty "icerikCevir"
            // text is translated with the fixed pair TR|en rather than the spinner choices. A
            // missing extras bundle or key throws inside this try and is swallowed, leaving both
            // boxes empty.
            if (kalan > 0) {
                SharedPreferences.Editor islemEkle = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
                islemEkle.putInt("ceviriKalan", kalan--);
                islemEkle.commit();

                gelenVeri = getIntent().getExtras();
                String cevir = gelenVeri.getString("icerikCevir");
                if (cevir.length() > 0) {
                    metinKutu.setText(cevir);
                    text = metinKutu.getText().toString();
                    // URLEncoder turns '|' into "%7C", so this gives "TR%7Cen".
                    langpair = URLEncoder.encode("TR|en", "UTF-8");
                    new CevirMetod().execute();
                }
            } else {
                ProSurum();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds langpair from the first space-separated word of each spinner's selected text, joined
     * by '|' and URL-encoded; selections "tr Türkçe" and "en English" give "tr%7Cen". If either
     * selected text is empty, it falls back to TR|en.
     */
    void Ayristir() {
        boolean durum = (solSecenek.getSelectedItem().toString().length() > 0) & (sagSecenek.getSelectedItem().toString().length() > 0);
        if (durum) {
            try {
                langpair = URLEncoder.encode(solSecenek.getSelectedItem().toString().split(" ")[0] + "|" +
                        sagSecenek.getSelectedItem().toString().split(" ")[0], "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            try {
                langpair = URLEncoder.encode("TR|en", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the upper box's current text, recomputes langpair from the spinners, then starts a new
     * CevirMetod; it is used by the translate button and after speech recognition.
     */
    void Islem() {
        text = metinKutu.getText().toString();
        Ayristir();
        new CevirMetod().execute();
    }

    public void ButonCevir(View view) {
        try {
            Ayristir();
            Islem();
        } catch (Exception e) {
        }
    }

    /**
     * Runs on CevirMetod's background thread. It sends a POST to the address stored as
     * "ceviriAdres" (default the MyMemory site) plus "/api/get", with q and langpair in the query
     * string, and reads responseData.translatedText from the JSON body. It returns null when the
     * status is not 200 or any step throws. It returns an empty string when the text contains the
     * service's "NO QUERY SPECIFIED" message.
     */
    public String translate() {
        String translated = null;

        try {
            // Encoding keeps spaces, '&' and non-ASCII letters from breaking the query string; "a
            // b" becomes "a+b".
            String query = URLEncoder.encode(text, "UTF-8");
            // This local url hides the field of the same name, which is only assigned and never
            // read here. The service's address is the setting "ceviriAdres" of "myPref".
            String url = context.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("ceviriAdres", "https://mymemory.translated.net") + "/api/get?q=" + query + "&langpair=" + langpair;
            HttpClient hc = new DefaultHttpClient();
            HttpPost hg = new HttpPost(url);
            HttpResponse hr = hc.execute(hg);

            if (hr.getStatusLine().getStatusCode() == 200) {
                JSONObject response = new JSONObject(EntityUtils.toString(hr.getEntity()));
                JSONObject rd = response.getJSONObject("responseData");
                translated = rd.getString("translatedText");
                if (translated.contains("NO QUERY SPECIFIED. EXAMPLE REQUEST:"))
                    translated = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translated;
    }

    /**
     * Both positions are read before either spinner changes, so positions 1 and 2 become 2 and 1;
     * swapping does not start a new translation.
     */
    public void ButonDegistir(View view) {
        try {
            int solItem = solSecenek.getSelectedItemPosition();
            int sagItem = sagSecenek.getSelectedItemPosition();
            DillerDegistir(solSecenek, sagItem);
            DillerDegistir(sagSecenek, solItem);
        } catch (Exception e) {
        }
    }

    public void DillerDegistir(Spinner list, int cntrl) {
        list.setSelection(cntrl);
    }

    public void ButonArananOku(View view) {
        YaziOku(metinKutu);
    }

    public void ButonArananKonus(View view) {
        KonusYaz();
    }

    /**
     * Clears both boxes, whereas ButonListeTemizle clears only the lower one.
     */
    public void ButonArananTemizle(View view) {
        metinKutu.setText("");
        ceviriKutu.setText("");
    }

    public void ButonAranilanOku(View view) {
        YaziOku(ceviriKutu);
    }

    /**
     * Copies the translated text, not the source, and confirms with a toast.
     */
    @SuppressLint("NewApi")
    public void ButonKopyala(View view) {
        ClipboardManager kopyala = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        kopyala.setText(ceviriKutu.getText().toString());
        Toast.makeText(this, context.getResources().getString(R.string.CeviriKopyala), Toast.LENGTH_SHORT).show();
    }

    public void ButonListeTemizle(View view) {
        ceviriKutu.setText("");
    }

    /**
     * Starts the system speech recognizer in the device language with request code 100, which
     * onActivityResult matches; on devices without a recognizer a toast is shown instead.
     */
    public void KonusYaz() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().getLanguage());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "");
        try {
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException a) {
            Toast t = Toast.makeText(getApplicationContext(), R.string.NotSesTanimaDesteklenmiyor, Toast.LENGTH_SHORT);
            t.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // The first entry of the results list is appended to the upper box after a space,
                // and Islem then translates the whole box.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    metinKutu.setText(metinKutu.getText().toString() + " "
                            + result.get(0));
                    text = result.get(0);
                    Islem();
                }
                break;
        }
    }

    /**
     * Speaks the given box's text, and QUEUE_FLUSH drops anything still queued; any exception here
     * is swallowed.
     */
    public void YaziOku(EditText txt) {
        try {
            if (textToSpeech == null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
            textToSpeech.speak(txt.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine created in onCreate.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    /**
     * Opens the Surum screen; it is called from onCreate and onPostExecute when the count is not
     * positive, and from onPostExecute when result handling throws.
     */
    public void ProSurum() {
        try {
            startActivity(new Intent(this, Surum.class));
        } catch (Exception e) {
        }
    }

    /**
     * If kalan is positive when the result arrives, the result is shown in the lower box; if not,
     * the translation is dropped and the Surum screen opens instead.
     */
    public class CevirMetod extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... arg0) {
            return translate();
        }

        @Override
        protected void onPostExecute(String ceviri_) {
            super.onPostExecute(ceviri_);
            // yukleniyor is set by this task's onPreExecute and dismissed before the count check,
            // so the dialog closes on every path.
            yukleniyor.dismiss();
            try {
                if (kalan > 0) {
                    SharedPreferences.Editor islemEkle = context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
                    islemEkle.putInt("ceviriKalan", kalan--);
                    islemEkle.commit();

                    ceviriKutu.setText(ceviri_);
                } else {
                    ProSurum();
                }
            } catch (Exception e) {
                ProSurum();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            yukleniyor = ProgressDialog.show(Cevir.this, null, context.getResources().getString(R.string.CeviriYukleniyor));
        }
    }
}
