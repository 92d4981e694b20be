package com.Nornevia.STT.Widget.List;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.Nornevia.STT.Notum;
import com.Nornevia.STT.R;

/**
 * Notes list widget: ListWidgetService fills its list, and a row's tap opens Notum on that note.
 */
public class WidgetProvider extends AppWidgetProvider {

    /**
     * Extra of a row's fill-in intent; Notum reads the note's id under this name.
     */
    public static final String Key = "ID";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each widget instance gets its own list service intent and its own tap template.
        for (int appWidgetId : appWidgetIds) {
            Intent servis = new Intent(context, ListWidgetService.class);
            servis.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The data keeps each widget's service intent apart.
            servis.setData(Uri.parse(servis.toUri(Intent.URI_INTENT_SCHEME)));

            RemoteViews rView = new RemoteViews(context.getPackageName(), R.layout.widget_liste);
            rView.setRemoteAdapter(R.id.widget_liste, servis);
            // The request code keeps each widget's template separate. Each row's fill-in intent
            // adds the note id under Key.
            PendingIntent sablon = PendingIntent.getActivity(context, appWidgetId,
                    new Intent(context, Notum.class), PendingIntent.FLAG_UPDATE_CURRENT);
            rView.setPendingIntentTemplate(R.id.widget_liste, sablon);
            appWidgetManager.updateAppWidget(appWidgetId, rView);
            // This forces the list to reload its rows even when the widget already existed.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_liste);
        }
    }
}
