/*
 * Checks that ActivityIntentAction.launch starts its intent for a result from the given activity
 * under its request code, and that FragmentIntentAction passes its request code to the starter it
 * was given.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityIntentActionTest {

    @Test
    public void launchStartsTheIntentForAResultUnderItsRequestCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(Settings.ACTION_SETTINGS);

        new ActivityIntentAction(intent, activity, 7).launch();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // filterEquals compares action, data, type, component and categories but not extras, which
        // is enough to identify the started intent.
        assertTrue(intent.filterEquals(started.intent));
        assertEquals(7, started.requestCode);

        int[] code = new int[1];
        // The lambda stands in for the starter and records the request code that launch passes it.
        new FragmentIntentAction(intent, (i, requestCode) -> code[0] = requestCode, 5).launch();
        assertEquals(5, code[0]);
    }
}
