/*
 * Opens the recipe screen with the same extras the subcategory list sends, then checks it under
 * Robolectric. The two buttons swap the text between ingredients and recipe and trade their
 * backgrounds. The image loads for both the online and the offline type. The share item starts a
 * chooser whose text holds the title, ingredients and recipe.
 */
package com.dorratia.kitchenrecipe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorratia.kitchenrecipe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceipeActivityTest {

    private static ReceipeActivity start(String type, String imageUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceipeActivity.class)
                .putExtra("content", "Flour, eggs")
                .putExtra("receipe", "Mix, bake")
                .putExtra("imageurl", imageUrl)
                .putExtra("title", "How to make Cake")
                .putExtra("topic", "Baking")
                .putExtra("type", type)
                .putExtra("contenturl", "http://127.0.0.1/none");
        return Robolectric.buildActivity(ReceipeActivity.class, intent).setup().get();
    }

    /**
     * Returns the drawable resource id the button's background was made from, so checks compare
     * against R.drawable ids.
     */
    private static int background(Button button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void buttonsSwitchTheTextAndTheirBackgrounds() throws Exception {
        // An android.resource URI of a bundled drawable lets the online load finish without any
        // network.
        ReceipeActivity activity = start("online",
                "android.resource://com.dorratia.kitchenrecipe/drawable/recipe_hover");
        TextView text = activity.findViewById(R.id.txtresults);
        Button ingredients = activity.findViewById(R.id.btning);
        Button recipe = activity.findViewById(R.id.btnrec);
        ImageView image = activity.findViewById(R.id.thumbnail);

        assertEquals("Flour, eggs", text.getText().toString());
        // The pressed button takes its _normal drawable and the other its _hover one: after
        // Recipe, ingredient_hover and recipe_normal; after Ingredients, the reverse.
        recipe.performClick();
        assertEquals("Mix, bake", text.getText().toString());
        assertEquals(R.drawable.ingredient_hover, background(ingredients));
        assertEquals(R.drawable.recipe_normal, background(recipe));
        ingredients.performClick();
        assertEquals("Flour, eggs", text.getText().toString());
        assertEquals(R.drawable.ingredient_normal, background(ingredients));
        assertEquals(R.drawable.recipe_hover, background(recipe));

        // Each button is as tall as a tenth of the display width in whole pixels, so a
        // 320-pixel-wide display gives 32.
        int height = activity.getResources().getDisplayMetrics().widthPixels / 10;
        assertEquals(height, ingredients.getLayoutParams().height);
        assertEquals(height, recipe.getLayoutParams().height);
        // The action bar shows the title extra without its leading "How to make ", so How to make
        // Cake appears as Cake.
        assertEquals("Cake", activity.getSupportActionBar().getTitle().toString());
        // The image arrives from a loader thread, so the main looper runs until the view has a
        // drawable.
        AsyncWait.until(() -> image.getDrawable() != null);
    }

    @Test
    public void offlineRecipeShowsTheBundledDrawableNamed() throws Exception {
        // For the offline type, imageurl holds the name of a bundled drawable instead of a URI.
        ImageView image = start("offline", "ingredient_normal").findViewById(R.id.thumbnail);
        AsyncWait.until(() -> image.getDrawable() != null);
    }

    @Test
    public void shareSendsTitleContentAndRecipe() {
        ReceipeActivity activity = start("offline", "recipe_normal");
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.share));

        // Sharing starts one chooser that wraps the ACTION_SEND intent, so the send intent is read
        // from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("How to make Cake"));
        assertTrue(text.contains("Flour, eggs"));
        assertTrue(text.contains("Mix, bake"));
    }
}
