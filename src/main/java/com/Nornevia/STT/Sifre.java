package com.Nornevia.STT;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Password screen that MyActivity opens over the notes when sifreDurum is 1; only the password
 * kept in row 1 of Ayarlar closes it.
 */
public class Sifre extends AppCompatActivity {

    EditText txtSifre;
    Veritabani db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sifre);
        txtSifre = (EditText) findViewById(R.id.txtSifre);
        db = new Veritabani(this);
    }

    public void ButonGiris(View view) {
        // Only an exact, case-sensitive match with the password in row 1 is accepted.
        String sifre = db.VeriGetirString("select sifre from Ayarlar where id=1", 0);
        if (txtSifre.getText().toString().equals(sifre)) {
            // Finishing this screen alone reveals the activity it was opened over.
            finish();
        } else {
            Toast.makeText(this, R.string.SifreYanlis, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app instead of revealing the notes beneath.
        finishAffinity();
    }
}
