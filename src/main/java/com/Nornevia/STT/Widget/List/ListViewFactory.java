/*
 * Supplies the rows of a collection widget from the note list that Veritabani.NotlarWidget
 * returns. The list is loaded in onCreate and reloaded in onDataSetChanged. getCount and getViewAt
 * read that same list, so a row position indexes straight into it. Each row shows a note's title
 * and date. A tap on the row carries the note's ID under WidgetProvider.Key.
 */
package com.Nornevia.STT.Widget.List;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.Nornevia.STT.Elemanlar.Eleman;
import com.Nornevia.STT.R;
import com.Nornevia.STT.Veritabani;

import java.util.List;

public class ListViewFactory implements RemoteViewsService.RemoteViewsFactory {


    Context context;
    Veritabani db;
    List<Eleman> satirItemWidget;

    public ListViewFactory(Context context, Intent intent) {
        this.context = context;
        // The database helper is built here so that onCreate can read from it at once.
        db = new Veritabani(context);
        Log.d("Widget:", "içerde");
    }


    @Override
    public void onCreate() {

        satirItemWidget = db.NotlarWidget();
    }

    @Override
    public void onDataSetChanged() {

        // A fresh helper is created on each refresh before the list is re-read.
        db = new Veritabani(context);
        // Reloads the list here; onCreate loaded it first, so getCount has a list before this.
        satirItemWidget = db.NotlarWidget();

        Log.d("Widget:", context.getPackageName());
    }

    @Override
    public void onDestroy() {

    }


    @Override
    public int getCount() {

        return satirItemWidget.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews itemView = new RemoteViews(context.getPackageName(), R.layout.widget_notes_item);
        itemView.setTextViewText(R.id.widget_notes_txt, satirItemWidget.get(position).getTitle());
        itemView.setTextViewText(R.id.widget_notes_txt_date, satirItemWidget.get(position).getTarih());
        Intent clickIntent = new Intent();
        Bundle extras = new Bundle();
        // Only the note's ID goes in the fill-in intent. The host merges it into the click
        // template set on the collection view.
        extras.putInt(WidgetProvider.Key, satirItemWidget.get(position).getID());
        clickIntent.putExtras(extras);

        // Only the title text takes clicks; a tap on the date text opens nothing.
        itemView.setOnClickFillInIntent(R.id.widget_notes_txt, clickIntent);
        return itemView;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single layout widget_notes_item.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so row 2 has id 2 whichever note it shows.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

}
