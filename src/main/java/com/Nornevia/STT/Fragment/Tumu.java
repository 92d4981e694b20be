/*
 * Lists notes in one of two layouts, chosen by the durum column of the Ayarlar row with id 1. A
 * value of 0 gives a two-column staggered RecyclerView filled synchronously; any other value gives
 * a ListView filled by the NotlarMetod AsyncTask. The public Islem field picks the notes: 1 for
 * all records, 2 for alarms, 3 for favourites. onResume and swipe-to-refresh both go through
 * Islemler, which reloads in the current layout and stops the refresh spinner once loading is
 * done. The add button and list taps open Notum with an ID, -1 meaning a new note.
 */
package com.Nornevia.STT.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.Nornevia.STT.Elemanlar.Eleman;
import com.Nornevia.STT.Elemanlar.ElemanAdapter;
import com.Nornevia.STT.Elemanlar.GridElemanAdapter;
import com.Nornevia.STT.Elemanlar.GridElemanTasarim;
import com.Nornevia.STT.MyActivity;
import com.Nornevia.STT.Notum;
import com.Nornevia.STT.R;
import com.Nornevia.STT.Veritabani;
import com.software.shell.fab.ActionButton;

import java.util.List;

public class Tumu extends Fragment {
    /*List spesifications*/
    private ListView listeNotlar;
    /**
     * Selects the data source; the default 0 matches no branch, so both loaders then hand a null
     * list to their adapter.
     */
    public int Islem = 0;
    /**
     * Copy of Ayarlar.durum read in onCreateView; if that read throws it stays 0, so refreshes
     * then use the grid layout.
     */
    public int listeTipi = 0;

    int ID;

    ElemanAdapter adapter;
    GridElemanAdapter adapter2;


    /*Database Class*/
    Veritabani db;
    /*Context*/
    Context context;
    AppCompatActivity aktive;

    ImageView img_giris;
    ProgressDialog yukleniyor;
    SwipeRefreshLayout notlarYukleniyor;
    /*Button*/
    ActionButton islemButon;

