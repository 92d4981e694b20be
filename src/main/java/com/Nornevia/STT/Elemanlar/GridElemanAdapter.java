/*
 * Binds a list of Eleman notes to grid cards in a RecyclerView; tapping or long-pressing a card
 * opens Notum with the note's id under the "ID" extra. Each PanelView finds its views once and
 * registers itself for both kinds of click. onBindViewHolder then gives it a fresh
 * ItemClickListener that captures that row's Eleman, so the opened note is the bound item. The
 * adapter keeps the caller's list without copying it, so changes to that list appear on the next
 * bind.
 */
package com.Nornevia.STT.Elemanlar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Nornevia.STT.Notum;
import com.Nornevia.STT.R;
import com.Nornevia.STT.Veritabani;

import java.util.List;

public class GridElemanAdapter extends RecyclerView.Adapter<GridElemanAdapter.PanelView> {

    Veritabani db;
    private Context context;
    private AppCompatActivity aktive;
    List<Eleman> rowItems;
    /**
     * Set from the clicked item just before startActivity, so it holds the id of the last note
     * opened.
     */
    int ID;

    public GridElemanAdapter(Context context, List<Eleman> items, AppCompatActivity aktive) {
        this.context = context;
        this.rowItems = items;
        this.aktive = aktive;
        db = new Veritabani(context);
    }

    @Override
    public PanelView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.panel_liste_eleman_grid, parent, false);
        return new PanelView(view);
    }

    @Override
    public void onBindViewHolder(PanelView holder, int position) {
        final Eleman rowItem = rowItems.get(position);
        // notDurum 0 hides the icon and any other value shows it.
        if (rowItem.getNotDurum() == 0)
            holder.ozellikImage.setVisibility(View.GONE);
        else
            holder.ozellikImage.setVisibility(View.VISIBLE);
        // If Color.parseColor throws on the colour string, the exception is swallowed and setting
        // this card's click listener is skipped.
        try {
            holder.ozellikImage.setImageResource(rowItem.getaramaDurumId());
            holder.baslik.setText(rowItem.getTitle());
            holder.tarih.setText(rowItem.getTarih());
            holder.kart.setCardBackgroundColor(Color.parseColor(rowItem.getRenk()));
            holder.setClickListener(new ItemClickListener() {

                @Override
                public void onClick(View view, int position, boolean isLongClick) {
                    Intent IcerikSayfasi = new Intent(context, Notum.class);
                    Bundle islem = new Bundle();
                    // The id comes from the captured Eleman, not from the position argument.
                    ID = rowItem.getID();
                    islem.putInt("ID", ID);
                    IcerikSayfasi.putExtras(islem);
                    IcerikSayfasi.setClass(context, Notum.class);
                    aktive.startActivity(IcerikSayfasi);

                    Log.d("tıklama", "tıklama");

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return rowItems.size();
    }

    public class PanelView extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {

        TextView tarih;
        ImageView ozellikImage;
        TextView baslik;
        CardView kart;
        ItemClickListener itemClick;

        public PanelView(View view) {
            super(view);
            ozellikImage = (ImageView) view.findViewById(R.id.aramaDurum2);
            baslik = (TextView) view.findViewById(R.id.title2);
            // db.FontAyarla styles the title once, when the holder is created, not on each bind.
            db.FontAyarla(baslik, 1);
            tarih = (TextView) view.findViewById(R.id.TarihEtiket2);
            kart = (CardView) view.findViewById(R.id.pnl2);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.itemClick = itemClickListener;
        }

        /**
         * itemClick is set in onBindViewHolder and must be set before a tap arrives.
         */
        @Override
        public void onClick(View v) {
            itemClick.onClick(v, this.getPosition(), false);

        }

        /**
         * Long presses are reported with isLongClick false, so the listener handles them the same
         * way as taps.
         */
        @Override
        public boolean onLongClick(View v) {
            itemClick.onClick(v, this.getPosition(), false);
            // Consumed, so the click that follows the release does not open the note again.
            return true;

        }
    }
    /**
     * Receives the view, adapter position and long-press flag; the implementation in
     * onBindViewHolder ignores all three and uses its captured item.
     */
    public interface ItemClickListener {
        void onClick(View view, int position, boolean isLongClick);
    }
}
