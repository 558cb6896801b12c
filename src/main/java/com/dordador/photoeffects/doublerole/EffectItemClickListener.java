/*
 * Applies one of six combined effects to the activity's loaded photo when a gallery item is
 * tapped, and shows the result in resultView. Each case derives bitmaps from sourceBitmap through
 * the activity's grayscale and sepia helpers and merges them with overlayBitmaps or blendBitmaps.
 * The argument order sets which bitmap is the background layer. With no photo loaded it only shows
 * a prompt toast.
 */
package com.dordador.photoeffects.doublerole;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class EffectItemClickListener implements AdapterView.OnItemClickListener
{
    final EffectMainnActivity effectActivity;

    EffectItemClickListener( EffectMainnActivity activity )
    {
        this.effectActivity = activity;
    }

    @Override
    public void onItemClick( AdapterView<?> parent,View view, int position, long id ) {
        // Every effect is derived from sourceBitmap, so a null photo falls through to the toast.
        if ( effectActivity.sourceBitmap != null ) {
            // Positions 0 and 1 overlay the photo with its grayscale version, with the two layers
            // swapped between them.
            if ( position == 0 ) {
                Bitmap bg = effectActivity.sourceBitmap;
                Bitmap wg = effectActivity.grayscaleBitmap(effectActivity.sourceBitmap);
                effectActivity.resultView.setImageBitmap(EffectMainnActivity.overlayBitmaps(bg, wg));
            } else if ( position == 1 ) {
                Bitmap bg = effectActivity.grayscaleBitmap(effectActivity.sourceBitmap);
                Bitmap wg = effectActivity.sourceBitmap;
                effectActivity.resultView.setImageBitmap(EffectMainnActivity.overlayBitmaps(bg, wg));
            } else if ( position == 2 ) {
                Bitmap bg = effectActivity.sourceBitmap;
                Bitmap wg = effectActivity.sepiaBitmap(effectActivity.sourceBitmap);
                effectActivity.resultView.setImageBitmap(EffectMainnActivity.blendBitmaps(bg, wg));
            } else if ( position == 3 ) {
                Bitmap bg = effectActivity.sepiaBitmap(effectActivity.sourceBitmap);
                Bitmap wg = effectActivity.sourceBitmap;
                effectActivity.resultView.setImageBitmap(EffectMainnActivity.blendBitmaps(bg, wg));
            } else if ( position == 4 ) {
                Bitmap bg1 = effectActivity.sourceBitmap;
                Bitmap wg1 = effectActivity.grayscaleBitmap(effectActivity.sourceBitmap);
                Bitmap bg2 = EffectMainnActivity.overlayBitmaps(bg1, wg1);
                Bitmap wg2 = effectActivity.sepiaBitmap(bg2);
                effectActivity.resultView.setImageBitmap(EffectMainnActivity.blendBitmaps(bg2, wg2));
            } else if ( position == 5 ){
                Bitmap bg1 = effectActivity.grayscaleBitmap(effectActivity.sourceBitmap);
                Bitmap wg1 = effectActivity.sourceBitmap;
                Bitmap bg2 = EffectMainnActivity.overlayBitmaps(bg1, wg1);
                Bitmap wg2 = effectActivity.sepiaBitmap(bg2);
                effectActivity.resultView.setImageBitmap(EffectMainnActivity.blendBitmaps(bg2, wg2));
            }
        } else
        {
            Toast.makeText(effectActivity.getApplicationContext(), effectActivity.getString(R.string.text_photofirst),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
