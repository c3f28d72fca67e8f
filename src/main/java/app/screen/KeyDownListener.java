/*
 * Callback with Activity.onKeyDown's signature; true means the key event was handled.
 */
package app.screen;

import android.view.KeyEvent;

public interface KeyDownListener {

    boolean onKeyDown(int keyCode, KeyEvent event);
}
