/*
 * Keeps the notes database "Sttdb" at schema version 7 and is the app's single way into it. It
 * creates or upgrades the Notlar, Listeler and Ayarlar tables, adds and changes notes, and reads
 * Notlar rows into lists of Eleman for the full list, favourites, alarms, a calendar day and a
 * widget, and into calendar Event markers. Each read method builds a fresh list, stores it in a
 * public field and returns it, so a later call replaces the earlier list. The same object also
 * sets Roboto fonts from assets and formats dates. AlarmTarih is plain text, and its day part is
 * matched by text prefix and parsed with "dd.MM.yyyy".
 */
package com.Nornevia.STT;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import com.Nornevia.STT.Elemanlar.Eleman;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each instance holds the Context passed in, which is used for assets, resources and the database
 * file; the fields below are scratch state that the methods overwrite on every call.
 */
public class Veritabani extends SQLiteOpenHelper {
    private static final int surum=7;
    private static final String VeritabaniAdi="Sttdb";
    /**
     * Filled by tumKayitlar, Favoriler and Alarmlar; each of them assigns a new list here, so a
     * reference kept from an earlier call is not updated.
     */
    public List<Eleman> satirEleman;
    public List<Eleman> satirItemTakvim;
    public List<Eleman> satirItemWidgetListe;
    /**
     * Calendar markers from NotesCalendar, with one entry for each note that has a non-empty
     * AlarmTarih.
     */
    public List<Event> eventItem;
    Event event;
    Cursor cKomut,cVeriGetirS;
     /**
      * Colour used for the current row in tumKayitlar; it falls back to white when Renk is null.
      */
     String renkListe="#ffffff";
     Context context;
     String gelenDeger="";
     Eleman item,itemTakvim,itemWidgetListe;
     private String[] elemanlar;
    /**
     * Asset paths chosen by FontAyarla and FontAyarlaEditText; they keep their value between
     * calls, so an unmatched selection reuses the previous path.
     */
    String font_,font_2;
    /**
     *Yapıcı metot
     */
    public Veritabani(Context context){
        // Version 7 is passed as the schema version, so onUpgrade runs once for any database file
        // stored with a lower version.
        super (context,VeritabaniAdi,null,surum);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
            // Renk is not part of this statement; it is added by the ALTER at the end of onCreate.
            db.execSQL("CREATE TABLE Notlar (id INTEGER PRIMARY KEY AUTOINCREMENT, Baslik TEXT," +
                    "Aciklama TEXT,Metin TEXT,Alarm BOOLEAN,AlarmTarih TEXT,Favori BOOLEAN," +
                    "Tarih TEXT,Durum TEXT)");
            db.execSQL("CREATE TABLE Listeler (id INTEGER PRIMARY KEY AUTOINCREMENT, Baslik TEXT," +
                    "Aciklama TEXT,Metin TEXT,Alarm BOOLEAN,AlarmTarih TEXT,Favori BOOLEAN," +
                    "Tarih TEXT,Durum TEXT,ayrac TEXT,onayListe TEXT,eleman INTEGER)");
            db.execSQL("CREATE TABLE Ayarlar (id INTEGER PRIMARY KEY AUTOINCREMENT, Baslik TEXT," +
                    "Aciklama TEXT,durum Boolean,ceviriKalan INTEGER,sifreDurum Boolean,sifre TEXT,sifreHatirla TEXT,onay Integer,eleman1 Integer,eleman2 Text)");
            // Seeds the settings table with one row, which gets id 1 on a new table; onUpgrade
            // inserts the same row with explicit id 1.
            db.execSQL("insert into Ayarlar (Baslik,durum,sifreDurum) values('Listeleme Tipi',0,0)");
        // On a new database Notlar has no Renk column yet, so this ALTER adds it; the exception is
        // swallowed so a failure here does not abort creation.
        try{ db.execSQL("Alter Table Notlar Add Renk TEXT");}
        catch (Exception e)
        {

        }
    }

