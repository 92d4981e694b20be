package com.Nornevia.STT;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import mymemory.CeviriSunucusu;

/**
 * The app's start as its host does it (not one of the tests): Robolectric builds and resumes
 * MyActivity with the translation stand-in running, prints the toolbar's title and the notes
 * that the page lists, and saves the screen to target/ekran.png.
 * Run: mvn -B -ntp test -Dtest=Baslat
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat extends TemelTest {

    @Test
    public void uygulamayiAc() throws Exception {
        // The translation address is put in myPref before MyActivity is built, so translations go
        // to it. commit writes synchronously.
        app.getSharedPreferences("myPref", 0).edit().putString("ceviriAdres", CeviriSunucusu.baslat()).commit();
        MyActivity aktivite = baslat().get();

        System.out.println("Başlık: " + ((Toolbar) aktivite.findViewById(R.id.toolbar)).getTitle());
        // Both note lists are walked, and only rows laid out as children are printed.
        for (int liste : new int[]{R.id.recListe, R.id.listeNotlar}) {
            ViewGroup satirlar = (ViewGroup) aktivite.findViewById(liste);
            for (int i = 0; i < satirlar.getChildCount(); i++) {
                System.out.println("Not: " + ((TextView) satirlar.getChildAt(i).findViewById(R.id.title2)).getText());
            }
        }

        View ekran = aktivite.getWindow().getDecorView();
        // The bitmap takes the size that Robolectric's layout gave the decor view.
        Bitmap resim = Bitmap.createBitmap(ekran.getWidth(), ekran.getHeight(), Bitmap.Config.ARGB_8888);
        ekran.draw(new Canvas(resim));
        // The path is relative to the working directory, which under Maven is the project root
        // holding target/.
        try (FileOutputStream cikis = new FileOutputStream("target/ekran.png")) {
            resim.compress(Bitmap.CompressFormat.PNG, 100, cikis);
        }
        System.out.println("Ekran: target/ekran.png");
    }
}
