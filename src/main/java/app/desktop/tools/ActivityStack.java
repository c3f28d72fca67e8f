/*
 * Process-wide singleton stack of activities: add pushes, finishCurrent pops down to the first
 * screen not yet finishing, and exit empties the stack.
 */
package app.desktop.tools;

import android.app.Activity;

import java.util.Stack;

/**
 * The open screens, newest on top. BaseActivity adds each one in onCreate.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final Stack<Activity> stack = new Stack<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        stack.push(activity);
    }

    /**
     * Finishes the top screen; entries already finished elsewhere are dropped on the way.
     */
    public void finishCurrent() {
        // Example: with stack [A, B] and B already finishing, this pops B, skips it, then pops and
        // finishes A; an empty stack does nothing.
        while (!stack.isEmpty()) {
            Activity activity = stack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
    }

    /**
     * Finishes every screen on the stack.
     */
    public void exit() {
        while (!stack.isEmpty()) {
            // Each popped screen gets finish() whether or not it was already finishing.
            stack.pop().finish();
        }
    }
}
