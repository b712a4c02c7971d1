// Replacement for the uCrop library's crop screen: writes the source image, scaled down to fit the
// max size, to the destination file as JPEG and finishes with RESULT_OK and the destination Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows no crop screen, unlike uCrop; it only shrinks the image to the max size and saves
        // it.
        Intent intent = getIntent();
        Uri destination = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
                image = BitmapFactory.decodeStream(in);
            }
            float scale = Math.min(1f, Math.min(
                    intent.getIntExtra(UCrop.EXTRA_MAX_WIDTH, Integer.MAX_VALUE) / (float) image.getWidth(),
                    intent.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, Integer.MAX_VALUE) / (float) image.getHeight()));
            image = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                    Math.max(1, Math.round(image.getHeight() * scale)), true);
            try (OutputStream out = new FileOutputStream(destination.getPath())) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().setData(destination));
        } catch (IOException | RuntimeException e) {
            Log.w("UCropActivity", "Crop failed", e);
            // Failure gives RESULT_CANCELED here, while uCrop reports errors with
            // UCrop.RESULT_ERROR.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