    /**
     *Eğer yardım veritabanı değişirse komut verilir.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int eskiSurum, int yeniSurum) {
        // All upgrade steps share one try block. Ayarlar and Listeler may exist already, so they
        // are made only when missing and the settings row only when id 1 is free; the Renk column
        // and the reset of defaults then still run.
        try
        {
            db.execSQL("CREATE TABLE IF NOT EXISTS Ayarlar (id INTEGER PRIMARY KEY AUTOINCREMENT, Baslik TEXT," +
                    "Aciklama TEXT,durum Boolean,ceviriKalan INTEGER,sifreDurum Boolean,sifre TEXT,sifreHatirla TEXT,onay Integer,eleman1 Integer,eleman2 Text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS Listeler (id INTEGER PRIMARY KEY AUTOINCREMENT, Baslik TEXT," +
                    "Aciklama TEXT,Metin TEXT,Alarm BOOLEAN,AlarmTarih TEXT,Favori BOOLEAN," +
                    "Tarih TEXT,Durum TEXT,ayrac TEXT,onayListe TEXT,eleman INTEGER)");
            db.execSQL("insert or ignore into Ayarlar (id,Baslik,durum,sifreDurum) values(1,'Listeleme Tipi',0,0)");
            // If Notlar already has Renk, this ALTER throws and control jumps to the catch, so the
            // reset on the next statement is skipped.
            db.execSQL("Alter Table Notlar Add Renk TEXT");
            // With no WHERE clause this touches every note: alarm and favourite flags become 0,
            // the alarm date becomes empty and the colour becomes white.
            db.execSQL("update Notlar set Alarm=0,Favori=0,AlarmTarih='',Renk='#ffffff'");
           }
        catch (Exception e)
        {
        }

    }

    /**
     * Geri dönüş olmayan işlemler için kullanılmıştır.
     * @param komut SQL in tanıdığı sorgular.
     */
    public void Komut(String komut)  {
        try {
            // A cursor from rawQuery runs its statement only when it is first moved, so
            // moveToFirst is what makes an UPDATE, INSERT or DELETE passed here take effect; any
            // SQL error is swallowed silently.
            cKomut=getWritableDatabase().rawQuery(komut,null);
            cKomut.moveToFirst();
            cKomut.close();
            }

            catch (Exception e){
            }
    }

