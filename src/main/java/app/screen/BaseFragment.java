/*
 * Abstract base fragment that, in onCreate, stores the host and application contexts, creates a
 * database helper and a Volley request queue, and records the screen size in pixels for
 * subclasses. scrollToTopOnShow and attachKeyListener are empty hooks that subclasses override.
 */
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import db.DbTools;

public abstract class BaseFragment extends Fragment {

    
    public DbTools dbTools;
    public RequestQueue requestQueue;

    public int screenHeight;
    public int screenWidth;

    public Context context;
    public Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // getContext is null when the fragment is not attached, so this line throws in that case;
        // requireContext below throws IllegalStateException instead.
        appContext = context.getApplicationContext();
        dbTools = new DbTools(requireContext());
        requestQueue = Volley.newRequestQueue(requireContext());

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Width and height come from the default display's metrics, in pixels.
        wm.getDefaultDisplay().getMetrics(metrics);
        //获取屏幕的高度和宽度
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        Log.e("高度", "mHeight=" + screenHeight + "mWidth=" + screenWidth);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Does nothing here; subclasses override it to reset their scroll position.
     */
    public void scrollToTopOnShow() {
    }

    public void attachKeyListener(Context context) {
    }


}
