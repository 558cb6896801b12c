/*
 * On click, shows the activity's interstitial ad if one is loaded. Otherwise it opens the system
 * image picker over external media, with the result returned under request code 2. So a click
 * reaches the picker only when no ad is ready.
 */
package com.dordador.photoeffects.doublerole;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickImageClickListener implements View.OnClickListener {
  final  EffectMainnActivity effectActivity;

    PickImageClickListener(EffectMainnActivity activity) {
        this.effectActivity = activity;
    }

        @Override
        public void onClick(View v) {
          if (effectActivity.interstitialAd.isLoaded()) {
            effectActivity.interstitialAd.show();
          } else {
            Intent it = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            effectActivity.startActivityForResult(it, 2);
          }
        }
      }
