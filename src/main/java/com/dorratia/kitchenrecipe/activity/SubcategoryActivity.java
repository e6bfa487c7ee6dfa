/*
 * Lists the entries of one category in a single-column grid, with banner and interstitial ads; the
 * entries come as a JSON array from a URL passed in the intent. onCreate reads the endpoint,
 * language and category name extras, binds the images list to a SubCategoryAdapter, and calls
 * fetchImages, which queues a Volley request on the AppController queue. On success the list is
 * refilled in place and the adapter is notified; on error a dialog reports the problem. Back
 * presses go through showInterstitialAd, which shows a loaded ad and closes after it is dismissed,
 * or closes at once.
 */
package com.dorratia.kitchenrecipe.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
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
import com.dorratia.kitchenrecipe.adapter.SubCategoryAdapter;
import com.dorratia.kitchenrecipe.app.AppController;
import com.dorratia.kitchenrecipe.model.Image;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubcategoryActivity extends AppCompatActivity {

    /**
     * The same list object is handed to mAdapter. fetchImages changes it in place, so the list
     * must not be replaced after the adapter is created.
     */
    private ArrayList<Image> images;
    private SubCategoryAdapter mAdapter;
    private RecyclerView recyclerView;

    /**
     * The URL of the JSON array, taken from the "contentjson" extra.
     */
    private String endpoint;
    private String categoryname;
    Dialog errorDialog;
    Button closeButton;
    Animation zoomAnimation;
    String language;
    /**
     * Non-null only while a loaded interstitial is waiting to be shown.
     */
    InterstitialAd interstitialAd;

    /**
     * Volley delivers both listeners on the main thread, so the list can be refilled and the
     * adapter notified directly from them.
     */
    private void fetchImages(){
        JsonArrayRequest req = new JsonArrayRequest(endpoint,
            new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    // The list is cleared first so that a repeated fetch replaces the rows instead
                    // of appending to them.
                    images.clear();
                    int size = response.length();
                    for(int i=0; i<size; i++) {
                        try {
                            // getString throws when any of the five keys is missing, so one
                            // missing field drops the whole entry. For example, a 10-element array
                            // with one entry lacking "title" gives 9 rows.
                            JSONObject object = response.getJSONObject(i);
                            Image image = new Image();
                            image.setTopic(object.getString("topic"));
                            image.setContent(object.getString("content"));
                            image.setRecipe(object.getString("receipe"));
                            image.setImageUrl(object.getString("imageurl"));
                            image.setTitle(object.getString("title"));
                            images.add(image);
                        } catch (JSONException e) {
                            // entries that cannot be read are skipped
                        }
                    }
                    // A single notify after the loop redraws all rows at once.
                    mAdapter.notifyDataSetChanged();
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error the list keeps its earlier rows, which are empty on the
                    // first fetch. A screen that is closing or gone gets no popup.
                    if (!isFinishing() && !isDestroyed()) {
                        showErrorPopup();
                    }
                }
            });
        // The request goes on the app-wide queue held by the AppController singleton.
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Each call builds a new Dialog and overwrites errorDialog and closeButton. The serverpopup
     * layout must contain the btnclose and description views.
     */
    public void showErrorPopup() {
        errorDialog = new Dialog(this);
        errorDialog.setContentView(R.layout.serverpopup);
        closeButton = errorDialog.findViewById(R.id.btnclose);
        final TextView description = errorDialog.findViewById(R.id.description);
        description.setText("May be your Internet is slow, \n Please Try Again after Sometime.. \n Till now You can enjoy our offline Categories");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // zoomAnimation is loaded in onCreate before fetchImages runs, so it is already
                // set when this button is tapped.
                closeButton.startAnimation(zoomAnimation);
                errorDialog.dismiss();
            }
        });
        // The transparent window background leaves only the layout's own background visible
        // instead of the default dialog frame.
        errorDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        errorDialog.show();
    }

    void closeActivity(){
        finish();
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    /**
     * Same asynchronous load as the other screens; the field stays null until onAdLoaded.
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
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    // The interstitialAd reference will be null until
                    // an ad is loaded.
                    interstitialAd = ad;

                    // The callback is attached to each newly loaded ad, since it belongs to that
                    // ad object.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            interstitialAd = null;
                            // A new load starts before the screen closes, so the field can be set
                            // again if another ad arrives.
                            loadInterstitialAd();
                            // Deferring the close until this point keeps the list behind the ad
                            // until the user dismisses it.
                            closeActivity();
                        }

                        // A failed show clears the field without closing, so the next back press
                        // closes directly.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            interstitialAd = null;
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
                    interstitialAd = null;
                }
            });
    }

    /**
     * A loaded ad is shown and the close waits for its dismiss callback. With no ad, the screen
     * closes immediately.
     */
    void showInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }else{
            closeActivity();
        }
    }

    @Override
    public void onBackPressed() {
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridmain);
        // Loaded before fetchImages is called, so the error dialog's close button always has an
        // animation to start.
        zoomAnimation = AnimationUtils.loadAnimation(SubcategoryActivity.this, R.anim.zoom_in);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loadInterstitialAd();

        recyclerView = findViewById(R.id.recycler_view);

        // A span count of 1 lays the items out in a single column.
        RecyclerView.LayoutManager mLayoutManager =
            new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The starting intent must carry these extras. language is passed straight to the adapter,
        // and categoryname becomes the title.
        endpoint = getIntent().getExtras().getString("contentjson");
        language = getIntent().getExtras().getString("language");
        categoryname = getIntent().getExtras().getString("categoryname");
        images = new ArrayList<>();
        mAdapter = new SubCategoryAdapter(images, this, language,new SubCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Image item) {

            }
        });

        // The adapter is attached before the fetch, so the notify in onResponse reaches a
        // RecyclerView already bound to the list.
        recyclerView.setAdapter(mAdapter);
        fetchImages();

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The font tag passed through Html.fromHtml colours the category name white in the action
        // bar.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + categoryname + "</font>"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes without an ad; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                closeActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
