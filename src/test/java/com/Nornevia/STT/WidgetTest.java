package com.Nornevia.STT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.Nornevia.STT.Widget.List.ListWidgetService;
import com.Nornevia.STT.Widget.List.WidgetProvider;
import com.Nornevia.STT.Widget.WidgetNotlarim;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends TemelTest {

    @Test
    public void listeWidgetiNotlariListelerVeSatirNotuAcar() {
        db.NotEkle("Doktor", "", false, true, "5.3.2026 10:00", "02 Mar 2026 10:00:00", "#ffffff");
        db.NotEkle("Market", "", false, false, "", "01 Mar 2026 10:00:00", "#ffffff");
        ShadowAppWidgetManager yonetici = shadowOf(AppWidgetManager.getInstance(app));
        // Applied anew, as a launcher's host view does: Robolectric's in-place reapply has no host
        // and skips the remote adapter.
        yonetici.setAlwaysRecreateViewsDuringUpdate(true);
        ListView liste = (ListView) yonetici.getViewFor(yonetici.createWidget(WidgetProvider.class, R.layout.widget_liste));

        assertEquals(2, liste.getAdapter().getCount());
        View satir = liste.getAdapter().getView(0, null, liste);
        assertEquals("Doktor", ((TextView) satir.findViewById(R.id.widget_notes_txt)).getText());
        assertEquals("5.3.2026 10:00", ((TextView) satir.findViewById(R.id.widget_notes_txt_date)).getText());
        assertEquals("", ((TextView) liste.getAdapter().getView(1, null, liste).findViewById(R.id.widget_notes_txt_date)).getText());

        // A row's tap fills the list's template with the row's fill-in intent. Robolectric's list
        // adapter does not wire fill-in intents, so the two are merged here as the launcher does.
        PendingIntent sablon = (PendingIntent) liste.getTag();
        RemoteViewsService.RemoteViewsFactory fabrika = Robolectric.buildService(ListWidgetService.class)
                .create().get().onGetViewFactory(new Intent());
        fabrika.onCreate();
        Intent doldur = null;
        for (Object islem : (List<?>) ReflectionHelpers.getField(fabrika.getViewAt(0), "mActions")) {
            if (islem.getClass().getSimpleName().equals("SetOnClickResponse")) {
                doldur = ReflectionHelpers.getField(ReflectionHelpers.getField(islem, "mResponse"), "mFillIntent");
            }
        }
        Intent ac = new Intent(shadowOf(sablon).getSavedIntent());
        ac.fillIn(doldur, 0);
        assertEquals(Notum.class.getName(), ac.getComponent().getClassName());
        assertEquals(1, ac.getIntExtra(WidgetProvider.Key, 0));
        assertEquals("Doktor", kutu(ac(Notum.class, ac), R.id.txtBaslik).getText().toString());
    }

    @Test
    public void notWidgetiTekNotTutarVeNotumdaYazilaniGosterir() {
        ShadowAppWidgetManager yonetici = shadowOf(AppWidgetManager.getInstance(app));
        int id = yonetici.createWidget(WidgetNotlarim.class, R.layout.widget_notlarim);
        // The launcher updates the widget again, through a new provider.
        new WidgetNotlarim().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        bekle();
        assertEquals("1", db.VeriGetirString("select count(*) from Notlar", 0));

        yonetici.getViewFor(id).performClick();
        Intent ac = sonrakiEkran();
        assertEquals(-2, ac.getIntExtra("ID", 0));
        assertEquals(String.valueOf(id), ac.getStringExtra("WidgetID"));

        Notum not = ac(Notum.class, ac);
        kutu(not, R.id.txtMetin).setText("Widget notu");
        tikla(not, R.string.Kaydet);
        bekle();
        assertEquals("1", db.VeriGetirString("select count(*) from Notlar", 0));
        assertEquals("Widget notu", ((TextView) yonetici.getViewFor(id).findViewById(R.id.rl_widget_not_textView)).getText());
    }
}
