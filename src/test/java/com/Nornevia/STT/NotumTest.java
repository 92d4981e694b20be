/*
 * Robolectric tests of the Notum editor for each way it is opened and each action it offers. The
 * tests cover adding a note from the main screen's button, editing and deleting a note from the
 * list, and setting an alarm whose reminder broadcast and notification are followed through. They
 * also cover saving a blank note, the share, SMS, read-aloud and translate actions, and speech
 * input with and without a recognizer. Results are read back from the Notlar rows through db and
 * from the shadows of AlarmManager, NotificationManager, TextToSpeech and Toast.
 */
package com.Nornevia.STT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Nornevia.STT.Ceviri.Cevir;
import com.Nornevia.STT.Servisler.Hatirlatici;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotumTest extends TemelTest {

    /**
     * ID -1 makes Notum open a blank note.
     */
    Notum yeniNot() {
        return ac(Notum.class, new Intent(app, Notum.class).putExtra("ID", -1));
    }

    @Test
    public void ekleDugmesindenYeniNotKaydedilirVeListelenir() {
        ActivityController<MyActivity> kontrol = baslat();
        kontrol.get().findViewById(R.id.action_button).performClick();
        Intent yeni = sonrakiEkran();
        // The add button must request a new note; the default 0 would show up if the extra were
        // missing.
        assertEquals(-1, yeni.getIntExtra("ID", 0));

        Notum not = ac(Notum.class, yeni);
        kutu(not, R.id.txtBaslik).setText("Alışveriş");
        kutu(not, R.id.txtMetin).setText("süt, ekmek");
        ((CheckBox) not.findViewById(R.id.chkFavori)).setChecked(true);
        tikla(not, R.string.RenkSari);
        tikla(not, R.string.Kaydet);
        assertTrue(not.isFinishing());
        // The first row in an empty table gets id 1, so every check reads row 1.
        assertEquals("süt, ekmek", db.VeriGetir(1, "Metin"));
        assertEquals("1", db.VeriGetir(1, "Favori"));
        // The alarm box was never checked, so an empty date is stored.
        assertEquals("", db.VeriGetir(1, "AlarmTarih"));
        // The yellow button's tag text is stored as the note's colour.
        assertEquals("#fff59d", db.VeriGetir(1, "Renk"));

        // The list is read again only after the main screen resumes, and bekle lets the reload
        // finish before the cards are compared.
        kontrol.pause().resume();
        bekle();
        assertEquals(List.of("Alışveriş:" + R.drawable.ic_star_outline_black_18dp), UygulamaTest.kartlar(kontrol.get()));
    }

    @Test
    public void acilanNotDegistirilirVeSilinir() {
        // Inserted before the main screen starts, so the note is the first card, with id 1 and
        // favourite set.
        db.NotEkle("Eski", "eski metin", true, false, "", db.tarihGetir(), "#90caf9");
        ActivityController<MyActivity> kontrol = baslat();
        ((RecyclerView) kontrol.get().findViewById(R.id.recListe)).getChildAt(0).performClick();
        Intent ac = sonrakiEkran();
        Notum not = ac(Notum.class, ac);
        assertEquals("Eski", kutu(not, R.id.txtBaslik).getText().toString());
        assertEquals("eski metin", kutu(not, R.id.txtMetin).getText().toString());
        CheckBox favori = (CheckBox) not.findViewById(R.id.chkFavori);
        assertTrue(favori.isChecked());

        kutu(not, R.id.txtMetin).setText("yeni metin");
        favori.setChecked(false);
        tikla(not, R.string.Kaydet);
        // Saving an opened note updates row 1 in place instead of adding a second row.
        assertEquals("1", db.VeriGetirString("select count(*) from Notlar", 0));
        assertEquals("yeni metin", db.VeriGetir(1, "Metin"));
        assertEquals("0", db.VeriGetir(1, "Favori"));
        // A colour that was never touched is saved as it was loaded.
        assertEquals("#90caf9", db.VeriGetir(1, "Renk"));

        // Reusing the same intent loads the saved row again before it is deleted.
        Notum tekrar = ac(Notum.class, ac);
        tikla(tekrar, R.string.NotSil);
        assertTrue(tekrar.isFinishing());
        assertEquals("0", db.VeriGetirString("select count(*) from Notlar", 0));
        kontrol.pause().resume();
        bekle();
        // With the only note gone, the resumed main screen shows img_giris.
        assertEquals(View.VISIBLE, kontrol.get().findViewById(R.id.img_giris).getVisibility());
    }

    @Test
    public void alarmliNotHatirlaticiKurarVeBildirimNotuAcar() throws Exception {
        Notum not = yeniNot();
        kutu(not, R.id.txtBaslik).setText("Toplantı");
        kutu(not, R.id.txtMetin).setText("Saat onda");
        tikla(not, R.string.NotTarihSec);
        DatePickerDialog tarih = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January; pressing the positive button runs onDateSet, which opens the time
        // dialog.
        tarih.updateDate(2030, 0, 15);
        tarih.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bekle();
        TimePickerDialog saat = (TimePickerDialog) ShadowDialog.getLatestDialog();
        saat.updateTime(9, 30);
        saat.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bekle();
        // Setting the time is what checks the alarm box; the test never touches the box directly.
        assertTrue(((CheckBox) not.findViewById(R.id.chkAlarm)).isChecked());
        tikla(not, R.string.Kaydet);
        // Stored as d.M.yyyy HH:mm: month 0 becomes 1, and hour 9 is padded to 09.
        assertEquals("15.1.2030 09:30", db.VeriGetir(1, "AlarmTarih"));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The trigger is 15 January 2030, 09:30 in local time, which is the value the pickers
        // placed in alarm.
        assertEquals(new GregorianCalendar(2030, 0, 15, 9, 30).getTimeInMillis(), alarm.getTriggerAtMs());
        Intent yayin = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(Hatirlatici.class.getName(), yayin.getComponent().getClassName());
        // The broadcast carries the saved row's id 1 and the note's text as "bildirim".
        assertEquals(1, yayin.getIntExtra("ID", 0));
        assertEquals("Saat onda", yayin.getStringExtra("bildirim"));

        // At the alarm time the broadcast reaches Hatirlatici, whose notification opens the note.
        alarm.operation.send();
        bekle();
        List<Notification> bildirimler = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, bildirimler.size());
        assertEquals("Toplantı", shadowOf(bildirimler.get(0)).getContentTitle());
        // Tapping the notification opens Notum on the same note id.
        Intent dokunus = shadowOf(bildirimler.get(0).contentIntent).getSavedIntent();
        assertEquals(Notum.class.getName(), dokunus.getComponent().getClassName());
        assertEquals(1, dokunus.getIntExtra("ID", 0));

        // Another note's reminder, through a new receiver as Android makes one for each broadcast,
        // comes as its own notification; the first one stays and still opens its own note.
        new Hatirlatici().onReceive(app, new Intent(app, Hatirlatici.class).putExtra("ID", 2).putExtra("baslik", "Doktor"));
        bildirimler = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, bildirimler.size());
        for (Notification bildirim : bildirimler) {
            // Each notification keeps its own note id, so "Toplantı" opens 1 and "Doktor" opens 2.
            assertEquals(shadowOf(bildirim).getContentTitle().equals("Toplantı") ? 1 : 2,
                    shadowOf(bildirim.contentIntent).getSavedIntent().getIntExtra("ID", 0));
        }

        // A date text comes back in the pattern asked for.
        assertEquals("15.1.2030 09:05", new Metodlar(app, null).tarihFormatlaGetir2("15.1.2030 9:05", "d.M.yyyy HH:mm"));
    }

    @Test
    public void bosNotAlarmsizKaydedilir() {
        // Saving an untouched blank note still inserts a row.
        tikla(yeniNot(), R.string.Kaydet);
        assertEquals("1", db.VeriGetirString("select count(*) from Notlar", 0));
        assertEquals("", db.VeriGetir(1, "Baslik"));
        assertEquals("", db.VeriGetir(1, "Metin"));
        // The editor's default white is what gets saved.
        assertEquals("#ffffff", db.VeriGetir(1, "Renk"));
        // No reminder is scheduled when the alarm box is unchecked.
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void notIslemleriPaylasirSmsYazarOkurVeCeviriyiAcar() {
        Notum not = yeniNot();
        kutu(not, R.id.txtBaslik).setText("Başlık");
        kutu(not, R.id.txtMetin).setText("Merhaba");
        // The actions show while the text is being written; the title's focus shows the banner.
        kutu(not, R.id.txtMetin).requestFocus();

        tikla(not, R.string.NotPaylas);
        Intent paylas = sonrakiEkran();
        assertEquals(Intent.ACTION_SEND, paylas.getAction());
        assertEquals("Başlık", paylas.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Merhaba", paylas.getStringExtra(Intent.EXTRA_TEXT));

        tikla(not, R.string.NotSms);
        Intent sms = sonrakiEkran();
        // The SMS action uses the mms-sms type and puts the note text in "sms_body".
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("Merhaba", sms.getStringExtra("sms_body"));

        tikla(not, R.string.Oku);
        assertEquals("Merhaba", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        tikla(not, R.string.Cevir);
        Intent cevir = sonrakiEkran();
        assertEquals(Cevir.class.getName(), cevir.getComponent().getClassName());
        // Cevir receives the note's text as "icerikCevir" and translates it when it opens.
        assertEquals("Merhaba", cevir.getStringExtra("icerikCevir"));
    }

    @Test
    public void sesliYazmaSonucuMetneEklenirTanimaYoksaUyarir() {
        Notum not = yeniNot();
        kutu(not, R.id.txtMetin).requestFocus();
        // With activity checking on, an intent that no activity resolves fails, so ButonKonus
        // shows its "not supported" toast.
        shadowOf(app).checkActivities(true);
        tikla(not, R.string.Konus);
        assertEquals(not.getString(R.string.NotSesTanimaDesteklenmiyor), ShadowToast.getTextOfLatestToast());

        shadowOf(app).checkActivities(false);
        kutu(not, R.id.txtMetin).setText("Liste:");
        // With checking off, the recognizer request is recorded instead of failing.
        tikla(not, R.string.Konus);
        ShadowActivity.IntentForResult istek = shadowOf(not).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, istek.intent.getAction());
        // Of the two candidates, only the first is appended to the text.
        ArrayList<String> sonuclar = new ArrayList<>(List.of("süt al", "sütal"));
        shadowOf(not).receiveResult(istek.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, sonuclar));
        assertEquals("Liste: süt al", ((TextView) not.findViewById(R.id.txtMetin)).getText().toString());
    }
}
