/*
 * Shows a month calendar marked with note dates, the notes for the selected day below it, and a
 * floating button that starts a note for that day. The shared tarih field carries the selected
 * date between the calendar listener, the background list loader and the add button. It is seeded
 * from db.getDateCalendar when the view is created and replaced on every day tap. Each onResume
 * and each day tap starts a new ListMetod, which builds an ElemanAdapter from
 * db.CalanderDetail(tarih) off the main thread and attaches it to the ListView. Tapping a row
 * opens Notum with that note's ID.
 */
package com.Nornevia.STT.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Nornevia.STT.Elemanlar.ElemanAdapter;
import com.Nornevia.STT.Notum;
import com.Nornevia.STT.R;
import com.Nornevia.STT.Veritabani;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.software.shell.fab.ActionButton;

import java.text.ParseException;
import java.util.Date;

public class Takvim extends Fragment {

    ActionButton islemButon;

    Veritabani db;
    Context context;
    View view;
    ListView listView;
    ElemanAdapter adapter = null;

    String tarih = "";
    /**
     * Last note ID opened from the list; only the item click handler writes it.
     */
    int ID;


    /*Activity Open for Fragment*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_takvim, container, false);
        context = getActivity().getApplicationContext();
        db = new Veritabani(context);


        islemButon = (ActionButton) view.findViewById(R.id.action_button_calendar);
        islemButon.setType(ActionButton.Type.DEFAULT);
        islemButon.setSize(60);
        islemButon.setButtonColor(getResources().getColor(R.color.ekleButon));
        islemButon.setShowAnimation(ActionButton.Animations.JUMP_FROM_DOWN);
        islemButon.setShadowResponsiveEffectEnabled(true);
        islemButon.setRippleEffectEnabled(true);
        islemButon.setButtonColorRipple(getResources().getColor(R.color.ekleButonDark));
        islemButon.setButtonColorPressed(getResources().getColor(R.color.ekleButonDark));
        islemButon.setShadowRadius(5);
        islemButon.setShadowYOffset(5);
        islemButon.setImageResource(R.drawable.ic_calendar_black_24dp);
        islemButon.playShowAnimation();

        listView = (ListView) view.findViewById(R.id.recyclerCalendar);
        listView.setOnItemClickListener(new ListeItemClickListener());

        try {

            // If reading the date or setting up the calendar throws, tarih stays empty and the
            // calendar gets no events or day listener, but the list still loads in onResume.
            tarih = db.getDateCalendar();
            CalendarView();

        } catch (Exception ea) {
        }


//        Opens a new note for the selected date
        islemButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Bundle veri = new Bundle();
                    // Sends ID -2 together with the selected date, whereas the add button in Tumu
                    // sends ID -1 with no date.
                    veri.putInt("ID", -2);
                    veri.putString("bildirimTarih", tarih);
                    startActivity(new Intent(context, Notum.class).putExtras(veri));
                } catch (Exception ea) {
                }

            }
        });


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns, so notes added or edited in Notum show up for
        // the current tarih.
        new ListMetod().execute((Void) null);
    }


    /*CalenderView*/
    void CalendarView() throws ParseException {

        final CompactCalendarView calendarView = (CompactCalendarView) view.findViewById(R.id.calendar_view);
        calendarView.shouldScrollMonth(true);


        //Notları takvime ekliyor
        calendarView.addEvents(db.NotesCalendar());

        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {


            @Override
            public void onDayClick(Date dateClicked) {
                // Converts the tapped Date into the string form that CalanderDetail is queried
                // with, then reloads the list for that day.
                tarih = db.getDateTarihView(dateClicked);
                new ListMetod().execute((Void) null);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
            }
        });
    }


    /*List Click Listener*/
    public class ListeItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parrent, View view, int position, long id) {
            try {
                Intent IcerikSayfasi = new Intent(context, Notum.class);
                Bundle islem = new Bundle();
                // Looks up the position in db.satirItemTakvim, which must still match the
                // adapter's rows; an out-of-range index is swallowed by the catch.
                ID = db.satirItemTakvim.get(position).getID();
                islem.putInt("ID", ID);
                IcerikSayfasi.putExtras(islem);
                IcerikSayfasi.setClass(context, Notum.class);
                startActivity(IcerikSayfasi);
            } catch (Exception ea) {
            }
        }
    }


    /*Asyntask to List*/
    public class ListMetod extends AsyncTask<Void, Void, ElemanAdapter> {

        @Override
        protected ElemanAdapter doInBackground(Void... voids) {
            // Runs on a worker thread and also stores the adapter in the shared field; the adapter
            // reaches the ListView only in onPostExecute.
            adapter = new ElemanAdapter(context, db.CalanderDetail(tarih));
            return adapter;
        }

        @Override
        protected void onPostExecute(final ElemanAdapter result) {
            try {
                super.onPostExecute(result);
                // onPostExecute already runs on the main thread, so runOnUiThread sets the adapter
                // at once; if the fragment has detached, getActivity() is null and the catch drops
                // the result.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listView.setAdapter(result);
                    }
                });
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
