/*
 * Single-method callback that receives a KeyEvent and returns a boolean result.
 */
package app.ui;

import android.view.KeyEvent;

public interface KeyHandler
{
    public boolean handleKey(KeyEvent event);
}
