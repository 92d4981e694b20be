/*
 * Holds one note's data, set once by the constructor: id, a flag, title, description, file path,
 * date text, an icon resource id and a colour string. GridElemanAdapter hides the icon when
 * getNotDurum is 0, loads getaramaDurumId as an image resource and parses getRenk as a colour.
 */
package com.Nornevia.STT.Elemanlar;

public class Eleman {

    public int idEleman, notDurum;
    public String title, desc, DosyaYol, tarih;
    public int aramaDurum;
    /**
     * Must be a string Color.parseColor accepts, such as "#RRGGBB", or the adapter skips the rest
     * of this card's binding.
     */
    public String renk;

    public Eleman(int id, int notDurum, String title, String desc,String Yol, String Tarih, int aramaDurum, String renk) {

        this.notDurum = notDurum;
        this.title = title;
        this.desc = desc;
        this.DosyaYol = Yol;
        this.tarih = Tarih;
        this.idEleman = id;
        this.aramaDurum = aramaDurum;
        this.renk = renk;
    }

    public int getNotDurum() {
        return this.notDurum;
    }

    public int getaramaDurumId() {
        return aramaDurum;
    }

    public void setaramaDurumId(int aramaDurum) {
        this.aramaDurum = aramaDurum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTarih() {
        return tarih;
    }

    public String getDosyaYolu() {
        return DosyaYol;
    }

    public int getID() {
        return this.idEleman;
    }

    public String getRenk() {
        return renk;
    }
}
