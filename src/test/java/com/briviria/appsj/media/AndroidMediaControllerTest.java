/*
 * One test checks that AndroidMediaController.hide, after show made the action bar visible, hides
 * that action bar, sets each registered overlay view to GONE and empties overlayViews. The
 * Material theme is applied before create, because the framework action bar comes from the theme
 * and getActionBar would otherwise give null.
 */
package com.briviria.appsj.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AndroidMediaControllerTest {

    @Test
    public void hideHidesAndForgetsTheOverlaysAndHidesTheActionBar() {
        // The controller is built without create(), so setTheme can take effect before the window
        // is made.
        ActivityController<Activity> created = Robolectric.buildActivity(Activity.class);
        Activity activity = created.get();
        activity.setTheme(android.R.style.Theme_Material);
        created.create();
        ActionBar actionBar = activity.getActionBar();
        View overlay = new View(activity);
        AndroidMediaController controller = new AndroidMediaController(activity);
        controller.setSupportActionBar(actionBar);
        // Adding directly to overlayViews registers the overlay that hide must hide and then
        // forget.
        controller.overlayViews.add(overlay);
        controller.show();
        assertTrue(actionBar.isShowing());

        controller.hide();

        assertFalse(actionBar.isShowing());
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(controller.overlayViews.isEmpty());
    }
}
