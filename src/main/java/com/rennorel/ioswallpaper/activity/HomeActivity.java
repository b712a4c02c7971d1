/*
 * Start screen with one button that opens MainActivity; pressing back shows an exit dialog instead
 * of leaving the screen directly.
 */
package com.rennorel.ioswallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cr7.ronaldo.wallpaper.R;
import com.google.android.material.button.MaterialButton;

import dialog.ExitDialogFragment;

public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        MaterialButton materialButton = findViewById(R.id.mMTNSwtWp);
        materialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, MainActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity itself; the dialog is shown under an empty tag in the
        // support fragment manager.
        ExitDialogFragment exitDialogFragment = new ExitDialogFragment(new ExitDialogFragment.OnExitListener() {
        });
        exitDialogFragment.show(getSupportFragmentManager(), "");
    }
}
