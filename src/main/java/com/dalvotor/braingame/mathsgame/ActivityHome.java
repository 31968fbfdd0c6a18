package com.dalvotor.braingame.mathsgame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvotor.braingame.mathsgame.app.Adapter.HomeAdapter;

/**
 * The launcher: one tile per section. Geometry, units and maths icons list their screens in
 * place of the tiles; back returns to the tiles.
 */
public class ActivityHome extends AppCompatActivity {
    RecyclerView recyclerView;
    HomeAdapter homeAdapter;
    int[] tiles = {R.drawable.home_formulas, R.drawable.home_maths_icons, R.drawable.home_calculations,
            R.drawable.home_geometry, R.drawable.home_units, R.drawable.home_quiz,
            R.drawable.home_maths_game, R.drawable.home_settings};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        recyclerView = findViewById(R.id.recycler);
        homeAdapter = new HomeAdapter(this, tiles, new HomeAdapter.ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                openSection(position);
            }
        });
        showTiles();
    }

    void showTiles() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(homeAdapter);
    }

    void showList(RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    void openSection(int position) {
        switch (position) {
            case 0:
                // Formulas
                break;
            case 1:
                // Maths icons
                break;
            case 2:
                open(Tab2.class);
                break;
            case 3:
                // Geometry
                break;
            case 4:
                // Units
                break;
            case 5:
                // Quiz
                break;
            case 6:
                // Maths game
                break;
            case 7:
                // Settings
                break;
        }
    }

    void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    @Override
    public void onBackPressed() {
        if (recyclerView.getAdapter() != homeAdapter) {
            showTiles();
        } else {
            super.onBackPressed();
        }
    }
}
