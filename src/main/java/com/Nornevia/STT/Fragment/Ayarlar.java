/*
 * Builds the settings screen from the ayarlar preference XML and gives each of five preference
 * keys a click handler. Depending on the key, the handler opens the Surum activity, opens a web
 * address through an ACTION_VIEW intent, or jumps to the voice input language settings. onCreate
 * creates db before it registers the listeners, because the password dialog reads and writes the
 * Ayarlar table through it. The password dialog and its save button share the sifrePanel field, so
 * the button can close the dialog it sits in.
 */
package com.Nornevia.STT.Fragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.Nornevia.STT.Metodlar;
import com.Nornevia.STT.R;
import com.Nornevia.STT.Surum;
import com.Nornevia.STT.Veritabani;
import com.github.machinarius.preferencefragment.PreferenceFragment;

public class Ayarlar extends PreferenceFragment {
    /**
     * Holds the dialog created in Sifre, so the save button's listener, which is built before the
     * dialog exists, can cancel it when clicked.
     */
    AlertDialog sifrePanel;

    Metodlar metod;
    Veritabani db;


    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.ayarlar);
        metod = new Metodlar(getContext(), null);


        try {
            db = new Veritabani(getContext());
            // Registration order matters only on failure: if a key is absent from the XML,
            // findPreference returns null, the call throws, and every key after it is left without
            // a listener, with the empty catch hiding it.
            PreferenceClick("keyDil");
            PreferenceClick("keySifre");
            PreferenceClick("keyPro");
            PreferenceClick("keyDegerlendir");
            PreferenceClick("keyHakkimizda");
        } catch (Exception ea) {
        }
    }


    public void PreferenceClick(String key) {

        final Preference pref = findPreference(key);

        // Every registered preference gets the same listener code, which dispatches on the clicked
        // preference's key string.
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(final Preference preference) {
                try {
                    if (preference.getKey().equals("keyDil")) {
                        DilAyar();
                    } else if (preference.getKey().equals("keyPro")) {
                        startActivity(new Intent(getContext(), Surum.class));

                    } else if (preference.getKey().equals("keyDegerlendir")) {
                        UrlAc("https://play.google.com/store/apps/details?id=com.Nornevia.STT");

                    } else if (preference.getKey().equals("keySifre")) {
                        // keySifre leads to the same Surum activity as keyPro.
                        startActivity(new Intent(getContext(), Surum.class));

                    } else if (preference.getKey().equals("keyHakkimizda")) {
                        UrlAc("http://www.notlar.example");

                    }


                } catch (Exception ea) {
                }
                // Returning false reports the click as not consumed, so the preference framework
                // still runs any intent or default handling declared for this preference.
                return false;
            }
        });
    }


    /**
     * Opens the address in whatever app handles ACTION_VIEW for it; if none can, startActivity
     * throws and the click listener's catch swallows it.
     */
    public void UrlAc(String url) {
        Intent sayfa = new Intent(Intent.ACTION_VIEW);
        sayfa.setData(Uri.parse(url));
        startActivity(sayfa);
    }

    /*Language Setting*/
    void DilAyar() {
        try {
            // Tries three targets in turn: the VoiceSearchPreferences activity in the standalone
            // voicesearch package, the same activity class inside the quick search box package,
            // and then the system LanguageSettings screen with a toast. A failed launch, such as
            // one whose package is not installed, falls through to the next target.
            Intent vsInt = new Intent("android.intent.action.MAIN");
            vsInt.setComponent(new ComponentName("com.google.android.voicesearch", "com.google.android.voicesearch.VoiceSearchPreferences"));
            vsInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(vsInt);
        } catch (Exception ea) {
            Log.d("Hata:Ayarlar:", ea.getMessage());
            try {
                Intent vsjInt = new Intent("android.intent.action.MAIN");
                vsjInt.setComponent(new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.VoiceSearchPreferences"));
                vsjInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(vsjInt);
            } catch (Exception ea2) {
                ea2.printStackTrace();

                Log.d("Hata:Ayarlar:Alt", ea.getMessage());
                // Last resort: if this launch also fails, the exception leaves DilAyar, the click
                // listener's catch swallows it, and the toast never shows.
                startActivity(new Intent(Intent.ACTION_VIEW).setClassName("com.android.settings", "com.android.settings.LanguageSettings"));
                Toast.makeText(getContext(), R.string.AyarlarDilMesaj, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /*Şifre Ayarları*/
    void Sifre() {
        LayoutInflater li = LayoutInflater.from(getContext());
        View promptView = li.inflate(R.layout.panel_ayar_sifre, null);
        final CheckBox checkSifre = (CheckBox) promptView.findViewById(R.id.checkSifre);
        Button butonKaydet = (Button) promptView.findViewById(R.id.btnSifreKaydet);
        final EditText txtSifre = (EditText) promptView.findViewById(R.id.txtSifreniz);

        // Reads sifreDurum of the single settings row (id 1) as a string and parses it; a
        // non-numeric value makes Integer.valueOf throw out of Sifre. A value of 1 ticks the box
        // and any other number clears it.
        int durum = Integer.valueOf(db.VeriGetirString("select sifreDurum from Ayarlar where id=1", 0));
        if (durum == 1) {
            checkSifre.setChecked(true);
        } else {
            checkSifre.setChecked(false);
        }


        butonKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tek tırnaklar SQL metni içinde kaçırılıyor
                String sifre = txtSifre.getText().toString().replace("'", "''");
                // Both branches overwrite the stored password with the typed text; the checkbox
                // only decides whether sifreDurum becomes 1 or 0. Example: box unchecked with text
                // abc stores sifreDurum=0 and sifre abc.
                if (checkSifre.isChecked()) {
                    db.Komut("update Ayarlar set sifreDurum=1,sifre='" + sifre + "' where id=1");
                    Toast.makeText(getContext(), R.string.SifreBelirlendi, Toast.LENGTH_SHORT).show();
                    sifrePanel.cancel();
                } else {

                    db.Komut("update Ayarlar set sifreDurum=0,sifre='" + sifre + "' where id=1");
                    Toast.makeText(getContext(), R.string.SifreIptalEdildi, Toast.LENGTH_SHORT).show();
                    sifrePanel.cancel();
                }
            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setView(promptView);
        alertDialogBuilder.setCancelable(true);
        // sifrePanel is assigned here, before the dialog is shown and so before any click can
        // reach the save listener that reads it; setCancelable(true) lets back or an outside tap
        // close the dialog without saving.
        sifrePanel = alertDialogBuilder.create();
        sifrePanel.show();
    }


    /**
     * Takes the list that the support PreferenceFragment created and pads it by 10 on every side;
     * setPadding works in pixels, so the visual gap changes with screen density. v can be null,
     * hence the check.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (v != null) {
            ListView listView = (ListView) v.findViewById(android.R.id.list);
            listView.setPadding(10, 10, 10, 10);
        }
        return v;
    }

}
