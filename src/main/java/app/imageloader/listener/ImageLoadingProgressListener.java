/*
 * Callback reporting how far an image load has got, as current out of total.
 */
package app.imageloader.listener;

import android.view.View;

public interface ImageLoadingProgressListener {

	void onProgressUpdate(String imageUri, View view, int current, int total);
}
