/*
 * Shows one recipe passed in through intent extras: a thumbnail, two buttons that switch a single
 * text view between the content text and the recipe text, a share action, and banner and
 * interstitial ads. onCreate copies the extras into fields, wires the buttons, resolves the image
 * location, loads it with Glide, sizes the buttons from the display width and sets the action bar
 * title. The content and recipe fields feed both the text view and shareRecipe. Back goes through
 * showInterstitialAd, which shows a loaded interstitial and closes after it is dismissed, or
 * closes at once when none is loaded.
 */
package com.dorratia.kitchenrecipe.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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

/**
 * getDisplaySize, used by setButtonHeight, is not defined in this class and comes from
 * BaseActivity.
 */
public class ReceipeActivity extends BaseActivity {

    /**
     * Null until an interstitial loads, and cleared again after the ad is dismissed or fails to
     * show. showInterstitialAd uses it to decide between showing the ad and closing.
     */
    private InterstitialAd mInterstitialAd;
    ImageView thumbnail;
    TextView contentView;
    Button ingredientButton;
    Button recipeButton;
    /**
     * content and recipe are set once in onCreate and then read by both button listeners and
     * shareRecipe. imageUrl is rewritten in onCreate for offline items.
     */
    String content;
    String recipe;
    String imageUrl;
    String title;
    String type;

    /**
     * Every exit ends here; the slide animation is set right after finish so that it applies to
     * this exit.
     */
    void closeActivity(){
        finish();
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    /**
     * Finds the drawable by its name at run time, so the name must match a file in res/drawable.
     * getIdentifier returns 0 when no drawable has that name.
     */
    void setButtonBackground(Button button, String image){
        final int resourceId = this.getResources().getIdentifier(image, "drawable",
                this.getPackageName());
        // View.setBackground exists only from API 16 (Jelly Bean), so older devices use the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackgroundDrawable(ContextCompat.getDrawable(this, resourceId));
        } else {
            button.setBackground(ContextCompat.getDrawable(this, resourceId));
        }
    }

    /**
     * Loads one interstitial asynchronously. The field stays null until onAdLoaded, so an early
     * back press closes without an ad.
     */
    void loadInterstitialAd(){
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;

                    // The callback belongs to the ad that just loaded, so it is attached on every
                    // load.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            // A new load starts before the screen closes, so the field is set
                            // again if another ad arrives.
                            loadInterstitialAd();
                            // Deferring the close to this point keeps the recipe screen behind the
                            // ad until the user dismisses it.
                            closeActivity();
                        }

                        // A failed show clears the field without closing, so the next back press
                        // closes directly.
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
                    // With no ad loaded, back presses fall through to closeActivity.
                    mInterstitialAd = null;
                }
            });
    }

    // Button height is a tenth of the display width.
    void setButtonHeight(Button button){
        // For example, a display 1080 pixels wide gives buttons 108 pixels tall; integer division
        // drops any remainder. Changing the layout params in place does not re-lay out the view,
        // which is why requestLayout follows.
        button.getLayoutParams().height = getDisplaySize().x/10;
        button.requestLayout();
    }

    void shareRecipe(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Produces the title, a "Content" heading, the content, a "Recipe" heading and the recipe,
        // separated by blocks of "\n\r\n". A null field shows up as the text "null" because of
        // string concatenation.
        String sharepage = title + "\n\r\n" +
                "\n\r\n Content\n\r\n" +
                "\n\r\n" + content +
                "\n\r\n" + "\n\r\nRecipe\n\r\n" +
                "\n\r\n" + recipe;
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharepage);
        // The chooser lets the user pick the receiving app, with "Share App" as its title.
        startActivity(Intent.createChooser(shareIntent, "Share App"));
    }

    void showInterstitialAd(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }else{
            closeActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // Skips the default back handling so that closing happens only through the ad path.
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate to take effect for this window.
        setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipe);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loadInterstitialAd();

        // The starting intent must carry all five keys. type in particular must be non-null, since
        // equals is called on it below.
        content = getIntent().getExtras().getString("content");
        recipe = getIntent().getExtras().getString("receipe");
        imageUrl = getIntent().getExtras().getString("imageurl");
        title = getIntent().getExtras().getString("title");
        type = getIntent().getExtras().getString("type");

        thumbnail = findViewById(R.id.thumbnail);
        contentView = findViewById(R.id.txtresults);

        ingredientButton = findViewById(R.id.btning);
        recipeButton = findViewById(R.id.btnrec);
        // The initial state matches the ingredient button's click handler: ingredient_normal and
        // recipe_hover backgrounds, with the content text shown.
        setButtonBackground(ingredientButton,"ingredient_normal");
        setButtonBackground(recipeButton,"recipe_hover");
        contentView.setText(content);

        ingredientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setButtonBackground(ingredientButton,"ingredient_normal");
                setButtonBackground(recipeButton,"recipe_hover");
                contentView.setText(content);
            }
        });

        recipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting the recipe swaps the pair to ingredient_hover and recipe_normal, so
                // the "normal" drawable marks whichever button is selected.
                setButtonBackground(ingredientButton,"ingredient_hover");
                setButtonBackground(recipeButton,"recipe_normal");
                contentView.setText(recipe);
            }
        });

        if(type.equals("offline")){
            imageUrl = "android.resource://" + getPackageName() + "/drawable/"+imageUrl;
        }

        // Glide loads the image asynchronously into thumbnail, and the request is tied to this
        // activity's lifecycle through with(this).
        Glide
                .with( this )
                .load(Uri.parse(imageUrl))
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        //this happens when glide cannot load the image
                        return false;
                    }

                    // Returning false lets Glide set the drawable on thumbnail itself; the
                    // listener changes nothing.
                    @Override
                    public boolean onResourceReady(Drawable drawable,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        //this happens when glide successfully loaded the image
                        return false;
                    }
                })
                .into( thumbnail );
        // Sized only after setContentView, since getLayoutParams needs the inflated buttons.
        setButtonHeight(ingredientButton);
        setButtonHeight(recipeButton);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Removes every occurrence of "How to make". For example, "How to make Pancakes" becomes "
        // Pancakes", and the leading space is kept.
        String titleCropped = title.replace("How to make","");
        // The font tag passed through Html.fromHtml colours the title white.
        getSupportActionBar().setTitle(
            Html.fromHtml(
                "<font color=\"#ffffff\">" + titleCropped + "</font>"
            )
        );
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Unlike the privacy screen, no share menu item is hidden here.
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                closeActivity();
                return true;
            // The share id is handled only on this screen and builds the text from the current
            // content and recipe fields.
            case R.id.share:
                shareRecipe();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
