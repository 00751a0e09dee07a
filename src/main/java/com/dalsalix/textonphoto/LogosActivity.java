/*
 * Shows the logo drawables in a grid through the shared LogosAdapter. On a tap, it adds the tapped
 * logo as a DrawableSticker to the editor's static sticker view, then finishes, which returns to
 * the editor that started it.
 */
package com.dalsalix.textonphoto;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.xiaopo.flying.logoSticker.DrawableSticker;

/**
 * A grid of logos; a tap adds that logo as a sticker to the editor and returns to it.
 */
public class LogosActivity extends AppCompatActivity {

    public static int[] logos = {R.drawable.logo1, R.drawable.logo2, R.drawable.logo3, R.drawable.logo4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new LogosAdapter(this, TemplatesActivity.items(logos)));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This writes straight into EditingActivity's static stickerView, so the editor
                // must already have created it. The position indexes logos directly, which works
                // because items() built the rows from the same array in the same order.
                EditingActivity.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(LogosActivity.this, logos[position])));
                finish();
            }
        });
    }
}
