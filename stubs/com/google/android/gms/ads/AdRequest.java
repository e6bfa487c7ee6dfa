// Stand-in for a class of Google's ad SDK, which no registry here serves: only the members the screens call.
package com.google.android.gms.ads;

/** An ad request; this stand-in carries nothing. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
