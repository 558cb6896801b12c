/*
 * Loads a photo from the camera or the picker into sourceBitmap and the result view, and derives
 * effect bitmaps from it through one per-pixel routine, mix, which only reads its inputs. Camera
 * results are decoded from the path that createImageFile records in imagePath, and picked images
 * from the URI carried in the result.
 */
package com.dordador.photoeffects.doublerole;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;

public class EffectMainnActivity extends Activity
{
    /**
     * Null until a result is decoded; a cancelled or unreadable pick leaves it unchanged.
     */
    Bitmap sourceBitmap;
    ImageView resultView;
    Gallery optionsView;
    InterstitialAd interstitialAd;
    int[] effectIconIds = { R.drawable.effect0, R.drawable.effect1, R.drawable.effect2,
            R.drawable.effect3, R.drawable.effect4, R.drawable.effect5 };
    private String imagePath;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.effect_main);
        resultView = findViewById(R.id.resultView);
        optionsView = findViewById(R.id.optionsView);
        interstitialAd = new InterstitialAd(this);
        findViewById(R.id.cameraButton).setOnClickListener(new CameraClickListener(this));
        findViewById(R.id.pickButton).setOnClickListener(new PickImageClickListener(this));
        findViewById(R.id.optionsButton).setOnClickListener(new VisibilityToggleClickListener(this));
        optionsView.setAdapter(new EffectGalleryAdapter(this, this));
        optionsView.setOnItemClickListener(new EffectItemClickListener(this));
    }

    static File createImageFile( EffectMainnActivity activity, Context context )
    {
        // The millisecond timestamp gives each capture its own file name in the app's external
        // pictures folder.
        File imageFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_" + System.currentTimeMillis() + ".jpg");
        activity.imagePath = imageFile.getPath();
        return imageFile;
    }

    static Intent buildCameraIntent( EffectMainnActivity activity, Uri imageUri )
    {
        // With EXTRA_OUTPUT the camera writes the full image to imageUri, so the result carries no
        // data and onActivityResult reads the file through imagePath instead.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Any non-OK result, such as a cancel, leaves both the bitmap and the view as they were.
        if ( resultCode != RESULT_OK ) {
            return;
        }
        if ( requestCode == 1 ) {
            sourceBitmap = BitmapFactory.decodeFile(imagePath);
        } else if ( requestCode == 2 ) {
            try {
                // Request code 2 reads the content URI returned in the result; a missing file
                // aborts without touching the view.
                sourceBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            } catch ( FileNotFoundException e ) {
                return;
            }
        }
        // decodeFile and decodeStream give null for data they can't decode, which clears the view.
        resultView.setImageBitmap(sourceBitmap);
    }

    Bitmap grayscaleBitmap( Bitmap bitmap )
    {
        return mix(bitmap, bitmap, 0);
    }

    Bitmap sepiaBitmap( Bitmap bitmap )
    {
        return mix(bitmap, bitmap, 1);
    }

    static Bitmap overlayBitmaps( Bitmap base, Bitmap top )
    {
        return mix(base, top, 2);
    }

    static Bitmap blendBitmaps( Bitmap base, Bitmap top )
    {
        return mix(base, top, 3);
    }

    // Modes: 0 grayscale; 1 sepia, the brightness tinted brown; 2 the overlay blend mode; 3 the
    // top drawn at 40% opacity over the base.
    private static Bitmap mix( Bitmap base, Bitmap top, int mode )
    {
        // The top bitmap is read with the base's size, so it must be at least as wide and as tall
        // as base.
        int w = base.getWidth(), h = base.getHeight();
        int[] pixels = new int[w * h], topPixels = new int[w * h];
        base.getPixels(pixels, 0, w, 0, 0, w, h);
        top.getPixels(topPixels, 0, w, 0, 0, w, h);
        for ( int i = 0; i < pixels.length; i++ ) {
            int p = pixels[i];
            // The luma weights sum to 1000; for (200,100,50) this gives (59800+58700+5700)/1000 =
            // 124.
            int gray = (299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000;
            // Keeps the base's alpha byte and clears the color bytes, which the loop fills in.
            pixels[i] = p & 0xff000000;
            for ( int k = 0; k < 3; k++ ) {
                int shift = 16 - 8 * k;
                int a = p >> shift & 0xff, b = topPixels[i] >> shift & 0xff;
                // Sepia scales gray by 135%, 115% and 95% for red, green and blue (shifts 16, 8,
                // 0), capped at 255, so gray 124 gives 167, 142, 117. Overlay of 200 on 200 gives
                // 255 - 2*55*55/255 = 232, and blending base 200 with top 30 gives (1200+120)/10 =
                // 132.
                int c = mode == 2 ? (a < 128 ? 2 * a * b / 255 : 255 - 2 * (255 - a) * (255 - b) / 255)
                        : mode == 3 ? (a * 6 + b * 4) / 10 : mode == 0 ? gray : Math.min(255, gray * (135 - 20 * k) / 100);
                pixels[i] |= c << shift;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
