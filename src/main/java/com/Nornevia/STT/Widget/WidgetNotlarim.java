/*
 * For each widget instance, looks up the note row whose Durum matches the widget id and adds an
 * empty one if none is found. It then shows that row's Metin and points the button at Notum.
 * onUpdate stores the manager, the current widget id, the view and the text in fields, and Update
 * reads them. So Update only works right after onUpdate has set them for the same widget.
 * onReceive answers the update action by collecting every widget id of this provider and running
 * onUpdate on them.
 */
package com.Nornevia.STT.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.Nornevia.STT.Notum;
import com.Nornevia.STT.R;
import com.Nornevia.STT.Veritabani;

public class WidgetNotlarim extends AppWidgetProvider {

    RemoteViews rView;
    AppWidgetManager manager;
    Context context;
    Veritabani db;

    /**
     * This is the system's own update action, so the refresh button and system updates take the
     * same branch in onReceive.
     */
    public static String BUTON_YENILE = AppWidgetManager.ACTION_APPWIDGET_UPDATE;
    int[] appWidgetIds_;
    int i = 0;
    Boolean islem = true;
    String widgetID = "", notMetin = "";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        this.context = context;
        this.manager = appWidgetManager;
        this.appWidgetIds_ = appWidgetIds;
        db = new Veritabani(context);

        for (int appWidgetId : appWidgetIds) {
            // Each widget keeps one note row, whose Durum holds the widget's own id.
            widgetID = String.valueOf(appWidgetId);
            rView = new RemoteViews(context.getPackageName(), R.layout.widget_notlarim);

            notMetin = Notun(widgetID);
            // A null result means no row has this widget's id yet. A blank row is inserted and the
            // widget shows empty text.
            if (notMetin == null) {

                NotEkle(widgetID);
                notMetin = "";
                Log.d("Islem:Widget:", "eklendi");
            }

            Intent notIslemIntent = new Intent(context, Notum.class);
            // Notum receives -2 in place of a note id, plus the widget id as a string.
            notIslemIntent.putExtra("ID", -2);
            notIslemIntent.putExtra("WidgetID", widgetID);
            // The widget's id as request code keeps each widget's WidgetID extra apart.
            PendingIntent intent = PendingIntent.getActivity(context, appWidgetId, notIslemIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            rView.setOnClickPendingIntent(R.id.rl_widget_not_button, intent);
            Update(context);
        }
    }

    public void Update(Context context) {

        // Shows the note of the widget that onUpdate is working on.
        rView.setTextViewText(R.id.rl_widget_not_textView, notMetin);
        // The stored widget id string is parsed back to the int that updateAppWidget needs.
        manager.updateAppWidget(Integer.valueOf(widgetID), rView);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (BUTON_YENILE.equals(intent.getAction())) {

            // The manager is fetched here because this instance may not have been through
            // onUpdate, leaving the field unset.
            manager = AppWidgetManager.getInstance(context);
            ComponentName localComponentName = new ComponentName(context.getPackageName(), getClass().getName());
            appWidgetIds_ = manager.getAppWidgetIds(localComponentName);

            onUpdate(context, manager, appWidgetIds_);

            Log.d("Islem:Widget:yenile:", "yenile");

        }
    }


    String Notun(String widgetID) {

        // Reads the Metin of the row whose Durum equals the widget id string.
        return db.VeriGetirString("select Metin from Notlar where Durum='" + widgetID + "'", 0);
    }

    void NotEkle(String id) {

        // Inserts an empty note for the widget id, with empty strings, false flags and a fixed
        // date.
        db.NotEkleWidget("", "", false, false, "", "01.01.2016", "", id);
    }

}
