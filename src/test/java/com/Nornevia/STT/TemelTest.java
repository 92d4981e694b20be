package com.Nornevia.STT;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

/**
 * What the tests share: the app's database, its start, and a user's taps.
 */
public abstract class TemelTest {

    protected Application app;
    protected Veritabani db;

    @Before
    public void hazirla() {
        app = RuntimeEnvironment.getApplication();
        db = new Veritabani(app);
        // The app's AsyncTasks run in the test's thread; their results arrive when the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    protected static void bekle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected ActivityController<MyActivity> baslat() {
        ActivityController<MyActivity> kontrol = Robolectric.buildActivity(MyActivity.class).setup();
        bekle();
        return kontrol;
    }

    protected static <T extends Activity> T ac(Class<T> sinif, Intent intent) {
        T aktivite = Robolectric.buildActivity(sinif, intent).setup().get();
        bekle();
        return aktivite;
    }

    /** Picks a drawer item as the user does. */
    protected static void cekmece(MyActivity aktivite, int item) {
        ((NavigationView) aktivite.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        bekle();
    }

    protected static Fragment sayfa(MyActivity aktivite) {
        return aktivite.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Taps the n-th view whose text is the given one. */
    protected static void tikla(Activity aktivite, int metin, int sira) {
        ArrayList<View> bulunan = new ArrayList<>();
        aktivite.getWindow().getDecorView().findViewsWithText(bulunan, aktivite.getString(metin), View.FIND_VIEWS_WITH_TEXT);
        bulunan.removeIf(v -> !((TextView) v).getText().toString().equals(aktivite.getString(metin)));
        bulunan.get(sira).performClick();
        bekle();
    }

    protected static EditText kutu(Activity aktivite, int id) {
        return (EditText) aktivite.findViewById(id);
    }

    protected static void tikla(Activity aktivite, int metin) {
        tikla(aktivite, metin, 0);
    }

    protected Intent sonrakiEkran() {
        return shadowOf(app).getNextStartedActivity();
    }
}
