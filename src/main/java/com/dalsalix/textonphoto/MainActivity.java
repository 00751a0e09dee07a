/*
 * Start screen that loads an interstitial ad and offers two routes into the editor. The gallery
 * button launches an ACTION_PICK for an image, and onActivityResult decodes the result into a
 * bitmap. The templates button opens TemplatesActivity. The chosen source is handed over through
 * the static fields backgroundSource and currentBitmap, which are set before EditingActivity is
 * started.
 */
package com.dalsalix.textonphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

/**
 * Start screen: a photo from the gallery (backgroundSource = 0) or a template
 * (backgroundSource = 1) opens the editor.
 */
public class MainActivity extends AppCompatActivity {

    private static final int PICK_IMAGE = 1;

    /**
     * TemplatesActivity sets this to 1 and a decoded gallery photo sets it to 0. Because it is
     * static, it keeps the last choice until the next one.
     */
    public static int backgroundSource;
    public static Bitmap currentBitmap;
    public static InterstitialAd fbInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        fbInterstitial = new InterstitialAd(this, getString(R.string.interstitial_placement));
        fbInterstitial.loadAd();

        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE);
            }
        });
        findViewById(R.id.templates).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TemplatesActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without a URI all return here.
        // Nothing starts, and currentBitmap keeps its old value.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        Bitmap bitmap;
        // A stream that cannot be opened and data that BitmapFactory cannot decode both end in the
        // null check below. In the second case decodeStream itself returns null.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(this, "Could Not Open Image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both fields are set before the editor is started, so they already hold this photo when
        // it opens.
        currentBitmap = bitmap;
        backgroundSource = 0;
        startActivity(new Intent(this, EditingActivity.class));
    }
}
