/*
 * Robolectric test of the calendar page reached from the drawer. Three notes are inserted, two of
 * them with alarm dates in March 2026, and one calendar dot is expected on each of those days. A
 * tap on the 5th is then simulated, which must list only that day's note, and the list row must
 * open it. The page's add button must open Notum with ID -2 and the day's date, and saving that
 * note must store a fourth row dated on the same day.
 */
package com.Nornevia.STT;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.Nornevia.STT.Fragment.Takvim;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class TakvimTest extends TemelTest {

    @Test
    public void gunNotlariniListelerVeOGunIcinYeniNotAcar() {
        // Alarm dates use the d.M.yyyy HH:mm form; the third note has no alarm date and so gets no
        // dot.
        db.NotEkle("Doktor", "", false, true, "5.3.2026 10:00", db.tarihGetir(), "#ffffff");
        db.NotEkle("Toplantı", "", false, true, "15.3.2026 09:00", db.tarihGetir(), "#ffffff");
        db.NotEkle("Alarmsız", "", false, false, "", db.tarihGetir(), "#ffffff");
        MyActivity aktivite = baslat().get();
        cekmece(aktivite, R.id.item_takvim);
        assertTrue(sayfa(aktivite) instanceof Takvim);

        CompactCalendarView takvim = (CompactCalendarView) aktivite.findViewById(R.id.calendar_view);
        // In GregorianCalendar month 2 is March.
        Date gun = new GregorianCalendar(2026, 2, 5).getTime();
        assertEquals("a dot on the 5th", 1, takvim.getEvents(gun).size());
        assertEquals(1, takvim.getEvents(new GregorianCalendar(2026, 2, 15).getTime()).size());
        // The 6th has no note, so it has no event.
        assertEquals(0, takvim.getEvents(new GregorianCalendar(2026, 2, 6).getTime()).size());

        // The user taps the 5th: the calendar hands the day to the listener that Takvim set.
        CompactCalendarView.CompactCalendarViewListener dinleyici =
                ReflectionHelpers.getField(ReflectionHelpers.getField(takvim, "compactCalendarController"), "listener");
        dinleyici.onDayClick(gun);
        bekle();
        ListView liste = (ListView) aktivite.findViewById(R.id.recyclerCalendar);
        assertEquals("the 15th is another day", 1, liste.getAdapter().getCount());
        assertEquals("Doktor", ((TextView) liste.getAdapter().getView(0, null, liste).findViewById(R.id.title2)).getText());
        liste.performItemClick(null, 0, 0);
        // A tap on the row opens Notum with the Doktor note's row id, which is 1.
        assertEquals(1, sonrakiEkran().getIntExtra("ID", 0));

        aktivite.findViewById(R.id.action_button_calendar).performClick();
        Intent yeni = sonrakiEkran();
        assertEquals(-2, yeni.getIntExtra("ID", 0));
        // The calendar passes only the day, in d.M.yyyy form, as "bildirimTarih".
        assertEquals("5.3.2026", yeni.getStringExtra("bildirimTarih"));

        Notum not = ac(Notum.class, yeni);
        assertTrue(((CheckBox) not.findViewById(R.id.chkAlarm)).isChecked());
        kutu(not, R.id.txtBaslik).setText("Randevu");
        tikla(not, R.string.Kaydet);
        // Rows 1 to 3 are already taken, so the note saved from the calendar is row 4.
        assertEquals("Randevu", db.VeriGetir(4, "Baslik"));
        // Notum appends the current time of day, so only the date part of the stored value is
        // fixed.
        assertTrue(db.VeriGetir(4, "AlarmTarih").startsWith("5.3.2026 "));
    }
}
