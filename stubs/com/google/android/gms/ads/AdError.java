// Stand-in for a class of Google's ad SDK, which no registry here serves: only the members the screens call.
package com.google.android.gms.ads;

/** Why an ad failed to show; the stand-in never fails. */
public class AdError {
}
