/*
 * Runs the subcategory screen under Robolectric against a local HTTP server, whose URL reaches the
 * screen through the contentjson extra. Each test starts a fresh server on a free port, starts the
 * screen, and runs the main looper until Volley's answer shows. The tests check four things: only
 * complete recipes become rows; a failed load shows a popup that its button closes, and a screen
 * already left shows none; a row click opens that recipe; and back and home finish the screen and
 * handle the interstitial ad differently.
 */
package com.dorratia.kitchenrecipe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.kitchenrecipe.R;
import com.dorratia.kitchenrecipe.app.AppController;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Semaphore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubcategoryActivityTest {

    private static final String IMAGE = "android.resource://com.dorratia.kitchenrecipe/drawable/recipe_normal";
    /**
     * Three recipes, and the third has no receipe key; the tests expect two rows, so the screen
     * must leave that one out.
     */
    private static final String RECIPES = "["
            + "{\"topic\":\"Baking\",\"content\":\"Flour, eggs\",\"receipe\":\"Mix, bake\",\"imageurl\":\"" + IMAGE + "\",\"title\":\"How to make Cake\"},"
            + "{\"topic\":\"Soups\",\"content\":\"Water, leeks\",\"receipe\":\"Boil\",\"imageurl\":\"" + IMAGE + "\",\"title\":\"How to make Soup\"},"
            + "{\"topic\":\"Soups\",\"content\":\"no recipe key\",\"imageurl\":\"" + IMAGE + "\",\"title\":\"Broken\"}]";

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which start reads back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/recipes", exchange -> {
            byte[] body = RECIPES.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once so the next test can bind its own.
        server.stop(0);
    }

    private SubcategoryActivity start(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubcategoryActivity.class)
                .putExtra("contentjson", "http://127.0.0.1:" + server.getAddress().getPort() + path)
                .putExtra("language", "en")
                .putExtra("categoryname", "Desserts");
        return Robolectric.buildActivity(SubcategoryActivity.class, intent).setup().get();
    }

    private RecyclerView loadedList(SubcategoryActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for two laid-out rows; the view's child count, not the adapter's item count, shows
        // that binding has happened.
        AsyncWait.until(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void listShowsEachCompleteRecipeWithItsImageAndTheCategoryName() throws Exception {
        SubcategoryActivity activity = start("/recipes");
        RecyclerView list = loadedList(activity);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("How to make Cake", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("How to make Soup", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        ImageView image = list.getChildAt(0).findViewById(R.id.thumbnail);
        AsyncWait.until(() -> image.getDrawable() != null);
        assertEquals("Desserts", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void networkFailureShowsThePopupAndItsButtonClosesIt() throws Exception {
        // No context serves /missing, so the server answers 404 and Volley reports an error to the
        // screen.
        start("/missing");
        AsyncWait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog popup = ShadowDialog.getLatestDialog();

        assertTrue(popup.isShowing());
        assertTrue(((TextView) popup.findViewById(R.id.description)).getText().toString().contains("Please Try Again"));
        popup.findViewById(R.id.btnclose).performClick();
        assertFalse(popup.isShowing());

        // A screen left before its failure arrives shows no popup.
        Semaphore left = new Semaphore(0);
        // The handler blocks until the semaphore is released, holding the 404 back until after the
        // screen has been left.
        server.createContext("/late", exchange -> {
            left.acquireUninterruptibly();
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        boolean[] failed = {false};
        // Volley calls this once it has finished a request, so the wait below ends only after the
        // late failure was handled.
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(request -> failed[0] = true);
        start("/late").onBackPressed();
        left.release();
        AsyncWait.until(() -> failed[0]);
        // The latest dialog is still the first popup, so the screen left with back raised no new
        // one.
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void clickingARowOpensThatRecipe() throws Exception {
        SubcategoryActivity activity = start("/recipes");
        // The second row is the soup, so the extras below must match that recipe, not the cake.
        loadedList(activity).getChildAt(1).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceipeActivity.class.getName(), opened.getComponent().getClassName());
        Bundle extras = opened.getExtras();
        assertEquals("Water, leeks", extras.getString("content"));
        assertEquals("Boil", extras.getString("receipe"));
        assertEquals(IMAGE, extras.getString("imageurl"));
        assertEquals("How to make Soup", extras.getString("title"));
        assertEquals("Soups", extras.getString("topic"));
        assertEquals("online", extras.getString("type"));
        // The JSON has no contenturl field, so the test checks only that the key is present, not
        // its value.
        assertTrue(extras.containsKey("contenturl"));
    }

    @Test
    public void backLeavesThroughTheInterstitialAndHomeLeavesAtOnce() throws Exception {
        SubcategoryActivity activity = start("/recipes");
        // Read directly as a field; the screen has already loaded an ad while starting.
        Object ad = activity.interstitialAd;
        assertNotNull("an interstitial is loaded on start", ad);

        // Back shows the ad and finishes the screen with a slide-in-left, slide-out-right
        // transition.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Only the ad's dismissal loads the next one.
        assertNotSame(ad, activity.interstitialAd);
        assertEquals(R.anim.slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        SubcategoryActivity other = start("/recipes");
        ad = other.interstitialAd;
        // Home finishes at once: the ad is neither shown nor replaced, and the enter animation is
        // again slide_in_left.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
        assertSame(ad, other.interstitialAd);
        assertEquals(R.anim.slide_in_left, shadowOf(other).getPendingTransitionEnterAnimationResourceId());
    }
}
