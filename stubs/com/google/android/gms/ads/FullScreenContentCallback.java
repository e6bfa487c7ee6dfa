// Stand-in for a class of Google's ad SDK, which no registry here serves: only the members the screens call.
package com.google.android.gms.ads;

/** Told what happens to a full-screen ad while it is shown. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