    /**
     *Bu sorgu Notlar tablosundaki tüm kayıtları getirir.
     *
     */
    public List<Eleman> tumKayitlar(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Tarih is a TEXT column, so "desc" sorts by its characters, not by time.
        Cursor imlecNot = db.rawQuery("select * from Notlar order by Tarih desc",null);
        int idIndex=imlecNot.getColumnIndex("id");
        int baslikIndex = imlecNot.getColumnIndex("Baslik");
        int aciklamaIndex= imlecNot.getColumnIndex("Aciklama");
        int notIndex = imlecNot.getColumnIndex("Metin");
        int alarmIndex=imlecNot.getColumnIndex("Alarm");
        int alarmTarihIndex=imlecNot.getColumnIndex("AlarmTarih");
        int favoriIndex = imlecNot.getColumnIndex("Favori");
        int tarihIndex = imlecNot.getColumnIndex("Tarih");
        int durumIndex = imlecNot.getColumnIndex("Durum");
        int renkIndex = imlecNot.getColumnIndex("Renk");

        // The icon for each row is chosen from the Alarm and Favori integers: alarm only gives the
        // alarm icon, favourite only gives the star, neither gives the pencil with image 0, and
        // both give the alarm icon.
        satirEleman = new ArrayList<>();
        imlecNot.moveToFirst();

        while (!imlecNot.isAfterLast()) {
            // A null Renk becomes "#ffffff", so every Eleman built here gets a non-null colour.
            if (imlecNot.getString(renkIndex)!=null)
            {
                renkListe=imlecNot.getString(renkIndex);
          }
            else
            {
                renkListe="#ffffff";
              }

            // This branch means alarm set and not favourite, giving the alarm icon. The operator is
            // the non-short-circuit &, so both sides are always evaluated.
            if (  ((imlecNot.getInt(alarmIndex)==1) & (imlecNot.getInt(favoriIndex)==0)))
            {
                item = new Eleman(imlecNot.getInt(idIndex), R.drawable.list_resim,imlecNot.getString(baslikIndex)
                               ,imlecNot.getString(notIndex),
                                imlecNot.getString(durumIndex),imlecNot.getString(tarihIndex),
                                R.drawable.ic_alarm_black_18dp,renkListe);
            }
                else if (  ((imlecNot.getInt(alarmIndex)==0) & (imlecNot.getInt(favoriIndex)==1)))
            {
                item = new Eleman(imlecNot.getInt(idIndex), R.drawable.list_resim,imlecNot.getString(baslikIndex)
                               ,imlecNot.getString(notIndex),
                                imlecNot.getString(durumIndex),imlecNot.getString(tarihIndex),
                                R.drawable.ic_star_outline_black_18dp,renkListe);
            }
            else  if (  ((imlecNot.getInt(alarmIndex)==0) & (imlecNot.getInt(favoriIndex)==0)))
            {
                // Here the second argument is 0 rather than list_resim, unlike every other branch.
                item = new Eleman(imlecNot.getInt(idIndex), 0,imlecNot.getString(baslikIndex)
                               ,imlecNot.getString(notIndex),
                                imlecNot.getString(durumIndex),imlecNot.getString(tarihIndex),
                                R.drawable.ic_pencil_black_18dp,renkListe);
            }
            else  if (  ((imlecNot.getInt(alarmIndex)==1) & (imlecNot.getInt(favoriIndex)==1)))
            {
                // When a note is both alarmed and favourite, the alarm icon is used; it is listed
                // under Alarmlar as well as Favoriler.
                item = new Eleman(imlecNot.getInt(idIndex), R.drawable.list_resim,imlecNot.getString(baslikIndex)
                        ,imlecNot.getString(notIndex),
                        imlecNot.getString(durumIndex),imlecNot.getString(tarihIndex),
                        R.drawable.ic_alarm_black_18dp,renkListe);
            }
            else
            {
                // Reached only when Alarm or Favori holds a value other than 0 or 1; such a row
                // also shows the alarm icon.
                item = new Eleman(imlecNot.getInt(idIndex), R.drawable.list_resim,imlecNot.getString(baslikIndex)
                        ,imlecNot.getString(notIndex),
                        imlecNot.getString(durumIndex),imlecNot.getString(tarihIndex),
                        R.drawable.ic_alarm_black_18dp,renkListe);
            }

            satirEleman.add(item);


            imlecNot.moveToNext();
        }
        imlecNot.close();
        return satirEleman;
    }


