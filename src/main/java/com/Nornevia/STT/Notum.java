/*
 * Edits one row of the Notlar table through Veritabani. onCreate reads the "ID" extra and either
 * loads a note into the fields, leaves them blank, or presets the alarm from a calendar day. The
 * layout's buttons then change the colour, pick the alarm time, or hand the text to the share,
 * SMS, read-aloud, translate and speech helpers. ButonKaydet inserts, updates, or updates by
 * widget, schedules a reminder when the alarm box is checked, and finishes. The pickers,
 * TarihAyarla and Hatirlat all share the alarm Calendar, and ID, widgetID and renk carry state
 * from loading to saving.
 */
package com.Nornevia.STT;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import com.Nornevia.STT.Ceviri.Cevir;
import com.Nornevia.STT.Servisler.Hatirlatici;
import com.Nornevia.STT.Widget.WidgetNotlarim;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Note editor. ID -1 opens a blank note; ID -2 a blank note with its alarm on the calendar's day
 * "bildirimTarih", or the note of the widget "WidgetID"; any other ID opens that note.
 */
public class Notum extends AppCompatActivity {

    //Değişkenler
    EditText txtBaslik, txtMetin;
    CheckBox chkFavori, chkAlarm;
    Button btnTarih;
    View pnlNot;

    Veritabani db;
    Metodlar metod;

