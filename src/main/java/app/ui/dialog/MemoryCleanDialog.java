/*
 * Right-side panel that kills the packages of background processes when its button is pressed and
 * reports the change in available memory with a toast. A click posts startAnimation to the image's
 * queue, which starts the frame animation, disables the button and runs cleanMemory synchronously.
 * cleanMemory kills packages of processes ranked less important than visible, skipping a stored
 * whitelist, samples available memory in megabytes before and after, and sends both values to
 * handler with a 6.2 second delay. The handler stops the animation, swaps in the finish image,
 * re-enables the button and picks its toast from killCount, which the same clean has just set.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briviria.appsj.R;

import app.desktop.tools.Logger;
import app.desktop.tools.PrefsUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Right-hand panel that kills background packages and reports how much available memory changed.
 * The clean starts from cleanButton.
 */
public class  MemoryCleanDialog extends AlertDialog implements View.OnClickListener, View.OnFocusChangeListener {

    public ImageView clearImg, clearFinish;
    public TextView cleanButton;
    /**
     * Set by startAnimation, so the handler and the back key only stop it once at least one clean
     * has started.
     */
    public AnimationDrawable animationDrawable;
    public Activity activity;
    /**
     * Counts killBackgroundProcesses calls in the latest clean, one per package per qualifying
     * process, so a package listed under two processes adds 2; reset to 0 at the start of
     * cleanMemory and read by the handler.
     */
    public int killCount = 0;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * The callback constructor binds this handler to the looper of the thread that constructs the
     * dialog; each message carries arg1 as megabytes before the clean and arg2 as megabytes after
     * it.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // The idle UI is restored only when an animation exists, while the toast below is
            // shown either way.
            if (animationDrawable != null) {
                animationDrawable.stop();
                clearImg.setVisibility(View.INVISIBLE);
                clearFinish.setVisibility(View.VISIBLE);
                cleanButton.setFocusable(true);
                cleanButton.setClickable(true);
            }
            long before = msg.arg1;
            long after = msg.arg2;
            if (killCount == 0) {
                Toast.makeText(activity, "已达最佳状态!", Toast.LENGTH_LONG).show();
            } else {
                // Reports after minus before, e.g. 812 MB before and 945 MB after gives 133; when
                // killCount is 0 a fixed message replaces the figure.
                Toast.makeText(activity, "释放" + (after - before) + "M内存", Toast.LENGTH_LONG).show();
            }
            Logger.log("----------- after memory info : " + after);
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // here.
            return false;
        }
    });

    @SuppressWarnings("unchecked")
    public void cleanMemory() {
        killCount = 0;

        List<String> whitePackageList = null;
        // The whitelist is stored as a JSON array of package names under the whitePackage key, and
        // a missing entry leaves whitePackageList null.
        String whitePackageString = PrefsUtils.getString("whitePackage", null);
        if (whitePackageString != null) {
            Gson gson = new Gson();
            // 把json格式的字符串转成list，对应的Type一定要详细，list里面的泛型转成具体的类型
            Type type = new TypeToken<List<String>>() {
            }.getType();
            whitePackageList = gson.fromJson(whitePackageString, type);
        }


        // 1.1、创建ActivityManager对象
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // 1.2、获取当前正在运行的进程，以及最多100个正在运行的服务

        List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();

        am.getRunningServices(100);
        // 1.3、获取第一个杀掉前的可用内存
        long beforeMem = availableMemory();
        Logger.log("-----------before memory info : " + beforeMem);

        PackageManager pm = activity.getPackageManager();
        // 依次遍历进程
        if (processList != null) {
            for (int i = 0; i < processList.size(); i++) {
                ActivityManager.RunningAppProcessInfo processInfo = processList.get(i);
                Logger.log("process name : " + processInfo.processName);
                Logger.log("importance : " + processInfo.importance);
                // Larger importance values mean less important, so foreground and visible
                // processes are left alone and only those ranked below visible have their packages
                // killed.
                if (processInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    // 一个进程可能对应多个包，获取所有的包名数组
                    String[] pkgNameList = processInfo.pkgList;
                    for (int j = 0; j < pkgNameList.length; j++) {
                        ApplicationInfo applicationInfo = null;
                        String applicationLabel = null;
                        try {
                            applicationInfo = pm.getApplicationInfo(pkgNameList[j], 0);
                            applicationLabel = (String) pm.getApplicationLabel(applicationInfo);

                            // A null or empty whitelist kills every package of the process;
                            // otherwise only packages absent from the list are killed and counted.
                            if (whitePackageList != null && whitePackageList.size() > 0) {
                                // 白名单里的包不杀
                                if (!whitePackageList.contains(pkgNameList[j])) {
                                    Logger.log("-----------当前进程2: " + pkgNameList[j] + " -- " + applicationLabel);
                                    am.killBackgroundProcesses(pkgNameList[j]);
                                    killCount++;
                                }
                            } else {
                                Logger.log("-----------当前进程3: " + pkgNameList[j] + " -- " + applicationLabel);
                                am.killBackgroundProcesses(pkgNameList[j]);
                                killCount++;
                            }
                        } catch (PackageManager.NameNotFoundException e) {

                            // A package name that cannot be resolved lands here, is skipped and is
                            // not counted in killCount.
                            e.printStackTrace();
                        }

                    }
                }
            }
        }

        // Sampled right after the kill calls, not when the handler later shows the result.
        long afterMem = availableMemory();
        Message message = new Message();
        // Message arguments are ints, so the megabyte values are narrowed from long here.
        message.arg1 = (int) beforeMem;
        message.arg2 = (int) afterMem;
        // The 6200 ms delay keeps the animation visible before the result appears, although both
        // memory figures are already taken.
        handler.sendMessageDelayed(message, 6200);
    }

    /**
     * @return 获取当前可用内存
     */
    public final long availableMemory() {
        ActivityManager am = (ActivityManager) activity
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        Logger.log("可用内存---->>>" + outInfo.availMem / 1048576);
        // Dividing bytes by 1048576 gives whole megabytes with the remainder dropped, e.g.
        // 1610612736 bytes becomes 1536.
        return outInfo.availMem / 1048576;
    }

    /**
     * Must run after setContentView so that the three views can be found; the dialog itself
     * listens for the button's focus changes and clicks.
     */
    public final void initViews() {
        clearImg = findViewById(R.id.cleanMemoryImg);
        clearFinish = findViewById(R.id.cleanFinishImg);
        cleanButton = findViewById(R.id.memoryClearBtn);
        cleanButton.setFocusable(true);
        cleanButton.setOnFocusChangeListener(this);
        cleanButton.setOnClickListener(this);
    }

    public MemoryCleanDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.memoryClearBtn:
                // Posting defers the start to a later pass of clearImg's message queue instead of
                // running it inside the click callback.
                clearImg.post(() -> {
                    startAnimation();
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_memory_clean);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pins the panel to the right edge over a transparent background, full height and only as
        // wide as its content.
        window.setGravity(Gravity.RIGHT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.MyDialogWindowAnim);
        getWindow().setAttributes(lp);
        initViews();
    }

    private void startAnimation() {
        clearImg.setVisibility(View.VISIBLE);
        clearFinish.setVisibility(View.GONE);
        // The animation list must be the background before getBackground can be cast to
        // AnimationDrawable and started.
        clearImg.setBackgroundResource(R.drawable.cleanmemory_animation);
        animationDrawable = (AnimationDrawable) clearImg.getBackground();
        animationDrawable.start();
        // The button stays unfocusable and unclickable during a clean, so it cannot start another
        // one until the handler re-enables it.
        cleanButton.setFocusable(false);
        cleanButton.setClickable(false);
        // cleanMemory runs on the calling thread, so the whole kill loop finishes before this
        // method returns.
        cleanMemory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        getWindow().getDecorView().findFocus();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back stops any running animation before dismissing the panel and consumes the
                // key.
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                dismiss();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
