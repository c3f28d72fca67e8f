package app.screen;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import db.DbTools;
import requests.RequestQueue;
import tracking.Tracker;

/**
 * Caches the screen size in pixels and creates a DbTools and a RequestQueue for each fragment.
 */
public abstract class BaseFragment extends Fragment {

    
    public DbTools dbTools;
    public RequestQueue requestQueue;

    public int screenHeight;
    public int screenWidth;

    public Context context;

    @Override
    public void n0(Bundle savedInstanceState) {
        super.n0(savedInstanceState);
        context = i();
        dbTools = new DbTools(p());
        requestQueue = Tracker.newRequestQueue(p());

        // Width and height come from the default display and are read once here.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        //获取屏幕的高度和宽度
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        Log.e("高度", "mHeight=" + screenHeight + "mWidth=" + screenWidth);
    }


    @Override
    public View r0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.r0(inflater, container, savedInstanceState);
    }


}
