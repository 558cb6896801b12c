/*
 * Opens the effect screen from the start screen on click, using an explicit intent that names
 * EffectMainnActivity and carries no extras.
 */
package com.dordador.photoeffects.doublerole;

import android.content.Intent;
import android.view.View;

class OpenEffectClickListener implements View.OnClickListener
{
    final StartActivity startActivity;

    OpenEffectClickListener( StartActivity activity )
    {
        this.startActivity = activity;
    }

    @Override
    public void onClick(View view )
    {
        startActivity.startActivity( new Intent( startActivity, EffectMainnActivity.class ) );
    }
}
