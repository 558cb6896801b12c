/*
 * Launches the camera when its view is clicked, asking it to write the photo into a new file made
 * by the activity's helper. The result comes back to the activity under request code 1.
 */
package com.dordador.photoeffects.doublerole;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class CameraClickListener implements View.OnClickListener
{
    final EffectMainnActivity effectActivity;

    CameraClickListener( EffectMainnActivity activity ) {
        this.effectActivity = activity;
    }

    @Override
    public void onClick(View v) {
        File imageFile = EffectMainnActivity.createImageFile(effectActivity, effectActivity.getApplicationContext());
        Uri imageUri = Uri.fromFile(imageFile);
        Intent intent = EffectMainnActivity.buildCameraIntent(effectActivity, imageUri);
        effectActivity.startActivityForResult(intent, 1);
    }
}
