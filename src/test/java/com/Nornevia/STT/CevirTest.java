/*
 * Robolectric tests of the Cevir translation screen. Before each test a CeviriSunucusu server is
 * started, and its address is stored in the "myPref" preferences along with a remaining
 * translation count of 3. The replies the tests expect carry the target language code in brackets
 * ahead of the text. Together the tests cover translating from the drawer, translating a note's
 * text on opening, the swap, read, copy and clear buttons, appending speech, empty input, and the
 * Pro screen once the count runs out.
 */
package com.Nornevia.STT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.Spinner;

import com.Nornevia.STT.Ceviri.Cevir;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mymemory.CeviriSunucusu;

@RunWith(RobolectricTestRunner.class)
public class CevirTest extends TemelTest {

    @Before
    public void sunucu() throws Exception {
        // Every test starts with a fresh server address and three translations left;
        // hakBitinceProEkraniAcilir lowers the count itself.
        app.getSharedPreferences("myPref", 0).edit()
                .putString("ceviriAdres", CeviriSunucusu.baslat()).putInt("ceviriKalan", 3).commit();
    }

    /**
     * Opens Cevir without "icerikCevir", so nothing is translated on start.
     */
    Cevir cevir() {
        return ac(Cevir.class, new Intent(app, Cevir.class));
    }

    static String metin(Activity aktivite, int id) {
        return kutu(aktivite, id).getText().toString();
    }

    @Test
    public void cekmecedenSecilenDillerArasindaCevirir() {
        cekmece(baslat().get(), R.id.item_cevir);
        Cevir cevir = ac(Cevir.class, sonrakiEkran());
        ((Spinner) cevir.findViewById(R.id.spinner2)).setSelection(3);
        kutu(cevir, R.id.txtMetinCeviri).setText("merhaba");
        tikla(cevir, R.string.Cevir);
        assertEquals("[de] merhaba", metin(cevir, R.id.txtCeviriKutu));
    }

    @Test
    public void notunMetniAcilistaCevrilir() {
        Cevir cevir = ac(Cevir.class, new Intent(app, Cevir.class).putExtra("icerikCevir", "iyi günler"));
        assertEquals("iyi günler", metin(cevir, R.id.txtMetinCeviri));
        // The extra fills the source box and is translated at once into the default target, which
        // answers with "[en]".
        assertEquals("[en] iyi günler", metin(cevir, R.id.txtCeviriKutu));
    }

    @Test
    public void kutuDugmeleriDegistirirOkurKopyalarVeTemizler() {
        Cevir cevir = cevir();
        tikla(cevir, R.string.Degistir);
        // The swap exchanges the two spinners, so before it the source was at position 1 and the
        // target at position 2.
        assertEquals(2, ((Spinner) cevir.findViewById(R.id.spinner1)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) cevir.findViewById(R.id.spinner2)).getSelectedItemPosition());

        kutu(cevir, R.id.txtMetinCeviri).setText("selam");
        kutu(cevir, R.id.txtCeviriKutu).setText("hello");
        // Index 0 is the source box's Oku button and 1 the translation box's, as the two spoken
        // texts show.
        tikla(cevir, R.string.Oku, 0);
        assertEquals("selam", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        tikla(cevir, R.string.Oku, 1);
        assertEquals("hello", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        tikla(cevir, R.string.Kopyala);
        // Kopyala copies only the translation box and confirms with a toast.
        assertEquals("hello", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals(cevir.getString(R.string.CeviriKopyala), ShadowToast.getTextOfLatestToast());

        // Temizle on the translation side empties only that box, while the source-side Temizle
        // below empties both.
        tikla(cevir, R.string.Temizle, 1);
        assertEquals("", metin(cevir, R.id.txtCeviriKutu));
        assertEquals("selam", metin(cevir, R.id.txtMetinCeviri));
        kutu(cevir, R.id.txtCeviriKutu).setText("hello");
        tikla(cevir, R.string.Temizle, 0);
        assertEquals("", metin(cevir, R.id.txtCeviriKutu));
        assertEquals("", metin(cevir, R.id.txtMetinCeviri));
    }

    @Test
    public void konusulanMetneEklenirVeCevrilir() {
        Cevir cevir = cevir();
        kutu(cevir, R.id.txtMetinCeviri).setText("Bugün");
        tikla(cevir, R.string.Konus);
        ShadowActivity.IntentForResult istek = shadowOf(cevir).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, istek.intent.getAction());
        shadowOf(cevir).receiveResult(istek.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("hava güzel"))));
        bekle();
        // The recognized text is added after a space and the combined text is then translated.
        assertEquals("Bugün hava güzel", metin(cevir, R.id.txtMetinCeviri));
        assertEquals("[en] Bugün hava güzel", metin(cevir, R.id.txtCeviriKutu));
    }

    @Test
    public void bosMetinBosCeviriVerir() {
        Cevir cevir = cevir();
        kutu(cevir, R.id.txtCeviriKutu).setText("eski");
        tikla(cevir, R.string.Cevir);
        // An empty source clears the old translation "eski" rather than leaving it in place.
        assertEquals("", metin(cevir, R.id.txtCeviriKutu));
    }

    @Test
    public void hakBitinceProEkraniAcilir() {
        // With one translation left, opening the screen does not show Pro, but pressing Cevir uses
        // up the last one and opens Surum without showing a result.
        app.getSharedPreferences("myPref", 0).edit().putInt("ceviriKalan", 1).commit();
        Cevir cevir = cevir();
        assertNull(sonrakiEkran());
        kutu(cevir, R.id.txtMetinCeviri).setText("merhaba");
        tikla(cevir, R.string.Cevir);
        assertEquals("the result is not shown", "", metin(cevir, R.id.txtCeviriKutu));
        assertEquals(Surum.class.getName(), sonrakiEkran().getComponent().getClassName());

        // At zero, merely opening Cevir is enough to open Surum.
        app.getSharedPreferences("myPref", 0).edit().putInt("ceviriKalan", 0).commit();
        cevir();
        assertEquals(Surum.class.getName(), sonrakiEkran().getComponent().getClassName());
    }
}
