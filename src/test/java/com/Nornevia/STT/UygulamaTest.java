package com.Nornevia.STT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Nornevia.STT.Ceviri.Cevir;
import com.Nornevia.STT.Fragment.Ayarlar;
import com.Nornevia.STT.Fragment.Tumu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UygulamaTest extends TemelTest {

    @Test
    public void baslangicTumNotlarSayfasiniAcarVeCeviriHakkiniYeniler() {
        app.getSharedPreferences("myPref", 0).edit().putInt("ceviriKalan", 0).commit();
        MyActivity aktivite = baslat().get();

        assertEquals(3, app.getSharedPreferences("myPref", 0).getInt("ceviriKalan", -1));
        assertEquals(1, ((Tumu) sayfa(aktivite)).Islem);
        assertEquals(View.VISIBLE, aktivite.findViewById(R.id.img_giris).getVisibility());
        assertNull("no password screen", sonrakiEkran());

        shadowOf(aktivite).clickMenuItem(android.R.id.home);
        // The drawer slides in as frames are drawn.
        Canvas tuval = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int kare = 0; kare < 40; kare++) {
            aktivite.getWindow().getDecorView().draw(tuval);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(((DrawerLayout) aktivite.findViewById(R.id.navigation_drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void sifreEkraniYalnizDogruSifreyleKapanir() {
        db.Komut("update Ayarlar set sifreDurum=1,sifre='1234' where id=1");
        baslat();
        Intent sifreEkrani = sonrakiEkran();
        assertEquals(Sifre.class.getName(), sifreEkrani.getComponent().getClassName());

        Sifre sifre = ac(Sifre.class, sifreEkrani);
        EditText kutu = (EditText) sifre.findViewById(R.id.txtSifre);
        kutu.setText("12345");
        tikla(sifre, R.string.SifreGiris);
        assertFalse(sifre.isFinishing());
        assertEquals(sifre.getString(R.string.SifreYanlis), ShadowToast.getTextOfLatestToast());

        kutu.setText("1234");
        tikla(sifre, R.string.SifreGiris);
        assertTrue(sifre.isFinishing());
    }

    @Test
    public void sifreEkraniGeriTusuylaNotlariGostermez() {
        db.Komut("update Ayarlar set sifreDurum=1,sifre='1234' where id=1");
        baslat();
        Sifre sifre = ac(Sifre.class, sonrakiEkran());
        sifre.onBackPressed();
        assertTrue(sifre.isFinishing());
        assertNull("nothing opened instead", sonrakiEkran());
    }

    @Test
    public void eskiSurumVeritabaniYukseltilirVeNotlariGosterir() {
        // A database of the version before, which already held the settings table.
        SQLiteDatabase eski = app.openOrCreateDatabase("Sttdb", 0, null);
        eski.execSQL("CREATE TABLE Notlar (id INTEGER PRIMARY KEY AUTOINCREMENT, Baslik TEXT,Aciklama TEXT,Metin TEXT,"
                + "Alarm BOOLEAN,AlarmTarih TEXT,Favori BOOLEAN,Tarih TEXT,Durum TEXT)");
        eski.execSQL("CREATE TABLE Ayarlar (id INTEGER PRIMARY KEY AUTOINCREMENT, Baslik TEXT,Aciklama TEXT,durum Boolean,"
                + "ceviriKalan INTEGER,sifreDurum Boolean,sifre TEXT,sifreHatirla TEXT,onay Integer,eleman1 Integer,eleman2 Text)");
        eski.execSQL("insert into Ayarlar (Baslik,durum,sifreDurum,sifre) values('Listeleme Tipi',0,0,'1234')");
        eski.execSQL("insert into Notlar (Baslik,Metin,Alarm,AlarmTarih,Favori,Tarih,Durum) values('Eski not','',0,'',0,'01 Mar 2026 10:00:00','0')");
        eski.setVersion(6);
        eski.close();

        assertEquals(List.of("Eski not:0"), kartlar(baslat().get()));
        assertEquals("#ffffff", db.VeriGetir(1, "Renk"));
        assertEquals("1", db.VeriGetirString("select count(*) from Ayarlar", 0));
        assertEquals("1234", db.VeriGetirString("select sifre from Ayarlar where id=1", 0));
    }

    /** Titles and icons of the cards that the page's grid shows. */
    static List<String> kartlar(MyActivity aktivite) {
        RecyclerView liste = (RecyclerView) aktivite.findViewById(R.id.recListe);
        List<String> kartlar = new ArrayList<>();
        for (int i = 0; i < liste.getChildCount(); i++) {
            View kart = liste.getChildAt(i);
            ImageView simge = (ImageView) kart.findViewById(R.id.aramaDurum2);
            kartlar.add(((TextView) kart.findViewById(R.id.title2)).getText() + ":"
                    + (simge.getVisibility() == View.VISIBLE ? shadowOf(simge.getDrawable()).getCreatedFromResId() : 0));
        }
        return kartlar;
    }

    @Test
    public void sayfalarNotlariAlarmaVeFavoriyeGoreSecer() {
        db.NotEkle("Alarmlı", "a", false, true, "5.3.2026 10:00", "01 Mar 2026 10:00:00", "#ffcdd2");
        db.NotEkle("Favori", "f", true, false, "", "02 Mar 2026 10:00:00", "#ffffff");
        db.NotEkle("Düz", "d", false, false, "", "03 Mar 2026 10:00:00", "#ffffff");
        MyActivity aktivite = baslat().get();

        assertEquals(View.GONE, aktivite.findViewById(R.id.img_giris).getVisibility());
        assertEquals(List.of("Düz:0", "Favori:" + R.drawable.ic_star_outline_black_18dp, "Alarmlı:" + R.drawable.ic_alarm_black_18dp),
                kartlar(aktivite));

        cekmece(aktivite, R.id.item_hatirlaticilar);
        assertEquals(2, ((Tumu) sayfa(aktivite)).Islem);
        assertEquals(List.of("Alarmlı:" + R.drawable.ic_alarm_black_18dp), kartlar(aktivite));

        cekmece(aktivite, R.id.item_favorilerim);
        assertEquals(List.of("Favori:" + R.drawable.ic_star_outline_black_18dp), kartlar(aktivite));

        // A card's tap opens that note.
        ((RecyclerView) aktivite.findViewById(R.id.recListe)).getChildAt(0).performClick();
        Intent not = sonrakiEkran();
        assertEquals(Notum.class.getName(), not.getComponent().getClassName());
        assertEquals(2, not.getIntExtra("ID", 0));
    }

    @Test
    public void gorunumDugmesiIzgaraIleListeArasindaGecer() {
        db.NotEkle("Liste notu", "", false, false, "", db.tarihGetir(), "#ffffff");
        MyActivity aktivite = baslat().get();
        assertEquals(View.VISIBLE, aktivite.findViewById(R.id.recListe).getVisibility());

        shadowOf(aktivite).clickMenuItem(R.id.action_panelTipi);
        bekle();
        assertEquals("1", db.VeriGetirString("select durum from Ayarlar where id=1", 0));
        assertEquals(R.drawable.ic_view_dashboard_grey600_24dp, shadowOf(aktivite.menuDegis.getIcon()).getCreatedFromResId());
        ListView liste = (ListView) aktivite.findViewById(R.id.listeNotlar);
        assertEquals(View.GONE, aktivite.findViewById(R.id.recListe).getVisibility());
        assertEquals(1, liste.getAdapter().getCount());
        assertEquals("Liste notu", ((TextView) liste.getAdapter().getView(0, null, liste).findViewById(R.id.title2)).getText());

        // A row's tap opens its note.
        liste.performItemClick(null, 0, 0);
        assertEquals(1, sonrakiEkran().getIntExtra("ID", 0));

        shadowOf(aktivite).clickMenuItem(R.id.action_panelTipi);
        bekle();
        assertEquals("0", db.VeriGetirString("select durum from Ayarlar where id=1", 0));
        assertEquals(R.drawable.ic_view_stream_grey600_24dp, shadowOf(aktivite.menuDegis.getIcon()).getCreatedFromResId());
        assertEquals(View.VISIBLE, aktivite.findViewById(R.id.recListe).getVisibility());
    }

    @Test
    public void cekmeceDisBaglantilariAcar() {
        MyActivity aktivite = baslat().get();
        cekmece(aktivite, R.id.item_cevir);
        assertEquals(Cevir.class.getName(), sonrakiEkran().getComponent().getClassName());

        cekmece(aktivite, R.id.item_degerlendir);
        Intent sayfa = sonrakiEkran();
        assertEquals(Intent.ACTION_VIEW, sayfa.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.Nornevia.STT", sayfa.getDataString());

        cekmece(aktivite, R.id.item_bildirim);
        Intent posta = sonrakiEkran();
        assertEquals(Intent.ACTION_SENDTO, posta.getAction());
        assertEquals("iletisim@mail.example", posta.getData().getSchemeSpecificPart());

        cekmece(aktivite, R.id.item_hakkimizda);
        assertEquals("http://www.uygulama-sitesi.example/Uygulama/notun-not-defterim/9", sonrakiEkran().getDataString());
    }

    @Test
    public void ayarlarSecenekleriniAcar() {
        MyActivity aktivite = baslat().get();
        cekmece(aktivite, R.id.item_ayarlar);
        assertTrue(sayfa(aktivite) instanceof Ayarlar);
        ListView liste = (ListView) sayfa(aktivite).getView().findViewById(android.R.id.list);

        liste.performItemClick(null, 0, 0);
        assertEquals("com.google.android.voicesearch", sonrakiEkran().getComponent().getPackageName());
        liste.performItemClick(null, 1, 0);
        assertEquals(Surum.class.getName(), sonrakiEkran().getComponent().getClassName());
        liste.performItemClick(null, 2, 0);
        assertEquals(Surum.class.getName(), sonrakiEkran().getComponent().getClassName());
        liste.performItemClick(null, 3, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.Nornevia.STT", sonrakiEkran().getDataString());
        liste.performItemClick(null, 4, 0);
        assertEquals("http://www.notlar.example", sonrakiEkran().getDataString());
    }

    @Test
    public void proEkraniMagazaSayfasiniAcar() {
        Surum surum = ac(Surum.class, new Intent(app, Surum.class));
        tikla(surum, R.string.SurumAl);
        Intent sayfa = sonrakiEkran();
        assertEquals(Intent.ACTION_VIEW, sayfa.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.Nornevia.STT", sayfa.getDataString());
    }
}
