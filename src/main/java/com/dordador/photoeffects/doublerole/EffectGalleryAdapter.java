/*
 * Feeds the activity's effect icon array to a Gallery widget, one square image per entry, so item
 * count and order follow effectIconIds exactly.
 */
package com.dordador.photoeffects.doublerole;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class EffectGalleryAdapter extends BaseAdapter
{
    final EffectMainnActivity effectActivity;
    private Context context;
    private int backgroundResId;

    public EffectGalleryAdapter( EffectMainnActivity activity, Context c )
    {
        this.effectActivity = activity;
        context = c;
    }

    @Override
    public int getCount()
    {
        // Reads the array on each call, so the count follows whatever array the activity holds
        // now.
        return effectActivity.effectIconIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        // The position itself is both item and id, and the click handler matches effects on these
        // same indices.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new view is built on every call; convertView is not reused.
        ImageView i = new ImageView(context);
        i.setImageResource(effectActivity.effectIconIds[position]);
        // Each cell is a fixed 150 by 150 pixels.
        i.setLayoutParams(new Gallery.LayoutParams(150, 150));
        i.setBackgroundResource(backgroundResId);
        return i;
    }
}
