/*
 * Adapts a list of Eleman items to a ListView, inflating the same card layout for every row and
 * filling its status icon, title, date and background colour from the item at that position. The
 * item id handed to the list's click listener is the note's own id, not its position. A recycled
 * view passed in by the list is refilled instead of inflated again.
 */
package com.Nornevia.STT.Elemanlar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Nornevia.STT.R;
import com.Nornevia.STT.Veritabani;

import java.util.List;

/**
 * ListView adapter that shows Eleman items with the same cards as GridElemanAdapter; the list's
 * own item click listener opens the note.
 */
public class ElemanAdapter extends BaseAdapter {

    Veritabani db;
    private Context context;
    List<Eleman> rowItems;

    public ElemanAdapter(Context context, List<Eleman> items) {
        this.context = context;
        this.rowItems = items;
        db = new Veritabani(context);
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returning getID lets an item click listener receive the note's database id directly as
        // its id argument.
        return rowItems.get(position).getID();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflate only when the list has no recycled card to hand back; otherwise the old card's
        // views are overwritten below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.panel_liste_eleman_grid, parent, false);
        }
        Eleman rowItem = rowItems.get(position);
        ImageView ozellikImage = (ImageView) view.findViewById(R.id.aramaDurum2);
        TextView baslik = (TextView) view.findViewById(R.id.title2);
        TextView tarih = (TextView) view.findViewById(R.id.TarihEtiket2);
        // A zero getNotDurum hides the icon; any other value shows it, and the resource is set in
        // both cases.
        ozellikImage.setVisibility(rowItem.getNotDurum() == 0 ? View.GONE : View.VISIBLE);
        ozellikImage.setImageResource(rowItem.getaramaDurumId());
        db.FontAyarla(baslik, 1);
        baslik.setText(rowItem.getTitle());
        tarih.setText(rowItem.getTarih());
        // The calendar's rows carry no colour, so they keep the card's own.
        try {
            ((CardView) view.findViewById(R.id.pnl2)).setCardBackgroundColor(Color.parseColor(rowItem.getRenk()));
        } catch (Exception e) {
        }
        // The view is returned even when the colour could not be parsed, so such a card keeps
        // whatever background it last had.
        return view;
    }
}
