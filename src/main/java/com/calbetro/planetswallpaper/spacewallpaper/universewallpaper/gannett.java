package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The done screen: shows the message that pradyot stored under "colonial".
 */
public class gannett extends Activity {

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.gannett);
        ((TextView) findViewById(R.id.colonial)).setText(
                getSharedPreferences("aminameen", MODE_PRIVATE).getString("colonial", ""));
    }
}