    /**
     * Returns the favourite notes in the order the query returns them, each with the star icon and
     * its stored Renk, which may be null here.
     */
    public List<Eleman> Favoriler(){
        String[] sutunlar={"id","Baslik","Aciklama","Metin","Alarm","AlarmTarih","Favori","Tarih","Durum","Renk"};
        SQLiteDatabase db = this.getReadableDatabase();
        // AND binds tighter than OR, so this reads (Favori=1 and Alarm=0) or (Favori=1 and
        // Alarm=1): a row with Favori=1 and Alarm=1 is included, while Favori=0 with Alarm=1 is
        // not.
        Cursor imlecNot = db.query("Notlar",sutunlar,"Favori=1 and Alarm=0 or Favori=1 and Alarm=1",null,null,null,null);
        int idIndex=imlecNot.getColumnIndex("id");
        int baslikIndex = imlecNot.getColumnIndex("Baslik");
        int aciklamaIndex= imlecNot.getColumnIndex("Aciklama");
        int notIndex = imlecNot.getColumnIndex("Metin");
        int alarmIndex=imlecNot.getColumnIndex("Alarm");
        int alarmTarihIndex=imlecNot.getColumnIndex("AlarmTarih");
        int favoriIndex = imlecNot.getColumnIndex("Favori");
        int tarihIndex = imlecNot.getColumnIndex("Tarih");
        int durumIndex = imlecNot.getColumnIndex("Durum");
        int renkIndex = imlecNot.getColumnIndex("Renk");
        satirEleman = new ArrayList<>();
        imlecNot.moveToFirst();

        while (!imlecNot.isAfterLast()) {
                item = new Eleman(imlecNot.getInt(idIndex), R.drawable.list_resim,
                        imlecNot.getString(baslikIndex),
                        imlecNot.getString(notIndex),
                        imlecNot.getString(durumIndex),
                        imlecNot.getString(tarihIndex),
                        R.drawable.ic_star_outline_black_18dp, imlecNot.getString(renkIndex));


            satirEleman.add(item);


            imlecNot.moveToNext();
        }
        imlecNot.close();

        return satirEleman;
    }

    /**
     * Same as Favoriler but selects alarmed notes and gives each the alarm icon.
     */
    public List<Eleman> Alarmlar(){
        String[] sutunlar={"id","Baslik","Aciklama","Metin","Alarm","AlarmTarih","Favori","Tarih","Durum","Renk"};
        SQLiteDatabase db = this.getReadableDatabase();
        // With AND before OR this matches Alarm=1 with Favori either 0 or 1, so favourite alarms
        // appear here and in Favoriler.
        Cursor imlecNot = db.query("Notlar",sutunlar,"Favori=0 and Alarm=1 or Favori=1 and Alarm=1",null,null,null,null);
        int idIndex=imlecNot.getColumnIndex("id");
        int baslikIndex = imlecNot.getColumnIndex("Baslik");
        int aciklamaIndex= imlecNot.getColumnIndex("Aciklama");
        int notIndex = imlecNot.getColumnIndex("Metin");
        int alarmIndex=imlecNot.getColumnIndex("Alarm");
        int alarmTarihIndex=imlecNot.getColumnIndex("AlarmTarih");
        int favoriIndex = imlecNot.getColumnIndex("Favori");
        int tarihIndex = imlecNot.getColumnIndex("Tarih");
        int durumIndex = imlecNot.getColumnIndex("Durum");
        int renkIndex = imlecNot.getColumnIndex("Renk");

        satirEleman = new ArrayList<>();
        imlecNot.moveToFirst();

        while (!imlecNot.isAfterLast()) {
            item = new Eleman(imlecNot.getInt(idIndex), R.drawable.list_resim,
                    imlecNot.getString(baslikIndex),
                    imlecNot.getString(notIndex),
                    imlecNot.getString(durumIndex),
                    imlecNot.getString(tarihIndex),
                    R.drawable.ic_alarm_black_18dp, imlecNot.getString(renkIndex));


            satirEleman.add(item);


            imlecNot.moveToNext();
        }
        imlecNot.close();

        return satirEleman;
    }