    /**
     * Negative values mean no row is loaded yet; after an insert ButonKaydet overwrites it with
     * the new row's id before Hatirlat uses it as the request code.
     */
    int ID;
    /**
     * Non-null only when a widget opened the editor, and then saving always goes through
     * NotGuncelleWidget.
     */
    String widgetID;
    /**
     * Kept only when RenkAyarla parses a colour, so a blank note that is saved untouched stores
     * white.
     */
    String renk = "#ffffff";
    /**
     * Starts at the current time, which is where the date and time pickers open until a date is
     * loaded or picked.
     */
    Calendar alarm = Calendar.getInstance();
    //Değişkenler Bitiş

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notum);

        txtBaslik = (EditText) findViewById(R.id.txtBaslik);
        txtMetin = (EditText) findViewById(R.id.txtMetin);
        chkFavori = (CheckBox) findViewById(R.id.chkFavori);
        chkAlarm = (CheckBox) findViewById(R.id.chkAlarm);
        btnTarih = (Button) findViewById(R.id.btnTarih);
        pnlNot = findViewById(R.id.pnlNot);

        db = new Veritabani(this);
        metod = new Metodlar(getApplicationContext(), this);
        db.FontAyarlaEditText(txtBaslik, 1);
        db.FontAyarlaEditText(txtMetin, 4);
        metod.ReklamBannerOnYukleme(R.id.adView, (LinearLayout) findViewById(R.id.pnlIslemler), txtBaslik, txtMetin);
        metod.ReklamAcilmaOnYukleme(getString(R.string.ReklamGecis));
        metod.OkuIslem();

        Bundle veri = getIntent().getExtras();
        // Missing extras and a missing "ID" extra both fall back to -1, a blank note.
        ID = veri == null ? -1 : veri.getInt("ID", -1);
        if (ID == -2) {
            widgetID = veri.getString("WidgetID");
            if (widgetID != null) {
                // The widget's note is the row whose Durum holds the widget's id.
                Cursor imlec = db.getReadableDatabase().rawQuery("select id from Notlar where Durum=?", new String[]{widgetID});
                if (imlec.moveToFirst()) {
                    ID = imlec.getInt(0);
                    NotGetir(ID);
                }
                imlec.close();
            } else {
                // The calendar day gets the current time of day appended, for example "5.3.2026"
                // plus " 14:07" gives "5.3.2026 14:07", which TarihAyarla parses into alarm.
                TarihAyarla(veri.getString("bildirimTarih") + " " + metod.tarihFormatlaGetir(new Date(), "HH:mm"));
                // Pre-checked so that saving stores the calendar's day as the alarm date and
                // schedules the reminder.
                chkAlarm.setChecked(true);
            }
        } else if (ID != -1) {
            NotGetir(ID);
        }
    }

    void NotGetir(int id) {
        txtBaslik.setText(db.VeriGetir(id, "Baslik"));
        txtMetin.setText(db.VeriGetir(id, "Metin"));
        // Favori and Alarm are stored as "1" for true; any other stored text leaves the box
        // unchecked.
        chkFavori.setChecked(db.VeriGetir(id, "Favori").equals("1"));
        chkAlarm.setChecked(db.VeriGetir(id, "Alarm").equals("1"));
        // A note saved without an alarm holds an empty date, which fails to parse, so alarm stays
        // at the current time and the button keeps its label.
        TarihAyarla(db.VeriGetir(id, "AlarmTarih"));
        RenkAyarla(db.VeriGetir(id, "Renk"));
    }

    /**
     * Takes an alarm date in the form d.M.yyyy HH:mm; other text leaves the alarm as it was.
     */
    void TarihAyarla(String tarih) {
        try {
            // Uses the same pattern as the save path, so a stored "15.1.2030 09:30" loads back as
            // 15 January 2030, 09:30.
            alarm.setTime(new SimpleDateFormat("d.M.yyyy HH:mm").parse(tarih));
            btnTarih.setText(tarih);
        } catch (ParseException e) {
        }
    }

    void RenkAyarla(String secim) {
        try {
            // parseColor throws on text that is not a colour; the catch leaves both the panel and
            // renk unchanged.
            pnlNot.setBackgroundColor(Color.parseColor(secim));
            renk = secim;
        } catch (Exception e) {
        }
    }

    public void ButonRenk(View view) {
        // Each colour button carries its colour text as its tag; the yellow one stores "#fff59d".
        RenkAyarla((String) view.getTag());
    }

    public void ButonTarih(View view) {
        // The time dialog opens only after a date is set, and both dialogs start from the current
        // alarm value.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yil, int ay, int gun) {
                // Sets only the date fields and keeps the hour and minute; the month is zero-based
                // as the picker gives it, so January is 0.
                alarm.set(yil, ay, gun);
                new TimePickerDialog(Notum.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int saat, int dakika) {
                        alarm.set(Calendar.HOUR_OF_DAY, saat);
                        alarm.set(Calendar.MINUTE, dakika);
                        chkAlarm.setChecked(true);
                        // Formats alarm and parses it straight back, which puts the same time on
                        // the button while leaving alarm unchanged.
                        TarihAyarla(metod.tarihFormatlaGetir(alarm.getTime(), "d.M.yyyy HH:mm"));
                    }
                }, alarm.get(Calendar.HOUR_OF_DAY), alarm.get(Calendar.MINUTE), true).show();
            }
        }, alarm.get(Calendar.YEAR), alarm.get(Calendar.MONTH), alarm.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void ButonKaydet(View view) {
        String baslik = txtBaslik.getText().toString();
        String metin = txtMetin.getText().toString();
        // An unchecked box stores an empty date even though alarm still holds a time.
        String alarmTarih = chkAlarm.isChecked() ? metod.tarihFormatlaGetir(alarm.getTime(), "d.M.yyyy HH:mm") : "";
        if (widgetID != null) {
            db.NotGuncelleWidget(widgetID, baslik, metin, chkFavori.isChecked(), chkAlarm.isChecked(), alarmTarih, db.tarihGetir(), renk);
            // The widget shows the saved text once it updates.
            sendBroadcast(new Intent(WidgetNotlarim.BUTON_YENILE).setClass(this, WidgetNotlarim.class));
        } else if (ID < 0) {
            db.NotEkle(baslik, metin, chkFavori.isChecked(), chkAlarm.isChecked(), alarmTarih, db.tarihGetir(), renk);
            // The inserted row's id is taken as max(id) right after the insert, so Hatirlat below
            // is keyed to the new row; the first note gets 1.
            ID = Integer.valueOf(db.VeriGetirString("select max(id) from Notlar", 0));
        } else {
            db.NotGuncelle(ID, baslik, metin, chkFavori.isChecked(), chkAlarm.isChecked(), alarmTarih, db.tarihGetir(), renk);
        }
        if (chkAlarm.isChecked()) {
            Hatirlat(baslik, metin);
        }
        // The interstitial ad is shown before finish, whichever save path ran.
        metod.ReklamAcilmaGoster();
        finish();
    }

    /**
     * Schedules Hatirlatici at the alarm time; each note has its own pending broadcast.
     */
    void Hatirlat(String baslik, String metin) {
        Intent hatirlat = new Intent(this, Hatirlatici.class);
        hatirlat.putExtra("ID", ID);
        hatirlat.putExtra("baslik", baslik);
        hatirlat.putExtra("bildirim", metin);
        // Because the request code is the note's ID, a second save of the same note yields the
        // same PendingIntent with refreshed extras. AlarmManager.set then replaces that note's
        // earlier alarm, while other notes keep theirs.
        PendingIntent bekleyen = PendingIntent.getBroadcast(this, ID, hatirlat, PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, alarm.getTimeInMillis(), bekleyen);
    }

    @Override
    protected void onDestroy() {
        // Releases the read-aloud engine that OkuIslem started.
        if (metod.textToSpeech != null) {
            metod.textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    public void ButonSil(View view) {
        // Deletes by the current ID, which is still negative when the note was never saved.
        db.Sil(ID);
        finish();
    }

    public void ButonPaylas(View view) {
        metod.Paylas(txtBaslik, txtMetin);
    }

    public void ButonSms(View view) {
        metod.SmsGonder(txtMetin);
    }

    public void ButonOku(View view) {
        metod.YaziOku(txtMetin);
    }

    public void ButonCevir(View view) {
        startActivity(new Intent(this, Cevir.class).putExtra("icerikCevir", txtMetin.getText().toString()));
    }

    public void ButonKonus(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().getLanguage());
        try {
            // 100 is the request code that onActivityResult checks for.
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(), R.string.NotSesTanimaDesteklenmiyor, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty recognitions change nothing.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // The recognizer's best match is added to the text.
            ArrayList<String> sonuc = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The match is joined with a space, for example "Liste:" and "süt al" give "Liste: süt
            // al"; empty text gains a leading space.
            txtMetin.setText(txtMetin.getText().toString() + " " + sonuc.get(0));
        }
    }
}
