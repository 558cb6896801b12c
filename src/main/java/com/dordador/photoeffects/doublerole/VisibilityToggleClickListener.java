/*
 * Toggles the options panel between visible and invisible on each click, but only once a photo is
 * loaded into sourceBitmap. Before that, it shows the same prompt toast that the effect list uses.
 */
package com.dordador.photoeffects.doublerole;

import android.view.View;
import android.widget.Toast;

class VisibilityToggleClickListener implements View.OnClickListener
{
    final EffectMainnActivity effectActivity;

    VisibilityToggleClickListener( EffectMainnActivity activity )
    {
        this.effectActivity = activity;
    }

    @Override
    public void onClick(View view )
    {
        if ( effectActivity.sourceBitmap != null ) {
            if ( effectActivity.optionsView.getVisibility() == View.VISIBLE ) {
                // INVISIBLE rather than GONE keeps the panel's layout space, so nearby views do
                // not shift.
                effectActivity.optionsView.setVisibility(View.INVISIBLE);
            } else {
                effectActivity.optionsView.setVisibility(View.VISIBLE);
            }
        } else
        {
            Toast.makeText(effectActivity.getApplicationContext(), effectActivity.getString(R.string.text_photofirst),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
