package com.tornero.ungame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

/**
 * Screen where two seek bars, each from 0 to 100, set the scale values glb.scalex and glb.scaley.
 * Both bars start at the current glb values. Moves only change the pending sx and sy. The button
 * copies them to glb, returns RESULT_OK and closes, so leaving any other way keeps glb unchanged.
 */
public class zoomolas extends Activity {
    /**
     * Pending values, written to glb only when the button is pressed.
     */
    private static int sx, sy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoomolas);

        Button b = findViewById(R.id.zoomolasButton1);
        SeekBar s1 = findViewById(R.id.zoomolasSeekBar1);
        SeekBar s2 = findViewById(R.id.zoomolasSeekBar2);
        s1.setMax(100);
        s2.setMax(100);

        s1.setProgress(glb.scalex);
        s2.setProgress(glb.scaley);

        // Seeded from glb so pressing the button without moving a bar keeps the old scale.
        sx = glb.scalex;
        sy = glb.scaley;

        View.OnClickListener klikk = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //gombok kezelése
                if (view == findViewById(R.id.zoomolasButton1)) {
                    glb.scalex = sx;
                    glb.scaley = sy;
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        };

        SeekBar.OnSeekBarChangeListener seekcs = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int ertek, boolean fromuser) {
                // One listener serves both bars, so it finds the target by comparing the view.
                if (findViewById(R.id.zoomolasSeekBar1) == seekBar) sx = ertek;
                if (findViewById(R.id.zoomolasSeekBar2) == seekBar) sy = ertek;
            }
        };



        b.setOnClickListener(klikk);
        s1.setOnSeekBarChangeListener(seekcs);
        s2.setOnSeekBarChangeListener(seekcs);
    }
}
