/*
 * Starts the privacy screen under Robolectric and checks three things: each text section holds
 * text, the first begins with the expected sentence, and the menu the screen builds keeps its
 * share item hidden.
 */
package com.dorratia.kitchenrecipe.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorratia.kitchenrecipe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void fillsEverySectionAndHidesShare() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        int[] sections = {R.id.privacy2, R.id.privacy4, R.id.privacy6, R.id.privacy8, R.id.privacy10,
                R.id.privacy14, R.id.privacy16, R.id.privacy18, R.id.privacy20, R.id.privacy22, R.id.privacy24};
        for (int id : sections) {
            assertFalse(((TextView) activity.findViewById(id)).getText().toString().isEmpty());
        }
        assertTrue(((TextView) activity.findViewById(R.id.privacy2)).getText().toString()
                .startsWith("We are the sole owners"));

        // A PopupMenu with no anchor serves only to supply an empty Menu for onCreateOptionsMenu
        // to fill.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.share).isVisible());
    }
}
