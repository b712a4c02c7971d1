/*
 * Shows the text of the privacy.txt asset in a single TextView.
 */
package com.rennorel.ioswallpaper.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cr7.ronaldo.wallpaper.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        TextView mTxtPrivacy = findViewById(R.id.mTxtPrivacy);
        StringBuilder buf = new StringBuilder();
        // Both the reader and the stream close on leaving the try, even after an error; a failed
        // read shows whatever text was gathered.
        try (InputStream is = getAssets().open("privacy.txt");
             BufferedReader in =
                     new BufferedReader(new InputStreamReader(is))) {
            String str;
            while ((str = in.readLine()) != null) {
                // readLine strips line endings, so one newline is added back per line; the text
                // ends in a newline unless the file is empty.
                buf.append(str).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mTxtPrivacy.setText(buf.toString());
    }
}
