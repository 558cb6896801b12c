/*
 * Shows the rating prompt that StartActivity opens; the test expects its never button to store
 * "Never" and both of its buttons to finish it.
 */
package com.dordador.photoeffects.doublerole;

import android.app.Activity;
import android.os.Bundle;

public class PreStartActivity extends Activity
{
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prestart);
        findViewById(R.id.neverButton).setOnClickListener(new RateNeverClickListener(this));
        findViewById(R.id.exitButton).setOnClickListener(new ExitClickListener(this));
    }
}
