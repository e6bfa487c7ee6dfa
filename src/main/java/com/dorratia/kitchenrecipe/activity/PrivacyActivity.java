/*
 * Shows a fixed privacy policy screen with a banner ad and an interstitial ad that is loaded up
 * front. onCreate sets the theme, inflates the layout, starts the banner request and the
 * interstitial load, then fills eleven text views with hardcoded policy paragraphs. Leaving with
 * the back key goes through showInterstitialAd. If an interstitial has loaded, it is shown and the
 * screen closes only after the user dismisses it; if not, the screen closes at once. The
 * mInterstitialAd field is the only state shared between the ad callbacks and the back handler,
 * while the action bar home item closes directly without an ad.
 */
package com.dorratia.kitchenrecipe.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorratia.kitchenrecipe.R;

public class PrivacyActivity extends AppCompatActivity {

    /**
     * Holds the loaded interstitial. It is null before any ad has loaded, after a failed load, and
     * after the last ad was dismissed or failed to show; showInterstitialAd reads it to choose
     * between showing an ad and closing.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * overridePendingTransition is called right after finish so that the slide animation replaces
     * the default one for this exit. Every way out of this screen ends here, either directly or
     * from the ad dismiss callback.
     */
    void closeActivity(){
        finish();
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    /**
     * Asks for one interstitial for the unit id held in string resources. The load is
     * asynchronous, so mInterstitialAd stays null until onAdLoaded runs, and a back press before
     * that closes the screen without an ad.
     */
    void loadInterstitialAd(){
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The initialization result is ignored; the ad load below is issued without waiting
            // for this listener.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // A default request with no targeting or extras.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // The full-screen callback belongs to each loaded ad object, so it is
                        // attached here every time an ad arrives rather than once in onCreate.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                // Clearing the field and then starting a new load means the next
                                // back press on a new instance of this screen may find a fresh ad.
                                loadInterstitialAd();
                                // Closing is done here, not in showInterstitialAd, so the screen
                                // stays behind the ad until the user dismisses it.
                                closeActivity();
                            }

                            // On a failed show the field is cleared but the screen is not closed.
                            // The user stays here, and the next back press finds null and closes
                            // directly.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            @Override
                            public void onAdClicked() {
                                // Called when ad is clicked.
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so back presses fall through to
                        // closeActivity; no new load is attempted here.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * A loaded ad is shown and the close is deferred to its dismiss callback. With no ad, the
     * screen closes immediately.
     */
    void showInterstitialAd(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }else{
            closeActivity();
        }
    }

    /**
     * The default back behaviour is not called, so the screen closes only through
     * showInterstitialAd.
     */
    @Override
    public void onBackPressed() {
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate so that it is in effect when the window and
        // its views are created.
        setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Taps on the home item reach onOptionsItemSelected as android.R.id.home, which closes the
        // screen without an ad.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The banner loads on its own, independent of the interstitial and its field.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The interstitial load starts during creation, giving it time to arrive before the user
        // presses back.
        loadInterstitialAd();

        // Each of these ids must exist in activity_privacy; a missing one gives a null view and
        // the matching setText call below throws.
        TextView privacy2 = findViewById(R.id.privacy2);
        TextView privacy4 = findViewById(R.id.privacy4);
        TextView privacy6 = findViewById(R.id.privacy6);
        TextView privacy8 = findViewById(R.id.privacy8);
        TextView privacy10 = findViewById(R.id.privacy10);

        TextView privacy14 = findViewById(R.id.privacy14);
        TextView privacy16 = findViewById(R.id.privacy16);
        TextView privacy18 = findViewById(R.id.privacy18);
        TextView privacy20 = findViewById(R.id.privacy20);
        TextView privacy22 = findViewById(R.id.privacy22);
        TextView privacy24 = findViewById(R.id.privacy24);


        // The policy text is written inline, not taken from string resources, so changing it means
        // editing this method. The "\n\n" sequences produce blank lines between the paragraphs
        // inside a single text view.
        privacy2.setText("We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone."+
                        "Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy. The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited.\n\n" +
                        "Developer is not responsible for any kind of problems/loss faced to user. The app does not contain any viruses.\n\n" +
                        "There is No any code or script has been written that can harm your phone,or device your are using. The app does not make any call.\n\n"+
                        "Developer is not responsible at all for any kind of damage or anything loss.\n\n"+
                        "The app is for fun only, there is no intention to harm anyone any kindof physically and mentally.");

        privacy4.setText("You may opt out of any future contacts from us at any time, contacting us on by email at contact@developer.example By contacting us via contact@developer.example you can also: see what data we have about you if any, change/correct any data we have about you, have us delete any data we have about you, express any concern you have about our use of your data.");

        privacy6.setText("We take every possible precaution to protect personal information from misuse, loss or unauthorized access, however, we cannot pledge that personal information will not be vulnerable to unauthorized access. Therefore, we have put various safeguards to secure customer’s personal information.");

        privacy8.setText("We may collect non-personal information, such as data that does not allow direct association with any specific individual. Non-personal data is collected, used, transferred, and disclosed for a number of purposes. These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs. We use information collected from cookies to improve users' experience and the overall quality of our services.");

        privacy10.setText("No personal information will be collected when you are using this app. When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be available to all users of the site. Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format. We use the information collected through this app product: (I) to communicate with you; (II) to process your requests and transactions; (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product and service development; (VI) to perform marketing analysis; and (VII) for other purposes related to our business");

        privacy14.setText("Our App Service does not store any other third part service passwords. Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time.");

        privacy16.setText("We regularly review our own compliance with our Privacy Policy. If you submit a formal written complaint, we will contact you and try our best to resolve the issue.");

        privacy18.setText("Our Privacy Policy may change occasionally. We will not reduce your rights under this Privacy Policy without providing explicit, advance notice. We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification)."  );

        privacy20.setText(
                "Camera for Android asks for permissions to use READ_PHONE_STATE and READ_EXTERNAL_STORAGE feature provided by mobile device is used to is to share picture with friends, picture are safe by bringing social account to send to friends. Camera for Android asks for CAMERA permissions is for using the camera to take photoes and record videos. Camera for Android use the RECORD_AUDIO permissions is to record audio when recording videos." );

        privacy22.setText("If you have any questions regarding privacy while using the Apps, please contact us via email at privacy@developer.example");

        privacy24.setText("Our Privacy, Policy may change from time to time and all updates will be posted on this page.If you feel that we are not abiding by this privacy policy, you should contact us immediately via email : contact@developer.example." );

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Hides item 0 of the share menu because onOptionsItemSelected here has no case for the
        // share id. Returning true keeps the menu displayed.
        getMenuInflater().inflate(R.menu.share, menu);
        menu.getItem(0).setVisible(false);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item is handled; any other id goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                closeActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
