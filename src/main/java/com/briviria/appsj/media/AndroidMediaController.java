/*
 * Extends the platform MediaController so an optional ActionBar appears and disappears with it.
 * show and hide call the parent first and then update the bar. On hide, every view in overlayViews
 * is set GONE and the list is emptied, so overlays must be added again after each hide.
 */
package com.briviria.appsj.media;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;

import java.util.ArrayList;

import player.IMediaController;

public class AndroidMediaController extends MediaController implements IMediaController {

    public ActionBar actionBar;
    public ArrayList<View> overlayViews = new ArrayList<View>();

    public AndroidMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AndroidMediaController(Context context) {
        super(context);

        init(context);
    }

    /**
     * Runs from both constructors but does nothing yet.
     */
    public final void init(Context context) {
    }

    @Override
    public void hide() {
        super.hide();
        if (actionBar != null)
            actionBar.hide();

        for (View overlay : overlayViews)
            overlay.setVisibility(View.GONE);
        // Clearing here means the next hide only affects overlays added since this one.
        overlayViews.clear();
    }

    /**
     * Matches the new bar to the controller's current state at once, rather than waiting for the
     * next show or hide.
     */
    public void setSupportActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
        if (isShowing()) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    @Override
    public void show() {
        super.show();
        if (actionBar != null)
            actionBar.show();
    }

}
