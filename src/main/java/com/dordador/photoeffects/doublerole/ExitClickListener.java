/*
 * Closes the pre-start screen when its bound view is clicked, by calling finish on that activity.
 */
package com.dordador.photoeffects.doublerole;

import android.view.View;

class ExitClickListener implements View.OnClickListener
{
    final PreStartActivity preStartActivity;

    ExitClickListener( PreStartActivity activity ) {
        this.preStartActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        preStartActivity.finish();
    }
}