    /**
     * Collects the notes whose alarm falls on the given day, newest Tarih first; date must use the
     * same day format that AlarmTarih was saved with.
     */
    public List<Eleman> CalanderDetail(String date){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor imlecNot = db.rawQuery("select * from Notlar order by Tarih desc",null);

        int idIndex=imlecNot.getColumnIndex("id");
        int baslikIndex = imlecNot.getColumnIndex("Baslik");
        int aciklamaIndex= imlecNot.getColumnIndex("Aciklama");
        int notIndex = imlecNot.getColumnIndex("Metin");
        int alarmIndex=imlecNot.getColumnIndex("Alarm");
        int alarmTarihIndex=imlecNot.getColumnIndex("AlarmTarih");
        int favoriIndex = imlecNot.getColumnIndex("Favori");
        int tarihIndex = imlecNot.getColumnIndex("Tarih");
        int durumIndex = imlecNot.getColumnIndex("Durum");

        satirItemTakvim = new ArrayList<>();
        imlecNot.moveToFirst();

        while (!imlecNot.isAfterLast()) {


            // AlarmTarih is text "d.M.yyyy HH:mm", so the day is the part before the space; a
            // date string like "1.2.2020" does not match "11.2.2020". A null AlarmTarih throws here.
            if (imlecNot.getString(alarmTarihIndex).startsWith(date + " "))
            {
                // The colour argument is null, so these entries carry no Renk.
                itemTakvim = new Eleman(imlecNot.getInt(idIndex), R.drawable.list_resim,imlecNot.getString(baslikIndex)
                        ,imlecNot.getString(notIndex),
                        imlecNot.getString(durumIndex),imlecNot.getString(tarihIndex),
                        R.drawable.ic_alarm_black_18dp,null);
                satirItemTakvim.add(itemTakvim);
            }

            imlecNot.moveToNext();
        }
        imlecNot.close();
        return satirItemTakvim;
    }

    /**
     * Builds one entry for each note, with no filter, for the widget list; the text slot is null
     * and the Durum value is passed along.
     */
    public List<Eleman> NotlarWidget(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor imlecNot = db.rawQuery("select * from Notlar order by Tarih desc",null);

        int idIndex=imlecNot.getColumnIndex("id");
        int baslikIndex = imlecNot.getColumnIndex("Baslik");
        // Each widget entry carries the alarm date in its date slot.
        int alarmTarihIndex = imlecNot.getColumnIndex("AlarmTarih");
        int durumIndex = imlecNot.getColumnIndex("Durum");

        satirItemWidgetListe = new ArrayList<>();
        imlecNot.moveToFirst();

        while (!imlecNot.isAfterLast()) {

                itemWidgetListe = new Eleman(imlecNot.getInt(idIndex), R.drawable.list_resim,imlecNot.getString(baslikIndex)
                        ,null,
                        imlecNot.getString(durumIndex),
                        imlecNot.getString(alarmTarihIndex),

                        R.drawable.ic_alarm_black_18dp,null);
                satirItemWidgetListe.add(itemWidgetListe);

            imlecNot.moveToNext();
        }
        imlecNot.close();
        return satirItemWidgetListe;
    }

    /**
     * Makes one calendar marker for each note that has an alarm date, in ascending Tarih order.
     */
    public List<Event> NotesCalendar() throws ParseException{
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor imlecNot = db.rawQuery("select * from Notlar order by Tarih asc",null);

        int idIndex=imlecNot.getColumnIndex("id");
        int alarmTarihIndex = imlecNot.getColumnIndex("AlarmTarih");

        eventItem = new ArrayList<>();
        imlecNot.moveToFirst();

        while (!imlecNot.isAfterLast()) {
            // An empty AlarmTarih means no alarm and is skipped; a null value would throw on
            // equals.
            if (!imlecNot.getString(alarmTarihIndex).equals("")){
            // getLongDate reads only the day part, so the marker sits at midnight of that day in
            // the default time zone, or at 0 when parsing fails.
            event=new Event(context.getResources().getColor( R.color.fab_material_black),
                    getLongDate(imlecNot.getString(alarmTarihIndex)));

            eventItem.add(event);
        }
            imlecNot.moveToNext();
        }
        imlecNot.close();

        return eventItem;
    }

