/*
 * Shows the template drawables in a grid, reusing LogosAdapter. On a tap, it records the tapped
 * index, marks the background source as a template (1), then starts the editor. items() wraps an
 * array of drawable ids into bgItems rows in the same order; LogosActivity uses it too.
 */
package com.dalsalix.textonphoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of templates; a tap opens the editor on that template.
 */
public class TemplatesActivity extends AppCompatActivity {

    public static int[] backgrounds = {R.drawable.template1, R.drawable.template2, R.drawable.template3, R.drawable.template4};
    /**
     * Index into backgrounds of the last tapped template. Grid positions equal array indexes
     * because items() keeps the order.
     */
    public static int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new LogosAdapter(this, items(backgrounds)));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPosition = position;
                MainActivity.backgroundSource = 1;
                startActivity(new Intent(TemplatesActivity.this, EditingActivity.class));
            }
        });
    }

    /**
     * An empty array gives an empty list and so an empty grid.
     */
    static List<bgItems> items(int[] drawables) {
        List<bgItems> items = new ArrayList<>();
        for (int drawable : drawables) {
            items.add(new bgItems(drawable));
        }
        return items;
    }
}
