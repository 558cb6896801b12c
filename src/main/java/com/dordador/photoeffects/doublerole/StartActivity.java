/*
 * Opening screen whose start button gets a listener holding this activity; each creation also
 * opens the rating prompt unless that prompt was declined.
 */
package com.dordador.photoeffects.doublerole;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class StartActivity extends Activity
{
    /**
     * Preference file name shared with the prompt's listeners and the test.
     */
    static final String preferencesName = "DoubleRole";

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        findViewById(R.id.startButton).setOnClickListener(new OpenEffectClickListener(this));
        // RateNeverClickListener stores "Never" under "Rate_Dialog" once the prompt is declined.
        if ( !"Never".equals(getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString("Rate_Dialog", null)) ) {
            startActivity(new Intent(this, PreStartActivity.class));
        }
    }
}
