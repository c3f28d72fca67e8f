/*
 * Singleton that tracks the current and next snackbar records and their auto-dismiss timeouts. A
 * timeout is a delayed message on a main-looper handler whose obj is the record itself, so
 * removeCallbacksAndMessages(record) cancels just that record's timeout. When it fires,
 * handleTimeout dismisses the record with event 2 only if it is still current or next. Callers
 * find their record by callback identity to pause or resume its timer.
 */
package ui.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public interface Callback {
        void onDismissed(int event);
    }

    /**
     * Dismisses only while the callback is still reachable; if it has been collected, this returns
     * false and leaves any pending timeout in place.
     */
    public final boolean dismissRecord(SnackbarRecord record, int event) {
        SnackbarManager.Callback callback = record.callbackRef.get();
        if (callback != null) {
            // Make sure we remove any timeouts for the SnackbarRecord
            handler.removeCallbacksAndMessages(record);
            callback.onDismissed(event);
            return true;
        }
        return false;
    }

    public void handleTimeout(SnackbarRecord record) {
        synchronized (lock) {
            if (this.currentRecord == record || this.nextRecord == record) {
                // Event 2: dismissed after the timeout
                dismissRecord(record, 2);
            }
        }
    }

    public static class SnackbarRecord {
        public WeakReference<Callback> callbackRef;
        public int duration;
        public boolean paused;

        public boolean matchesCallback(Callback callback){
            // Matches by reference; a null callback never matches.
            return (callback != null && this.callbackRef.get() == callback);
        }
    }

    public static SnackbarManager instance;

    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    /**
     * Guards currentRecord and nextRecord across threads.
     */
    public final Object lock = new Object();

    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    handleTimeout((SnackbarRecord) message.obj);
                    return true;
            }
            return false;
        }
    });

    public void pauseTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback) && !currentRecord.paused) {
                currentRecord.paused = true;
                handler.removeCallbacksAndMessages(currentRecord);
            }
        }
    }

    public void resumeTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback) && currentRecord.paused) {
                currentRecord.paused = false;
                scheduleTimeout(currentRecord);
            }
        }
    }

    public final void scheduleTimeout(SnackbarRecord record) {
        // Duration -2 means no timeout. A positive duration is used as milliseconds, -1 gives 1500
        // ms, and any other value such as 0 or -3 falls back to 2750 ms.
        if (record.duration == -2) {
            // If we're set to indefinite, we don't want to set a timeout
            return;
        }

        int durationMs = 2750;
        if (record.duration>0) {
            durationMs = record.duration;
        } else if (record.duration == -1) {
            durationMs = 1500;
        }
        // Any pending timeout for this record is removed first, so each record has at most one.
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), durationMs);
    }

    public final boolean isCurrent(Callback callback) {
        return this.currentRecord != null && this.currentRecord.matchesCallback(callback);
    }
}
