/*
 * Base screen activity that sets up shared resources for its subclasses. onCreate makes the window
 * full-screen without a title, registers the activity with ActivityStack and ActivityHelper,
 * creates the database helper and Volley queue, records the display size, and posts a message to
 * its own handler that later loads the province and city list from an asset. Two broadcast
 * receivers are registered in onResume and unregistered in onStop, with flags keeping each
 * registration single. The back key either exits the whole stack from MainActivity or finishes
 * only the current screen.
 */
package app.screen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.briviria.appsj.MainActivity;
import com.briviria.appsj.entity.City;
import com.briviria.appsj.receiver.ChengChengReceiver;
import com.briviria.appsj.receiver.SpeechReceiver;

import androidx.core.app.ActivityCompat;
import app.ui.MessageDialog;
import app.desktop.tools.ActivityHelper;
import app.desktop.tools.ActivityStack;
import app.desktop.tools.AssetReader;
import androidx.core.content.ContextCompat;
import db.DbTools;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BaseActivity extends FragmentActivity {

    public android.app.Activity activity;
    public MainHandler myBaseHandler;
    /**
     * Display height in pixels from the default display's metrics, filled in onCreate and zero
     * before it.
     */
    public int mHeight;

    public int mWidth;

    public RequestQueue mRequestQueue;
    public DbTools dbtools;
    public MessageDialog mProgressWheelDialog;

    private static final int MAIN_DATA = 98;
    private static final int REQUEST_PERMISSION_CODE = 99;

    /**
     * Static, so every instance shares the province list, and each initJsonData call replaces it
     * for all of them.
     */
    public static List<City> mOptions1Items = new ArrayList<>();
    /**
     * One list of city names per province, in the same order as mOptions1Items.
     */
    public List<List<String>> mOptions2Items = new ArrayList<>();

    private ChengChengReceiver chengReceiver = null;
    private SpeechReceiver speechReceiver;

    /**
     * Each flag is true while its receiver is registered, so repeated resume or stop calls neither
     * register twice nor unregister a receiver that is not registered.
     */
    private Boolean isChengReceiver = false, isSpeechReceiver = false;


    /**
     * Turns each element of the JSON array into a City with Gson. Any exception ends parsing, and
     * the cities parsed before it are still returned: if element 2 fails, elements 0 and 1 come
     * back, and unparseable text gives an empty list.
     */
    private List<City> parseData(String result) {//Gson 解析
        List<City> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                City entity = gson.fromJson(data.optJSONObject(i).toString(), City.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 注册接收器
     */
    private void registerReceiver() {
        if (!isChengReceiver) {
            chengReceiver = new ChengChengReceiver();
            isChengReceiver = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("action.chengchengtv.send.briviria");
            // From API 33 the exported state must be passed when registering; RECEIVER_EXPORTED
            // lets broadcasts from other apps reach this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(chengReceiver, filter, RECEIVER_EXPORTED); else registerReceiver(chengReceiver, filter);
        }
        if (!isSpeechReceiver) {
            speechReceiver = new SpeechReceiver();
            IntentFilter filter = new IntentFilter();
            isSpeechReceiver = true;
            filter.addAction("com.briviria.appsj.action.request");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(speechReceiver, filter, RECEIVER_EXPORTED); else registerReceiver(speechReceiver, filter);
        }
    }

    /**
     * 取消接收器
     */
    private void unregisterReceiver() {
        // Flags are cleared before unregistering, so a second call finds them false and does
        // nothing.
        if (isChengReceiver) {
            isChengReceiver = false;
            unregisterReceiver(chengReceiver);
        }
        if (isSpeechReceiver) {
            isSpeechReceiver = false;
            unregisterReceiver(speechReceiver);
        }
    }

    public void dismissProgressDialog() {
        if (mProgressWheelDialog != null && mProgressWheelDialog.isShowing()) {
            mProgressWheelDialog.dismiss();
        }
    }

    /**
     * Reads province.json from assets into mOptions1Items, then adds one list of city names per
     * province to mOptions2Items.
     */
    public void initJsonData() {
        AssetReader reader = new AssetReader();
        String JsonData = reader.readAsset(this, "province.json");//获取assets目录下的json文件数据

        mOptions1Items = parseData(JsonData);//用Gson 转成实体

        for (int i = 0; i < mOptions1Items.size(); i++) {//遍历省份
            List<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < mOptions1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = mOptions1Items.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                List<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(mOptions1Items.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            mOptions2Items.add(CityList);
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content view is set, so it stays at the very
        // start.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityStack.getInstance().add(this);
        activity = this;
        ActivityHelper.getInstance().attach(this);

        dbtools = new DbTools(this);
        mRequestQueue = Volley.newRequestQueue(this);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Width and height are the default display's size in pixels.
        wm.getDefaultDisplay().getMetrics(metrics);

        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;

        myBaseHandler = new MainHandler(this);
        // initJsonData runs when the handler processes this message on the current thread's
        // looper, after onCreate has returned, not inside it.
        myBaseHandler.sendEmptyMessage(MAIN_DATA);

        requestPermission();
    }

    /**
     * Handles only MAIN_DATA and ignores any message that arrives once the referenced activity has
     * been collected.
     */
    public class MainHandler extends Handler {
        public final WeakReference<android.app.Activity> activityRef;

        public MainHandler(android.app.Activity activity) {
            activityRef = new WeakReference<android.app.Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            android.app.Activity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MAIN_DATA:
                        initJsonData();
                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressWheelDialog != null) {
            mProgressWheelDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled. MainActivity exits the whole
        // activity stack, any other screen finishes only the current one, and returning true keeps
        // the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (activity instanceof MainActivity) {
                ActivityStack.getInstance().exit();
            } else {
                ActivityStack.getInstance().finishCurrent();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 打印每个权限的申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String [] permissions, int [] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // Permissions and results are paired by index; a result of 0 is PERMISSION_GRANTED
                // and -1 is PERMISSION_DENIED.
                for (int j = 0; j < permissions.length; j++) {
                    Log.i("MainActivity", "申请的权限为：" + permissions[j] + ",申请结果：" + grantResults[j]);
                }
                break;
        }
    }

    /**
     * 动态申请存储和开机广播权限
     */
    public void requestPermission() {
        String [] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECEIVE_BOOT_COMPLETED
        };
        // Only write access is checked: if it is already granted, nothing is requested. Below API
        // 23 permissions come with installation, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_CODE);
        }
    }

    /**
     * 显示 progress 进度条
     */
    public void showProgressDialog(String message) {
        // A dialog still showing is closed before a new one takes its place.
        dismissProgressDialog();
        mProgressWheelDialog = new MessageDialog(this);
        mProgressWheelDialog.show();
        mProgressWheelDialog.setMessage(message);
        // Cancelable, so the back key can close the dialog.
        mProgressWheelDialog.setCancelable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; the flags in registerReceiver stop duplicate registrations.
        registerReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Receivers are unregistered on stop, so broadcasts reach them only while the screen is
        // started.
        unregisterReceiver();
    };


}
