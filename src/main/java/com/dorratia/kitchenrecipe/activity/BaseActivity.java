package com.dorratia.kitchenrecipe.activity;

import android.graphics.Point;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the recipe screen: gives the size of the display the screen runs on.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The display's width (x) and height (y) in pixels.
     */
    public Point getDisplaySize() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
}
