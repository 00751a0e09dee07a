package com.dalsalix.textonphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws the layout (photo, overlay and stickers) into a bitmap on the main thread, writes it as a
 * new JPEG in the app's pictures folder off it, then says where it went.
 */
public class Save extends AsyncTask<Void, Void, File> {

    private final RelativeLayout layout;
    private final Context context;
    private Bitmap bitmap;

    public Save(RelativeLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
    }

    @Override
    protected File doInBackground(Void... voids) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            dir.mkdirs();
            File file = File.createTempFile("TextOnPhoto_", ".jpg", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        Toast.makeText(context, file == null ? "Could Not Save" : "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
    }
}
