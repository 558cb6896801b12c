// Stand-in for Google's interstitial ad, whose SDK no registry here serves: with no ad network it
// never holds a loaded ad, and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
    /**
     * The context is ignored here; the SDK's ad keeps it to load ads.
     */
    public InterstitialAd( Context context )
    {
    }

    public boolean isLoaded()
    {
        return false;
    }

    public void show()
    {
    }
}
