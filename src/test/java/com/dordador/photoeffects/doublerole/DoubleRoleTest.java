/*
 * Robolectric tests that drive the activities through their views and check what they start, store
 * and show. loadPhoto plays both sides of a photo request: it writes an image where the request
 * points, then feeds back a cancelled result followed by an OK result. The effect tests compare
 * pixels of a fixed 2×1 photo.
 */
package com.dordador.photoeffects.doublerole;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoubleRoleTest
{
    /**
     * JUnit makes a new test instance for each method, so every test starts with a fresh editor
     * and no sourceBitmap.
     */
    private final EffectMainnActivity editor = Robolectric.setupActivity(EffectMainnActivity.class);

    // Starts the activity that the manifest's launcher intent names, as the host does.
    private Activity launch() throws Exception
    {
        // Resolving the launcher from the manifest checks which activity really opens first,
        // instead of naming it.
        Intent launcher = editor.getPackageManager().getLaunchIntentForPackage(editor.getPackageName());
        Class<?> start = Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(start.asSubclass(Activity.class), launcher).setup().get();
    }

    private static String nextStarted( Activity activity )
    {
        // Pops the oldest activity start recorded by the shadow; if nothing was started the result
        // is null and getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherAsksForRatingUntilNeverAndOpensTheEditor() throws Exception
    {
        Activity start = launch();
        // A first launch opens the rating prompt from onCreate, before any click.
        assertEquals(PreStartActivity.class.getName(), nextStarted(start));
        start.findViewById(R.id.startButton).performClick();
        assertEquals(EffectMainnActivity.class.getName(), nextStarted(start));
        // commit writes synchronously, so the next launch already reads "Never".
        start.getSharedPreferences(StartActivity.preferencesName, 0).edit().putString("Rate_Dialog", "Never").commit();
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void exitStoresNothingAndNeverStoresNever()
    {
        PreStartActivity preStart = Robolectric.setupActivity(PreStartActivity.class);
        SharedPreferences preferences = preStart.getSharedPreferences(StartActivity.preferencesName, 0);
        preStart.findViewById(R.id.exitButton).performClick();
        assertTrue(preStart.isFinishing());
        assertFalse(preferences.contains("Rate_Dialog"));

        // The fresh prompt writes to the same preference file, so the earlier preferences object
        // sees its value.
        preStart = Robolectric.setupActivity(PreStartActivity.class);
        preStart.findViewById(R.id.neverButton).performClick();
        assertTrue(preStart.isFinishing());
        assertEquals("Never", preferences.getString("Rate_Dialog", null));
    }

    private static Bitmap photo()
    {
        // Two distinct pixels, (200,100,50) and (30,60,90), let decoding and each effect be
        // checked pixel by pixel.
        return Bitmap.createBitmap(new int[] { Color.rgb(200, 100, 50), Color.rgb(30, 60, 90) }, 2, 1, Bitmap.Config.ARGB_8888);
    }

    private Bitmap shown()
    {
        return ((BitmapDrawable) editor.resultView.getDrawable()).getBitmap();
    }

    private Intent loadPhoto( int buttonId, int requestCode, Intent data ) throws IOException
    {
        editor.findViewById(buttonId).performClick();
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // The picker's URI comes from the result data, and the camera's from the EXTRA_OUTPUT that
        // the activity put on its request.
        Uri photoUri = data != null ? data.getData() : request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try ( FileOutputStream out = new FileOutputStream(photoUri.getPath()) ) {
            // PNG is lossless, so the exact pixel values survive the decode checked below.
            photo().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A cancel must leave sourceBitmap null, which shows that only RESULT_OK loads the image.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, data);
        assertNull(editor.sourceBitmap);
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, data);
        assertEquals(Color.rgb(30, 60, 90), editor.sourceBitmap.getPixel(1, 0));
        assertSame(editor.sourceBitmap, shown());
        return request.intent;
    }

    @Test
    public void pickButtonLoadsThePickedImage() throws IOException
    {
        Uri picked = Uri.fromFile(new File(editor.getCacheDir(), "picked.png"));
        Intent pick = loadPhoto(R.id.pickButton, 2, new Intent().setData(picked));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }

    @Test
    public void cameraButtonLoadsThePhotoTaken() throws IOException
    {
        // Registers MediaProvider under the "media" authority before the camera button is clicked.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Intent capture = loadPhoto(R.id.cameraButton, 1, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    }

    @Test
    public void optionsAndEffectsNeedAPhoto()
    {
        View optionsButton = editor.findViewById(R.id.optionsButton);
        optionsButton.performClick();
        // Position 0 with a null view: an effect chosen while no photo is loaded.
        editor.optionsView.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, editor.optionsView.getVisibility());
        assertNull(editor.resultView.getDrawable());
        // The test expects two photo-first toasts, one from the options button and one from the
        // effect click.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(editor.getString(R.string.text_photofirst), ShadowToast.getTextOfLatestToast());

        editor.sourceBitmap = photo();
        optionsButton.performClick();
        assertEquals(View.INVISIBLE, editor.optionsView.getVisibility());
        optionsButton.performClick();
        assertEquals(View.VISIBLE, editor.optionsView.getVisibility());
    }

    @Test
    public void eachEffectShowsANewBitmapAndFollowsItsRule()
    {
        editor.sourceBitmap = photo();
        assertEquals(6, editor.optionsView.getAdapter().getCount());
        Bitmap[] results = new Bitmap[6];
        for ( int position = 0; position < 6; position++ ) {
            editor.optionsView.performItemClick(null, position, position);
            results[position] = shown();
            // Every click must yield a new bitmap object, distinct from the previous result and,
            // for the first click, from the source.
            assertNotSame(position > 0 ? results[position - 1] : editor.sourceBitmap, results[position]);
        }
        // Positions 0 and 1 differ, as do 2 and 3, so neighbouring effects do not apply the same
        // rule.
        assertFalse(results[0].sameAs(results[1]));
        assertFalse(results[2].sameAs(results[3]));

        Bitmap gray = editor.grayscaleBitmap(editor.sourceBitmap);
        // Gray of (200,100,50) is 124 in every channel, and sepia scales it to (167,142,117), so
        // red > green > blue.
        int g = gray.getPixel(0, 0), s = editor.sepiaBitmap(gray).getPixel(0, 0);
        assertTrue(Color.red(g) == Color.green(g) && Color.green(g) == Color.blue(g));
        assertTrue(Color.red(s) > Color.green(s) && Color.green(s) > Color.blue(s));
        // mix writes into a fresh array, so the source pixel is unchanged.
        assertEquals(Color.rgb(200, 100, 50), editor.sourceBitmap.getPixel(0, 0));
    }

    // The host's media provider: Android asks it to scan the camera's file:// output.
    public static class MediaProvider extends ContentProvider
    {
        public Bundle call( String method, String path, Bundle extras )
        {
            Bundle result = new Bundle();
            result.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return result;
        }

        /**
         * Returning true marks the provider as started; the other operations answer with null or
         * zero.
         */
        public boolean onCreate() { return true; }
        public Cursor query( Uri u, String[] p, String s, String[] a, String o ) { return null; }
        public String getType( Uri u ) { return null; }
        public Uri insert( Uri u, ContentValues v ) { return null; }
        public int delete( Uri u, String s, String[] a ) { return 0; }
        public int update( Uri u, ContentValues v, String s, String[] a ) { return 0; }
    }
}