    /**
     *VeriGetir metodu ile ID göre veriyi çekebilirsin.
     * @param ID Hangi kaydın okunacağını belirler.
     * @param secenek Kaydın içinde hangi bilginin çekileceğini belirler.
     * @return İşlem sonucunda bilgi döner.
     */
    public String VeriGetir(int ID,String secenek){
        SQLiteDatabase db = this.getReadableDatabase();
        // The int ID is put directly into the SQL; at most one row can match because id is the
        // primary key.
        Cursor cVeri = db.rawQuery("select * from Notlar where id="+ID,null);
        cVeri.moveToFirst();
        // moveToFirst has already run before the null check; when no row matches, "" is returned.
        gelenDeger="";
        if (cVeri != null && cVeri.getCount() > 0)
        {
            // secenek must name an existing column whose value is not null for this row; otherwise
            // getColumnIndex returns -1 or toString is called on null, and the exception reaches
            // the caller.
            gelenDeger= cVeri.getString(cVeri.getColumnIndex(secenek)).toString();
        }
        cVeri.close();
        // Closing the helper's database here is allowed, because the next getReadableDatabase or
        // getWritableDatabase call opens it again.
        db.close();
        return gelenDeger;
    }

    /**
     *Geri dönüşlerin string değer olması anlamına gelir.
     * @param komut Hangi Sorgunun çalışacağını belirler.
     * @param kolon Kolonu belirler yani gelen veriyi ifade eder.
     * @return Geri dönüt olarak bilgi döner.
     */
    public String VeriGetirString(String komut,int kolon){
        // Returns column kolon, by position, of the first result row, or null on any error,
        // including an empty result.
        try {
            cVeriGetirS=getReadableDatabase().rawQuery(komut,null);
            cVeriGetirS.moveToFirst();
            return cVeriGetirS.getString(kolon);

        }
        catch (Exception e){
            return null;
        }
        finally {
            // The finally block closes the cursor on both the return path and the error path.
            if (cVeriGetirS != null) {
                cVeriGetirS.close();
            }
        }
    }
    /**
     * Veri eklemek için kullanılır.
     * @param baslik Nota ad belirler.
     * @param notu Notun içeriğini belirler.
     * @param favori Favori bilgisidir.
     * @param alarm Alarm bilgisidir.
     * @param alarmTarih Notun sonlanma tarihi bilgisidir.
     * @param tarih İşlenid tarihi bilgisidir.
     * @param renk Rengi işarler.
     */
    public void NotEkle(String baslik,String notu,Boolean  favori,Boolean alarm,String alarmTarih,
                           String tarih,String renk){
        // Inserts a new note whose Durum is always "0", which means the note has no widget link.
        SQLiteDatabase veridb = this.getWritableDatabase();
        ContentValues cv1=new ContentValues();
        cv1.put("Baslik",baslik);
        cv1.put("Metin",notu);
        // Boolean values put in ContentValues are stored as 1 or 0, which is what the
        // getInt(...)==1 tests and the Favori=1 and Alarm=1 filters read back.
        cv1.put("Alarm",alarm);
        cv1.put("AlarmTarih",alarmTarih);
        cv1.put("Favori",favori);
        cv1.put("Tarih",tarih);
        cv1.put("Durum","0");
        cv1.put("Renk",renk);
        veridb.insert("Notlar",null,cv1);
        veridb.close();
    }

    /**
     * Same as NotEkle, except that Durum holds the widget ID so that NotGuncelleWidget can find
     * the row later.
     */
    public void NotEkleWidget(String baslik,String notu,Boolean  favori,Boolean alarm,String alarmTarih,
                        String tarih,String renk,String widgetID){
        SQLiteDatabase veridb = this.getWritableDatabase();
        ContentValues cv1=new ContentValues();
        cv1.put("Baslik",baslik);
        cv1.put("Metin",notu);
        cv1.put("Alarm",alarm);
        cv1.put("AlarmTarih",alarmTarih);
        cv1.put("Favori",favori);
        cv1.put("Tarih",tarih);
        cv1.put("Durum",widgetID);
        cv1.put("Renk",renk);
        veridb.insert("Notlar",null,cv1);
        veridb.close();
    }