    RecyclerView recView;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_tumu, container, false);

        try {
            /*Context*/
            context = getActivity().getApplicationContext();
            // The cast requires the host to be MyActivity; any other host throws here, leaving db
            // null, and later catches swallow the failures that follow.
            aktive = (MyActivity) getActivity();

            /*Database Class*/
            db = new Veritabani(context);
        } catch (Exception ea) {

        }


        notlarYukleniyor = (SwipeRefreshLayout) view.findViewById(R.id.notlarYenile);
        notlarYukleniyor.setColorSchemeResources(R.color.ekleButon);
        // Only registers the refresh listener; no loading happens here.
        Yukleniyor();
        img_giris = (ImageView) view.findViewById(R.id.img_giris);


        islemButon = (ActionButton) view.findViewById(R.id.action_button);
        islemButon.setType(ActionButton.Type.DEFAULT);
        islemButon.setSize(60);

        islemButon.setButtonColor(view.getResources().getColor(R.color.ekleButon));

        islemButon.setShowAnimation(ActionButton.Animations.JUMP_FROM_DOWN);
        islemButon.setShadowResponsiveEffectEnabled(true);
        islemButon.setRippleEffectEnabled(true);
        islemButon.setButtonColorRipple(view.getResources().getColor(R.color.ekleButonDark));
        islemButon.setButtonColorPressed(getResources().getColor(R.color.ekleButonDark));
        islemButon.setShadowRadius(4);
        islemButon.setShadowYOffset(4);
        islemButon.setImageResource(R.drawable.ic_plus_black_24dp);
        islemButon.playShowAnimation();

        islemButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    NotEkle();
                } catch (Exception ea) {
                }
            }
        });

        try {
            listeNotlar = (ListView) view.findViewById(R.id.listeNotlar);
            listeNotlar.setOnItemClickListener(new ListeItemClickListener());
            listeTipi = Integer.valueOf(db.VeriGetirString("select durum from Ayarlar where id=1", 0));


            if (listeTipi == 0) {
                // ListeParca runs only on this first build; later reloads call Liste again without
                // it, so the single item decoration is not added twice to the same RecyclerView.
                Liste(view);
                ListeParca();
            } else {
                new NotlarMetod().execute((Void) null);
            }


        } catch (Exception ea) {
        }


        return view;
    }

    /**
     * Gives swipe-to-refresh its listener; onCreateView calls it.
     */
    void Yukleniyor() {
        try {
            notlarYukleniyor.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    Islemler();
                }
            });
        } catch (Exception ea) {
        }
    }

    public void Islemler() {
        try {
            notlarYukleniyor.setEnabled(true);
            // The AsyncTask branch stops the spinner when its load has finished.
            notlarYukleniyor.setRefreshing(true);
            if (listeTipi == 0) {
                Liste(view);
                // The grid load is synchronous, so the spinner can stop straight after it.
                notlarYukleniyor.setRefreshing(false);
            } else {
                new NotlarMetod().execute((Void) null);
            }

        } catch (Exception ea) {
        }
    }


    /*Grid list of notes*/
    public void Liste(View view) {
        recView = (RecyclerView) view.findViewById(R.id.recListe);
        // Hides the ListView used by the other layout, so only one list is visible.
        listeNotlar.setVisibility(View.GONE);
        recView.setVisibility(View.VISIBLE);
        List<Eleman> item = null;
        if (Islem == 1) {
            item = db.tumKayitlar();
        } else if (Islem == 2) {
            item = db.Alarmlar();
        } else if (Islem == 3) {
            item = db.Favoriler();
        }

        // Each reload installs a fresh layout manager and adapter, replacing the previous ones.
        recView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));


        adapter2 = new GridElemanAdapter(context.getApplicationContext(), item, aktive);

        // The placeholder image shows only when the adapter reports zero items.
        if (adapter2.getItemCount() > 0) {
            img_giris.setVisibility(View.GONE);
        } else {
            img_giris.setVisibility(View.VISIBLE);
        }

        recView.setAdapter(adapter2);


    }

    void ListeParca() {
        GridElemanTasarim tasarim = new GridElemanTasarim(0);
        recView.addItemDecoration(tasarim);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Turns the spinner on before Islemler, which sets it again and, in the grid layout,
            // turns it off right after the synchronous load.
            notlarYukleniyor.setRefreshing(true);
            Islemler();
        } catch (Exception ea) {

        }

    }

    public void NotEkle() {
        Intent IcerikSayfasi = new Intent(context, Notum.class);
        Bundle islem = new Bundle();
        // ID -1 asks Notum for a new note; list taps send the note's real ID instead.
        islem.putInt("ID", -1);
        IcerikSayfasi.putExtras(islem);
        IcerikSayfasi.setClass(context, Notum.class);
        startActivity(IcerikSayfasi);
    }


    /*List Click Listener*/
    public class ListeItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parrent, View view, int position, long id) {
            try {
                Intent IcerikSayfasi = new Intent(context, Notum.class);
                Bundle islem = new Bundle();
                // The row position is looked up in db.satirEleman, which has to line up with the
                // rows the ListView shows; a mismatch or an out-of-range index ends in the empty
                // catch.
                ID = db.satirEleman.get(position).getID();
                islem.putInt("ID", ID);
                IcerikSayfasi.putExtras(islem);
                IcerikSayfasi.setClass(context, Notum.class);
                startActivity(IcerikSayfasi);
            } catch (Exception ea) {
            }
        }
    }

    /*Asyntask to List*/
    public class NotlarMetod extends AsyncTask<Void, Void, List<Eleman>> {

        @Override
        protected List<Eleman> doInBackground(Void... voids) {
            // Same Islem dispatch as Liste, but run off the main thread; the result is null when
            // Islem is not 1, 2 or 3.
            List<Eleman> item = null;
            if (Islem == 1) {
                item = db.tumKayitlar();
            } else if (Islem == 2) {
                item = db.Alarmlar();
            } else if (Islem == 3) {
                item = db.Favoriler();
            }
            return item;
        }

        @Override
        protected void onPostExecute(List<Eleman> result) {
            // The spinner stops first, so it stops even if building the adapter below throws.
            notlarYukleniyor.setRefreshing(false);
            try {
                adapter = new ElemanAdapter(context.getApplicationContext(), result);
                if (adapter.getCount() > 0) {
                    img_giris.setVisibility(View.GONE);
                } else {
                    img_giris.setVisibility(View.VISIBLE);
                }
                listeNotlar.setAdapter(adapter);
                super.onPostExecute(result);

            } catch (Exception ea) {
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onProgressUpdate(Void... cons) {
            super.onProgressUpdate(cons);
        }
    }


}
