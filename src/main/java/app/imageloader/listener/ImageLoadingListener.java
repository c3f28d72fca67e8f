/*
 * Callbacks an image load reports to, each given the image URI and the target view; success also
 * passes the decoded bitmap, and failure passes a FailReason.
 */
package app.imageloader.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadingListener {

	/*
	* 图片开始下载的监听
	* */
	void onLoadingStarted(String imageUri, View view);

	/*
	* 图片下载失败的监听
	* */
	void onLoadingFailed(String imageUri, View view, FailReason failReason);

	/*
	* 图片下载成功的监听
	* */
	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

	/*
	* 图片下载取消的监听
	* */
	void onLoadingCancelled(String imageUri, View view);
}
