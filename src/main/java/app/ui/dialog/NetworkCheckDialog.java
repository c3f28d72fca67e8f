/*
 * Runs a staged network check in a right-aligned dialog with three rows, each made of a progress
 * bar, a status icon and a text. startDetection resets the rows and sends message 1; the handler
 * requests Constant.defaultUrl, on success sends message 2 after 5 s, which marks row one ok and,
 * 5 s later, tests NetworkUtils.hasNetworkGateway; if that passes, message 3 follows after 3 s and
 * requests Constant.host, whose answer sets the final row. Any failing stage turns its row red,
 * dims the later rows and offers a retest through the action button. bindViews must run after
 * setContentView and before startDetection, since every stage touches the bound views.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.briviria.appsj.R;
import com.briviria.appsj.base.BaseApplication;
import com.briviria.appsj.base.Constant;

import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;

import app.desktop.tools.NetworkUtils;

public class NetworkCheckDialog extends AlertDialog implements View.OnClickListener, View.OnFocusChangeListener {
    public ImageView statusIcon1, statusIcon2, statusIcon3;
    public ProgressBar progressBar1, progressBar2, progressBar3;
    public TextView statusText1, statusText2, statusText3;
    public TextView actionButton;
    public Activity activity;
    /**
     * Each stage flag changes from "0" to "1" when that stage passes; startDetection does not set
     * them back, so values from an earlier run remain.
     */
    public String defaultUrlState = "0", gatewayState = "0", hostState = "0";
    /**
     * One Volley queue shared by every instance, created when the class loads from
     * BaseApplication.context, so it outlives any single dialog.
     */
    public static final RequestQueue requestQueue = Volley.newRequestQueue(BaseApplication.context);

    public NetworkCheckDialog(Activity activity) {
        super(activity, R.style.transparentFrameWindowStyle1);
        this.activity = activity;
    }

    /**
     * Volley success for Constant.host: all three rows turn green, hostState becomes "1" and the
     * button shows the connected text.
     */
    private void showConnected(String response) {
        hostState = "1";
        statusIcon1.setBackgroundResource(R.mipmap.network_status_ok);
        statusIcon1.setVisibility(View.VISIBLE);
        progressBar1.setVisibility(View.GONE);
        statusText1.setTextColor(activity.getResources().getColor(R.color.green));
        progressBar2.setVisibility(View.GONE);
        statusIcon2.setVisibility(View.VISIBLE);
        statusIcon2.setBackgroundResource(R.mipmap.network_status_ok);
        statusText2.setTextColor(activity.getResources().getColor(R.color.green));
        progressBar3.setVisibility(View.GONE);
        statusIcon3.setVisibility(View.VISIBLE);
        statusIcon3.setBackgroundResource(R.mipmap.network_status_ok);
        statusText3.setTextColor(activity.getResources().getColor(R.color.green));
        actionButton.setText("连接正常");
    }

    /**
     * Reached only after stages one and two passed, so rows one and two stay green and only row
     * three is marked red before the button offers a retest.
     */
    private void showError(VolleyError volleyError) {
        statusIcon1.setBackgroundResource(R.mipmap.network_status_ok);
        statusIcon1.setVisibility(View.VISIBLE);
        progressBar1.setVisibility(View.GONE);
        statusText1.setTextColor(activity.getResources().getColor(R.color.green));
        progressBar2.setVisibility(View.GONE);
        statusIcon2.setVisibility(View.VISIBLE);
        statusIcon2.setBackgroundResource(R.mipmap.network_status_ok);
        statusText2.setTextColor(activity.getResources().getColor(R.color.green));
        progressBar3.setVisibility(View.GONE);
        statusIcon3.setVisibility(View.VISIBLE);
        statusIcon3.setBackgroundResource(R.mipmap.network_status_error);
        statusText3.setTextColor(activity.getResources().getColor(R.color.red_btn_bg_color));
        actionButton.setText("重新测试");
    }

    /**
     * Stage three; Volley delivers the response or error on the main thread, so showConnected and
     * showError can update views directly.
     */
    public final void requestStatus() {
        requestQueue.add(new StringRequest(Request.Method.GET, Constant.host,
                response -> showConnected(response),
                error -> showError(error)));
    }

    /**
     * Created without a Looper argument, so it uses the thread that constructs the dialog; message
     * 1 runs stage one, 2 the gateway stage, 3 the host stage.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        private void onSuccess(String response) {
            // Message 2 is queued before defaultUrlState is set, but its check runs a further 5000
            // ms later, so the flag is already "1" when read.
            handler.sendEmptyMessageDelayed(2, 5000);
            defaultUrlState = "1";
        }

        // Stage one failed: row one turns red, rows two and three are greyed with no spinner or
        // icon, and the button offers a retest.
        private void onError(VolleyError volleyError) {
            statusIcon1.setBackgroundResource(R.mipmap.network_status_error);
            statusIcon1.setVisibility(View.VISIBLE);
            progressBar1.setVisibility(View.GONE);
            statusText1.setTextColor(activity.getResources().getColor(R.color.red_btn_bg_color));
            progressBar2.setVisibility(View.INVISIBLE);
            statusIcon2.setVisibility(View.GONE);
            statusText2.setTextColor(activity.getResources().getColor(R.color.light_gray));
            progressBar3.setVisibility(View.INVISIBLE);
            statusText3.setTextColor(activity.getResources().getColor(R.color.light_gray));
            statusIcon3.setVisibility(View.GONE);
            actionButton.setText("重新测试");
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Stage one request; success and failure continue in onSuccess and onError
                    // above.
                    requestQueue.add(new StringRequest(Request.Method.GET, Constant.defaultUrl,
                            response -> onSuccess(response),
                            error -> onError(error)));
                    break;
                case 2:
                    // Row one is marked ok and row two shows a spinner while the gateway check
                    // waits.
                    statusIcon1.setBackgroundResource(R.mipmap.network_status_ok);
                    statusIcon1.setVisibility(View.VISIBLE);
                    progressBar1.setVisibility(View.GONE);
                    statusText1.setTextColor(activity.getResources().getColor(R.color.green));
                    progressBar2.setVisibility(View.VISIBLE);
                    statusIcon2.setVisibility(View.GONE);
                    statusText2.setTextColor(activity.getResources().getColor(R.color.secondary_text_default_material_light));
                    progressBar3.setVisibility(View.INVISIBLE);
                    statusText3.setTextColor(activity.getResources().getColor(R.color.light_gray));
                    statusIcon3.setVisibility(View.GONE);
                    // A new Handler created on the UI thread posts the gateway check 5000 ms
                    // later, so about 10 s pass between the default URL succeeding and the gateway
                    // result.
                    activity.runOnUiThread(() -> {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Only proceeds when stage one passed; otherwise the row two
                                // spinner is left showing.
                                if (defaultUrlState.equals("1")) {
                                    if (NetworkUtils.hasNetworkGateway()) {
                                        gatewayState = "1";
                                        statusIcon1.setBackgroundResource(R.mipmap.network_status_ok);
                                        statusIcon1.setVisibility(View.VISIBLE);
                                        progressBar1.setVisibility(View.GONE);
                                        statusText1.setTextColor(activity.getResources().getColor(R.color.green));
                                        progressBar2.setVisibility(View.GONE);
                                        statusIcon2.setVisibility(View.VISIBLE);
                                        statusIcon2.setBackgroundResource(R.mipmap.network_status_ok);
                                        statusText2.setTextColor(activity.getResources().getColor(R.color.green));
                                        progressBar3.setVisibility(View.VISIBLE);
                                        statusText3.setTextColor(activity.getResources().getColor(R.color.light_gray));
                                        statusIcon3.setVisibility(View.GONE);
                                        // Row three spins for 3000 ms before message 3 sends the
                                        // host request.
                                        handler.sendEmptyMessageDelayed(3, 3000);
                                    } else {
                                        // No gateway: row two turns red, row three stays idle and
                                        // the button offers a retest.
                                        statusIcon1.setBackgroundResource(R.mipmap.network_status_ok);
                                        statusIcon1.setVisibility(View.VISIBLE);
                                        progressBar1.setVisibility(View.GONE);
                                        statusText1.setTextColor(activity.getResources().getColor(R.color.green));
                                        progressBar2.setVisibility(View.GONE);
                                        statusIcon2.setVisibility(View.VISIBLE);
                                        statusIcon2.setBackgroundResource(R.mipmap.network_status_error);
                                        statusText2.setTextColor(activity.getResources().getColor(R.color.red_btn_bg_color));
                                        progressBar3.setVisibility(View.INVISIBLE);
                                        statusText3.setTextColor(activity.getResources().getColor(R.color.light_gray));
                                        statusIcon3.setVisibility(View.GONE);
                                        actionButton.setText("重新测试");
                                    }
                                }
                            }
                        }, 5000);
                    });
                    break;
                case 3:
                    requestStatus();
                    break;
            }
            // Returning false also lets Handler.handleMessage run, which a plain Handler leaves
            // empty.
            return false;
        }
    });

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {

        }
    }

    /**
     * findViewById searches the dialog's content, so this must follow setContentView, as onCreate
     * arranges.
     */
    public final void bindViews() {
        statusIcon1 = findViewById(R.id.network_status_icon1);
        statusIcon2 = findViewById(R.id.network_status_icon2);
        statusIcon3 = findViewById(R.id.network_status_icon3);
        progressBar1 = findViewById(R.id.network_status_progressbar1);
        progressBar2 = findViewById(R.id.network_status_progressbar2);
        progressBar3 = findViewById(R.id.network_status_progressbar3);
        statusText1 = findViewById(R.id.network_status_text1);
        statusText2 = findViewById(R.id.network_status_text2);
        statusText3 = findViewById(R.id.network_status_text3);
        actionButton = findViewById(R.id.action_button);
        actionButton.setOnFocusChangeListener(this);
        actionButton.setOnClickListener(this);
    }

    /**
     * Called from onCreate and on every action-button click; each call sends another message 1, so
     * a click during a running check starts a second chain alongside the first.
     */
    public final void startDetection() {
        progressBar1.setVisibility(View.VISIBLE);
        statusIcon1.setVisibility(View.GONE);
        statusText1.setTextColor(activity.getResources().getColor(R.color.secondary_text_default_material_light));
        progressBar2.setVisibility(View.INVISIBLE);
        statusIcon2.setVisibility(View.GONE);
        statusText2.setTextColor(activity.getResources().getColor(R.color.light_gray));
        progressBar3.setVisibility(View.INVISIBLE);
        statusIcon3.setVisibility(View.GONE);
        statusText3.setTextColor(activity.getResources().getColor(R.color.light_gray));
        actionButton.setText("检测中...");
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The action button is the only view that registers this click listener.
            case R.id.action_button:
                startDetection();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_status);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Right gravity with WRAP_CONTENT width and MATCH_PARENT height gives a full-height panel
        // on the right edge; lp is edited in place and applied by setAttributes below.
        window.setGravity(Gravity.RIGHT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setAttributes(lp);
        // Views are bound before detection starts, since startDetection and every stage write to
        // them.
        bindViews();
        startDetection();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        this.getWindow().getDecorView().findFocus();
        switch (keyCode) {
            // Back closes the dialog and consumes the key; messages already queued on handler are
            // not removed by dismiss, so pending stages still run.
            case KeyEvent.KEYCODE_BACK:
                NetworkCheckDialog.this.dismiss();
                return true;
        }
        // Any other key gets the default dialog handling.
        return super.onKeyDown(keyCode, event);
    }
}