    /**
     * Veri güncellemek için kullanılır.
     * @param id Kaydın id bilgisini okur.
     * @param baslik Nota ad belirler.
     * @param notu Notun içeriğini belirler.
     * @param favori Favori bilgisidir.
     * @param alarm Alarm bilgisidir.
     * @param alarmTarih Notun sonlanma tarihi bilgisidir.
     * @param tarih İşlenid tarihi bilgisidir.
     * @param renk Rengi işarler.
     */
    public void NotGuncelle(int id,String baslik,String notu,Boolean  favori,Boolean alarm,String alarmTarih,
                            String tarih,String renk){
        // Rewrites every field of the note with the given id.
        SQLiteDatabase veridb = this.getWritableDatabase();
        ContentValues cv1=new ContentValues();
        cv1.put("Baslik",baslik);
        cv1.put("Metin",notu);
        cv1.put("Alarm",alarm);
        cv1.put("AlarmTarih",alarmTarih);
        cv1.put("Favori",favori);
        cv1.put("Tarih",tarih);
        // Durum is written as "0", so after this update the note no longer matches
        // NotGuncelleWidget's lookup by widget ID.
        cv1.put("Durum","0");
        cv1.put("Renk",renk);
        veridb.update("Notlar",cv1,"id="+id,null);
        veridb.close();
    }

    /**
     * Finds notes by the widget ID stored in Durum rather than by row id; Durum is left out of the
     * values, so the link stays after the update.
     */
    public void NotGuncelleWidget(String id,String baslik,String notu,Boolean  favori,Boolean alarm,String alarmTarih,
                            String tarih,String renk){
        SQLiteDatabase veridb = this.getWritableDatabase();
        ContentValues cv1=new ContentValues();
        cv1.put("Baslik",baslik);
        cv1.put("Metin",notu);
        cv1.put("Alarm",alarm);
        cv1.put("AlarmTarih",alarmTarih);
        cv1.put("Favori",favori);
        cv1.put("Tarih",tarih);

        cv1.put("Renk",renk);
        // SQLite column names ignore case, so "durum" matches Durum; every row holding this widget
        // ID is updated, not just one.
        veridb.update("Notlar",cv1,"durum=?",new String[]{String.valueOf(id)});
        veridb.close();
    }

    /**
     * secim 1 picks Roboto regular and 2 or 3 pick the light face; any other value keeps the path
     * left by an earlier call.
     */
    public void FontAyarla(TextView txt,int secim) {
        try {
            if (secim==1) font_ ="font/Roboto-Regular.ttf";

            if (secim==2) font_ ="font/RobotoLight.ttf";
                if (secim==3) font_ ="font/RobotoLight.ttf";
           // If the asset path is not set or the font cannot be loaded, the exception is swallowed
           // and the view keeps its current typeface.
           Typeface font = Typeface.createFromAsset(context.getAssets(),  font_);
            txt.setTypeface(font);


        }
        catch (Exception e) {
        }
    }

    /**
     * Same mapping as FontAyarla, with a separate path field and one extra choice.
     */
    public void FontAyarlaEditText(EditText txt,int secim) {
        try {
            if (secim==1) font_2 ="font/Roboto-Regular.ttf";

            if (secim==2) font_2 ="font/RobotoLight.ttf";
            if (secim==3) font_2 ="font/RobotoLight.ttf";
            // Only the EditText variant offers 4, the condensed face.
            if (secim==4) font_2 ="font/RobotoCondensed-Regular.ttf";
            Typeface font = Typeface.createFromAsset(context.getAssets(),  font_2);
            txt.setTypeface(font);

        }
        catch (Exception e) {
        }

    }

    /**
     * Current time as day, short month name in the default locale, year and seconds, or null if
     * formatting fails.
     */
    public String tarihGetir(){

        String currenttime=null;
        try {

            SimpleDateFormat formatter= new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
            Date date = new Date();
            currenttime=formatter.format(date);

        }
        catch (Exception e)
        {

        }
        return currenttime;
    }

