/*
 * Stores the choice never to be asked to rate, then closes the pre-start screen.
 */
package com.dordador.photoeffects.doublerole;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateNeverClickListener implements View.OnClickListener
{
    final PreStartActivity preStartActivity;

    RateNeverClickListener( PreStartActivity activity ) {
        this.preStartActivity = activity;
    }

    public void onClick(View view)
    {
        // Writes to the preferences file named by StartActivity.preferencesName.
        SharedPreferences sp = preStartActivity.getSharedPreferences( StartActivity.preferencesName, Context.MODE_WORLD_READABLE );
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Rate_Dialog", "Never");
        // commit writes synchronously, so the value is saved before finish runs.
        editor.commit();

        preStartActivity.finish();
    }
}
