/*
 * Shows one image file in a TouchImageView. The file path arrives in the "image_uri" intent extra
 * and is decoded, scaled to a fixed size and displayed, or the activity closes at once if decoding
 * fails.
 */
package com.zenraria.ranchi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.zenraria.ranchi.widget.TouchImageView;

public class ZoomImageActivity extends Activity {

    TouchImageView zoom_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);

        zoom_image = (TouchImageView) findViewById(R.id.zoom_image);
        Intent intent = getIntent();
        String imagePath = intent.getStringExtra("image_uri");

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        // A path that does not decode leaves nothing to show, so the screen closes again.
        if (bitmap == null) {
            finish();
            return;
        }
        // Scaled to exactly 720 by 1024 pixels whatever the source aspect ratio; false turns off
        // bilinear filtering.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 720, 1024, false);
        zoom_image.setImageBitmap(scaledBitmap);

    }
}
