/*
 * Implementers launch the intent; requestCode identifies the result when it comes back.
 */
package app.host;

import android.content.Intent;

/** What starts an activity for a result on behalf of FragmentIntentAction. */
public interface ActivityHost {

   void startActivityForResult(Intent intent, int requestCode);
}
