/*
 * Holds an intent, an activity and a request code, and on launch starts the intent for a result
 * from that activity; a null intent makes launch do nothing, and otherwise the activity must be
 * non-null.
 */
package app.parcel;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentAction extends LaunchAction {

   public final Intent intent;

   public final Activity activity;

   public final int requestCode;

   public ActivityIntentAction(Intent intent, Activity activity, int requestCode) {
      this.intent = intent;
      this.activity = activity;
      this.requestCode = requestCode;
   }

   @Override
   public final void launch() {
      if (intent != null) {
         activity.startActivityForResult(intent, requestCode);
      }
   }
}
