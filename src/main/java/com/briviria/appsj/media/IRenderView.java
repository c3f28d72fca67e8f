/*
 * Contract for a view that displays video: callers register IRenderCallback listeners for surface
 * creation, change and destruction, pass video size, sample aspect ratio and rotation, and bind
 * the ISurfaceHolder they get in a callback to an IMediaPlayer so its frames reach that surface.
 */
package com.briviria.appsj.media;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IRenderView {
    void addRenderCallback(IRenderCallback callback);

    boolean shouldWaitForResize();

    void removeRenderCallback(IRenderCallback callback);

    void setAspectRatio(int aspectRatio);

    void setVideoRotation(int degrees);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    View getView();

    public interface ISurfaceHolder {
        void bindToMediaPlayer(IMediaPlayer mp);

        IRenderView getRenderView();
    }

    interface IRenderCallback {
        void onSurfaceCreated(ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(ISurfaceHolder holder);
    }
}
