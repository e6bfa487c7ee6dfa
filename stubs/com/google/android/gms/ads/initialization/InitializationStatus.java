// Stand-in for a class of Google's ad SDK, which no registry here serves: only the members the screens call.
package com.google.android.gms.ads.initialization;

/** What MobileAds.initialize reports; the stand-in has nothing to tell. */
public class InitializationStatus {
}
