/*
 * Links touches on a snackbar view to SnackbarManager's timeout: a press where F returns true
 * pauses the current record's timer, and lifting or cancelling resumes it. The callback field must
 * be the snackbar's own callback, since records are matched by reference and a null callback
 * matches none.
 */
package ui.snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar$SnackbarBaseLayout;

public class SnackbarSwipeHandler {
    public SnackbarManager.Callback callback;

    public SnackbarSwipeHandler(SwipeDismissBehavior<?> swipeDismissBehavior) {
        // Configure the swipe-to-dismiss behavior.
        swipeDismissBehavior.K(0.1f);
        swipeDismissBehavior.J(0.6f);
        swipeDismissBehavior.L(0);
    }

    public void handleTouch(CoordinatorLayout parent, View child, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touch coordinates are cut to whole pixels before being passed to F.
                if (parent.F(child, (int) event.getX(), (int) event.getY())) {
                    SnackbarManager.getInstance().pauseTimeout(callback);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resumes however the touch began; resumeTimeout acts only on a paused current
                // record.
                SnackbarManager.getInstance().resumeTimeout(callback);
                break;
        }
    }

    public boolean canSwipe(View child) {
        // Swiping is allowed only for snackbar base layout views.
        return child instanceof BaseTransientBottomBar$SnackbarBaseLayout;
    }
}
