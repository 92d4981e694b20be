/*
 * Hosts the main screen: a toolbar acting as the action bar, a navigation drawer and a container
 * whose content setFragment swaps. onCreate builds the Veritabani and Metodlar helpers, resets a
 * stored counter, opens the Sifre activity when the password flag is set, wires the drawer and
 * shows the full list. The list type in listeTipi is shared by the toolbar toggle, the options
 * menu setup and the Tumu fragments. It is stored in the Ayarlar table as durum with the opposite
 * value. Drawer items either replace the fragment or leave for another activity, an email app or a
 * web page.
 */
package com.Nornevia.STT;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.Nornevia.STT.Ceviri.Cevir;
import com.Nornevia.STT.Fragment.Ayarlar;
import com.Nornevia.STT.Fragment.Takvim;
import com.Nornevia.STT.Fragment.Tumu;

public class MyActivity extends AppCompatActivity {

    //Değişkenler
    Toolbar toolbar;
    ActionBar actionBar;

    DrawerLayout drawerLayout;

    Veritabani db;
    Metodlar metod;

    /**
     * Toolbar item that switches the list layout; it is kept so its icon can change on each
     * toggle.
     */
    MenuItem menuDegis;
    /**
     * Handed to each Tumu fragment; onCreateOptionsMenu sets it to the inverse of the stored durum
     * column.
     */
    int listeTipi = 1;
    //Değişkenler Bitiş

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my);
        //toolbar Ayarları
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with setSupportActionBar() call

        actionBar = getSupportActionBar();

        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_grey600_24dp); // Set the menu icon instead of the launcher icon.
        actionBar.setDisplayHomeAsUpEnabled(true); // showing the back button in action bar

        db = new Veritabani(this);
        // The application context feeds the speech and ad helpers, while this activity is used to
        // start intents and find views.
        metod = new Metodlar(getApplicationContext(), this);

        // Runs on every creation of this activity, before the password check.
        Kisitlamalar();
        // Needs db, which is created just above.
        Sifre();

        drawerLayout = (DrawerLayout) findViewById(R.id.navigation_drawer_layout);

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);

        if (navigationView != null) {
            setupNavigationDrawerContent(navigationView);
        }

        setupNavigationDrawerContent(navigationView);
        // Position 0 shows the full list through a Tumu fragment.
        setFragment(0);
    }

    void Kisitlamalar() {
        try {
            // Mode 0 is MODE_PRIVATE. ceviriKalan is written as 3 on each onCreate, so the stored
            // remaining count is reset every time this activity is created.
            SharedPreferences sp = getApplicationContext().getSharedPreferences("myPref", 0);
            SharedPreferences.Editor islemEkle = sp.edit();
            islemEkle.putInt("ceviriKalan", 3);
            islemEkle.commit();
        } catch (Exception e) {
        }
    }

    void Sifre(){
        // Integer.valueOf throws NumberFormatException for a non-numeric value, and nothing
        // catches it here, so onCreate would fail.
        int SifreDurum=Integer.valueOf(db.VeriGetirString("select sifreDurum from Ayarlar where id=1",0));
        // Only the value 1 opens the password screen, which is started on top of this activity.
        if(SifreDurum==1){
            Intent sifreAc=new Intent(this,Sifre.class);
            startActivity(sifreAc);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my, menu);
        menuDegis=menu.findItem(R.id.action_panelTipi);
        // inflating the menu with the added menu resource.
        try{
            // A stored durum of 0 gives listeTipi 1 with the stream icon; any other number gives
            // listeTipi 0 with the dashboard icon. A read or parse failure keeps the previous
            // listeTipi and the menu's default icon.
            listeTipi = Integer.valueOf(db.VeriGetirString("select durum from Ayarlar where id=1", 0));
            if(listeTipi==0){
                listeTipi=1;
                menuDegis.setIcon(R.drawable.ic_view_stream_grey600_24dp);
            }else{
                listeTipi=0;
                menuDegis.setIcon(R.drawable.ic_view_dashboard_grey600_24dp);
            }
        }catch (Exception e){}

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean select=true;

        // Returns true for the two handled items; anything else goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Clears the status bar colour before the drawer slides open.
                setStatusBarColor(Color.TRANSPARENT);

                drawerLayout.openDrawer(GravityCompat.START);
                break;

            case R.id.action_panelTipi:
                // Flips listeTipi and writes the opposite value to durum, matching
                // onCreateOptionsMenu. For example, listeTipi 0 becomes 1, durum is stored as 0
                // and the stream icon is shown.
                if (listeTipi == 0) {
                    listeTipi = 1;
                    db.Komut("update Ayarlar set durum=0 where id=1");
                    menuDegis.setIcon(R.drawable.ic_view_stream_grey600_24dp);
                } else {
                    listeTipi = 0;
                    db.Komut("update Ayarlar set durum=1 where id=1");
                    menuDegis.setIcon(R.drawable.ic_view_dashboard_grey600_24dp);
                }
                // Rebuilds the full list with the new listeTipi, whichever section was showing
                // before.
                setFragment(0);
                break;

            default:
                select= super.onOptionsItemSelected(item);
        }
        return select;
    }


    public void setupNavigationDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {

                    // Sections shown inside this activity are marked checked. item_cevir and
                    // item_degerlendir are not, so the highlight stays on the previous section
                    // while another activity or a web page opens. Every case closes the drawer
                    // after switching.
                    case R.id.item_tumu:
                        menuItem.setChecked(true);
                        setFragment(0);
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;

                    case R.id.item_hatirlaticilar:
                        menuItem.setChecked(true);
                        setFragment(1);
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;

                    case R.id.item_favorilerim:
                        menuItem.setChecked(true);
                        setFragment(2);
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;

                    case R.id.item_takvim:
                        menuItem.setChecked(true);
                        setFragment(3);
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;

                    case R.id.item_cevir:
                        setFragment(4);
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;

                    case R.id.item_degerlendir:
                        setFragment(5);
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;

                    case R.id.item_ayarlar:
                        menuItem.setChecked(true);
                        setFragment(6);
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;

                    case R.id.item_bildirim:
                        menuItem.setChecked(true);
                        setFragment(7);
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;

                    case R.id.item_hakkimizda:
                        menuItem.setChecked(true);
                        setFragment(8);
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                }
                return true;
            }
        });
    }

    public void setFragment(int position) {

        // Positions 0 to 3 and 6 replace the container fragment and set the toolbar title.
        // Positions 4, 5, 7 and 8 start another activity or app and leave the title unchanged. Any
        // other value does nothing.
        switch (position) {

            case 0: {
                FragmentManager fManager = getSupportFragmentManager();
                FragmentTransaction tFragment = fManager.beginTransaction();

                Tumu notlar = new Tumu();
                // Tumu serves three lists chosen by Islem: position 0 sets 1, position 1 sets 2
                // and position 2 sets 3. Each also takes the current listeTipi, and both fields
                // are set before replace and commit.
                notlar.Islem = 1;
                notlar.listeTipi = listeTipi;
                tFragment.replace(R.id.fragment, notlar);
                toolbar.setTitle(R.string.MenuTumu);
                tFragment.commit();
                break;
            }

            case 1: {
                FragmentManager fManager = getSupportFragmentManager();
                FragmentTransaction tFragment = fManager.beginTransaction();

                Tumu hatirlaticilar = new Tumu();
                hatirlaticilar.Islem = 2;
                hatirlaticilar.listeTipi = listeTipi;
                tFragment.replace(R.id.fragment, hatirlaticilar);
                toolbar.setTitle(R.string.MenuHatirlaticilar);
                tFragment.commit();
                break;
            }

            case 2: {
                FragmentManager fManager = getSupportFragmentManager();
                FragmentTransaction tFragment = fManager.beginTransaction();

                Tumu favorilerim = new Tumu();
                favorilerim.Islem = 3;
                favorilerim.listeTipi = listeTipi;
                tFragment.replace(R.id.fragment, favorilerim);
                toolbar.setTitle(R.string.MenuFavoriler);
                tFragment.commit();
                break;
            }

            case 3: {
                FragmentManager fManager = getSupportFragmentManager();
                FragmentTransaction tFragment = fManager.beginTransaction();

                Takvim takvim = new Takvim();
                tFragment.replace(R.id.fragment, takvim);
                toolbar.setTitle(R.string.MenuTakvim);
                tFragment.commit();
                break;
            }

            case 4: {
                // Opens the Cevir activity on top of this one.
                startActivity(new Intent(this, Cevir.class));
                break;
            }

            case 5: {
                // Opens the app's store page through Metodlar.UrlAc, which does not catch a
                // missing handler.
                metod.UrlAc("https://play.google.com/store/apps/details?id=com.Nornevia.STT");
                break;
            }

            case 6: {
                FragmentManager fManager = getSupportFragmentManager();
                FragmentTransaction tFragment = fManager.beginTransaction();
                Ayarlar ayarlar = new Ayarlar();
                tFragment.replace(R.id.fragment, ayarlar);
                toolbar.setTitle(R.string.MenuAyarlar);
                tFragment.commit();
                break;
            }

            case 7: {
                try {
                    // The mailto URI with a fixed address opens an email app; if none is
                    // installed, the exception is swallowed.
                    Intent ePosta = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "iletisim@mail.example", null));
                    startActivity(ePosta);
                } catch (Exception e) {
                }

                break;
            }

            case 8: {
                // Opens a web page; like position 5, it throws if nothing can open the URL.
                metod.UrlAc("http://www.uygulama-sitesi.example/Uygulama/notun-not-defterim/9");
                break;
            }
        }

    }

// -------------------------- Change Status Bar Code Snippet --------------------------

    int getStatusBarColor() {

        // Window status bar colour exists only from Lollipop (API 21); older versions report 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getWindow().getStatusBarColor() : 0;
    }

    void setStatusBarColor(int color) {

        // Below API 21 the call is skipped, so the colour is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }
}