    /**
     * Formats the given date with a numeric month, separated by spaces, or returns null on
     * failure.
     */
    public String tarihFormatlaGetir(Date veri){

        String currenttime=null;
        try {

            SimpleDateFormat formatter= new SimpleDateFormat("dd MM yyyy HH:mm:ss");
            currenttime=formatter.format(veri);

        }
        catch (Exception e)
        {

        }
        return currenttime;
    }

    /**
     * Current time in the zero-padded dotted day format followed by hours and minutes, the same
     * layout getLongDate reads at its start.
     */
    public String tarihGetirHatirlatici(){

        String currenttime=null;
        try {

            SimpleDateFormat formatter= new SimpleDateFormat("dd.MM.yyyy HH:mm");
            Date date = new Date();
             currenttime=formatter.format(date);

        }
        catch (Exception e)
        {

        }
        return currenttime;
    }


    /**
     * Deletes the note with this id; if no row matches, nothing changes.
     */
    public void Sil(int id){
        SQLiteDatabase veridb = this.getWritableDatabase();
        veridb.delete("Notlar","id="+id,null);
        veridb.close();
    }

    /**
     * Turns a dotted day string into epoch milliseconds at local midnight, or 0 if it cannot be
     * parsed.
     */
    public long getLongDate(String date) {

        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        long millis=0;
        try {
            // parse reads only as much of the string as the pattern needs, so trailing text such
            // as " 14:30" is ignored, and lenient parsing also accepts unpadded day and month
            // values.
            Date mDate = format.parse(date);
            millis=mDate.getTime();
        } catch (ParseException e) {
            // A parse failure gives 0, the epoch, which the calendar then receives as an ordinary
            // time.
            millis=0;
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Today as day, short month name in the default locale and year, or "" on failure.
     */
    public String getDate(){

        String currenttime="";
        try {

            SimpleDateFormat formatter= new SimpleDateFormat("dd MMM yyyy");
            Date date = new Date();
            currenttime=formatter.format(date);

        }
        catch (Exception e)
        {

        }
        return  currenttime;
    }


    /**
     * Today with day and month unpadded; for example, day 5 of month 3 prints as "5.3." followed
     * by the year.
     */
    public String getDateCalendar(){

        String currenttime="";
        try {

            SimpleDateFormat formatter= new SimpleDateFormat("d.M.yyyy");
            Date date = new Date();
            currenttime=formatter.format(date);

        }
        catch (Exception e)
        {

        }
        return  currenttime;
    }

    /**
     * Formats a Date as ISO year-month-day, the input format that getDateFormatLong expects.
     */
    public String getDateTarih(Date txt){

        String currenttime="";
        try {

            SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd");
            currenttime=formatter.format(txt);

        }
        catch (Exception e)
        {

        }
        return  currenttime;
    }


    /**
     * Formats a Date with the same unpadded dotted pattern as getDateCalendar.
     */
    public String getDateTarihView(Date txt){

        String currenttime="";
        try {

            SimpleDateFormat formatter= new SimpleDateFormat("d.M.yyyy");
            currenttime=formatter.format(txt);

        }
        catch (Exception e)
        {

        }
        return  currenttime;
    }

    /**
     * Converts an ISO "yyyy-MM-dd" string into the padded dotted form, so month 3, day 5 becomes
     * "05.03." followed by the year.
     */
    public String getDateFormatLong(String txt){

        String currenttime="";
        try {

            SimpleDateFormat formatter2= new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatter= new SimpleDateFormat("dd.MM.yyyy");
            // If the input does not parse as "yyyy-MM-dd", the exception is swallowed and "" is
            // returned.
            currenttime=formatter.format(formatter2.parse(txt));

        }
        catch (Exception e)
        {

        }
        return  currenttime;
    }



}
