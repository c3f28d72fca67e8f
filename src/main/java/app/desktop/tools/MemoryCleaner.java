/*
 * Kills background app processes that are not on a saved whitelist, and shows a bottom overlay
 * that animates during the clean and then reports the result. showCleanDialog builds the overlay,
 * keeps its text and animation views in static fields, and calls cleanMemory. cleanMemory measures
 * available memory in MB before and after killing and counts the kills in killedCount. It then
 * posts both readings to the static handler 1.5 seconds later. The handler dereferences memoryText
 * and dialog, which showCleanDialog sets, so a direct cleanMemory call relies on those having been
 * set earlier.
 */
package app.desktop.tools;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.entity.Home;
import com.briviria.appsj.utils.CircleAnimationView;

import java.util.List;

public class MemoryCleaner {
    /**
     * Set by cleanMemory and read by getAvailableMemory, so getAvailableMemory needs cleanMemory
     * to have stored a context first.
     */
    public static Context context;
    public static CircleAnimationView circleView;
    public static TextView memoryText;
    public static CustomToast dialog;
    /**
     * Reset to 0 at the start of each clean; the handler uses zero to choose the already-optimal
     * message.
     */
    public static int killedCount;
    public static void cleanMemory(Context mcontext) {
        context = mcontext;
        killedCount = 0;
        List<String> whiteList = null;
        // The whitelist is stored as a JSON array of package names under "whitePackage"; if
        // nothing is stored, there is no whitelist.
        String jsonString = PrefsUtils.getString("whitePackage", null);
        if (jsonString != null) {
            Gson gson = new Gson();
            whiteList = gson.fromJson(jsonString, new TypeToken<List<String>>(){}.getType());
        }

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();

        mActivityManager.getRunningServices(100);
        long beforeMem = getAvailableMemory();
        Logger.log("-----------before memory info : " + beforeMem);
        PackageManager pm = context.getPackageManager();
        if (appProcessList != null) {
            Logger.log("-----------当前进程1: " + new Gson().toJson(appProcessList));
            for (int process_count = 0; process_count < appProcessList.size(); process_count++) {
                ActivityManager.RunningAppProcessInfo appProcess = appProcessList.get(process_count);
                Logger.log("process name : " + appProcess.processName);
                Logger.log("importance : " + appProcess.importance);
                // Higher importance values mean less important, so only processes ranked below
                // visible, such as service or cached ones, are candidates; foreground and visible
                // apps are never killed here.
                if (appProcess.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    String[] pkgNameList = appProcess.pkgList;
                    // A process can host several packages and each is killed separately, so
                    // killedCount counts packages; a package that appears in two processes is
                    // counted twice.
                    for (int j = 0; j < pkgNameList.length; j++) {
                        try {
                            // A package with no installed application entry throws
                            // NameNotFoundException here, before the kill, so it is skipped
                            // without being killed or counted.
                            String name = (String) pm.getApplicationLabel(pm.getApplicationInfo(pkgNameList[j], 0));
                            // A null or empty whitelist means every candidate package is killed.
                            if (whiteList != null && whiteList.size() > 0) {
                                if (!whiteList.contains(pkgNameList[j])) {
                                    Logger.log("-----------当前进程2: " + pkgNameList[j] + " -- " + name);
                                    mActivityManager.killBackgroundProcesses(pkgNameList[j]);
                                    killedCount++;
                                }
                            } else {
                                Logger.log("-----------当前进程3: " + pkgNameList[j] + " -- " + name);
                                mActivityManager.killBackgroundProcesses(pkgNameList[j]);
                                killedCount++;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        long afterMem = getAvailableMemory();
        Message message = new Message();
        // Both readings are whole megabytes from getAvailableMemory, carried to the handler in the
        // message's int fields.
        message.arg1 = (int) beforeMem;
        message.arg2 = (int) afterMem;

        // The result appears 1.5 s after the kills; until then the overlay shows only the
        // animation.
        handler.sendMessageDelayed(message, 1500);
    }
    /**
     * Truncates availMem to whole megabytes; for example, 1,610,612,736 bytes gives 1536.
     */
    public static long getAvailableMemory() {
        // 获取android当前可用内存大小

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        Logger.log("可用内存---->>>" + (mi.availMem / (1024 * 1024)));
        return mi.availMem / (1024 * 1024);
    }
    @SuppressLint("WrongConstant")
    public static void showToast(CharSequence sequence) {
        Toast toast = new Toast(BaseApplication.appContext);
        LayoutInflater inflate = (LayoutInflater) BaseApplication.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.custom_toast,null);
        TextView title=v.findViewById(R.id.tv_centent);
        title.setText(sequence);
        //设置显示在Toast中的View对象
        toast.setView(v);
        //设置显示的位置
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        //设置显示的时间
        toast.setDuration(1000);
        //显示
        toast.show();

    }
    @SuppressLint("WrongConstant")
    public static void showCleanDialog(Context mcontext) {
        // A stored Home row with clearSwitch 0 turns off both the clean and its overlay; if there
        // is no row, the clean runs.
        Home home = BaseApplication.getInstance().getHomeDao().queryBuilder().unique();
        if(home!=null && home.getClearSwitch()==0){
            return;
        }

        // Each call replaces the static dialog, memoryText and circleView, and a pending handler
        // message acts on whichever set is current when it arrives.
        dialog = new CustomToast(BaseApplication.appContext);
        LayoutInflater inflate = (LayoutInflater) BaseApplication.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.custom_toast_center,null);
        memoryText = v.findViewById(R.id.tv_centent);
        memoryText.setText("准备释放空间");

        circleView = v.findViewById(R.id.animatedView2);
        circleView.setCenterImage(R.drawable.cleaner);
        circleView.startAnimating();
        // The kills run on the caller's thread after the animation has started and before the
        // overlay is shown.
        cleanMemory(mcontext);
        dialog.setView(v);
        dialog.setGravity(Gravity.BOTTOM, 0, 80);
        dialog.setDuration(5000);
        dialog.show();
    }

    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that first loads
     * MemoryCleaner.
     */
    public static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            long beforeMem = message.arg1;
            long afterMem = message.arg2;
            if(getKilledCount()==0){
                memoryText.setText("已达最佳状态");
            }else{
                // Shows after minus before; for example, 1200 before and 1450 after displays 250.
                memoryText.setText("已释放"+(afterMem - beforeMem)+"M内存");
            }
            if(circleView!=null){
                circleView.stopAnimating();
            }

            // The result stays on screen for 5 s before the overlay is cancelled.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.cancel();
                }
            }, 5000); // 延迟5秒隐藏窗口

            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    public static int getKilledCount() {
        return killedCount;
    }
}
