/*
 * Holds an intent, an ActivityHost and a request code, and on launch starts the intent for a
 * result through that host; launch does nothing when intent is null, and otherwise needs a
 * non-null host.
 */
package app.parcel;

import android.content.Intent;

import app.host.ActivityHost;

public final class FragmentIntentAction extends LaunchAction {

   public final Intent intent;

   public final ActivityHost fragment;

   public final int requestCode;

   public FragmentIntentAction(Intent intent, ActivityHost fragment, int requestCode) {
      this.intent = intent;
      this.fragment = fragment;
      this.requestCode = requestCode;
   }

   @Override
   public final void launch() {
      if (intent != null) {
         fragment.startActivityForResult(intent, requestCode);
      }
   }
}
