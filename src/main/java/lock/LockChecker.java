/*
 * Wraps one BroadcastReceiver registered for package-added and package-removed broadcasts. The
 * registered flag keeps start and stop idempotent, so each start is matched by at most one
 * unregister.
 */
package lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Calls the listener with the package name whenever an app is installed or removed, between
 * start() and stop().
 */
public class LockChecker {
    public interface LockListener {
        void onChanged(String packageName);
    }

    private final Context context;
    private final LockListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // The data of these broadcasts is a "package:" URI, and its scheme-specific part is
            // the package name: "package:com.demo.notes" gives "com.demo.notes". An intent without
            // data passes null.
            listener.onChanged(intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null);
        }
    };
    private boolean registered;

    public LockChecker(Context context, LockListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        if (registered) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry package: URIs, and a filter without this data scheme would not
        // match them.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    public void stop() {
        if (!registered) return;
        // Unregistering a receiver that is not registered throws, which is why the flag is checked
        // first.
        context.unregisterReceiver(receiver);
        registered = false;
    }
}
