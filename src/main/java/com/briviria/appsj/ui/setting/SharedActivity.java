/*
 * Collects a share code from an on-screen keyboard and fetches the matching share from the server.
 * Keyboard keys append to inputText, which is mirrored into the SplitEditTextView; the delete and
 * clear buttons trim it or empty it. When the input view reports a code through its onFailure
 * callback, requestShare sends it with Volley. handleResponse parses the JSON into a SharedBean.
 * It then either opens SharedContentActivity with the user name and item list, or toasts the
 * server's message.
 */
package com.briviria.appsj.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.briviria.appsj.R;
import com.briviria.appsj.base.Constant;
import com.briviria.appsj.entity.SharedBean;
import com.briviria.appsj.view.SearchKeyboard;
import com.briviria.appsj.view.SplitEditTextView;
import com.briviria.appsj.view.SquareEditText;

import com.android.volley.toolbox.StringRequest;

import app.desktop.tools.Logger;
import app.desktop.tools.MemoryCleaner;
import app.screen.BaseActivity;

import app.ui.StringCallback;

import java.util.ArrayList;

public class SharedActivity extends BaseActivity {
    public SplitEditTextView inputView;
    public String inputText = "";
    public long lastBackPressTime = 0;
    public SearchKeyboard keyboard;
    public SquareEditText codeEdit1;
    public SquareEditText codeEdit2;
    public SquareEditText codeEdit3;
    public SquareEditText codeEdit4;
    /**
     * Volley delivers this on the main thread, so starting an activity or showing a toast here
     * needs no thread switch.
     */
    private void handleResponse(String response) {
        Logger.log("" + response);
        SharedBean sharedBean = new Gson().fromJson(response, SharedBean.class);
        // Only 200 counts as success; any other value shows getMsg as a toast.
        int code = sharedBean.getCode();

        if (code == 200) {
            Intent intent = new Intent(SharedActivity.this, SharedContentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userName", sharedBean.getData().getUser());
            // The cast requires getList to return an ArrayList; any other List type throws
            // ClassCastException here.
            bundle.putParcelableArrayList("shared", (ArrayList<SharedBean.DataBean.ListBean>) sharedBean.getData().getList());
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            MemoryCleaner.showToast(""+sharedBean.getMsg());
        }
    }


    /**
     * 处理返回键的逻辑
     */
    public final void handleBack() {
            // A second press 2000 ms after the first closes the page; one 3500 ms later only shows
            // the toast again and restarts the window.
            long currentTime = System.currentTimeMillis();
        // 如果两次点击的时间间隔超过3秒，则重置计时器并显示提示信息
            if (currentTime - lastBackPressTime > 3000) {
                MemoryCleaner.showToast("再按一次退出");
                lastBackPressTime = currentTime;
            } else {
                // 如果两次点击的时间间隔不超过3秒，则关闭当前页面
                finish();
            }
    }

    public void initViews(){
        inputView = findViewById(R.id.drawable);
        keyboard = findViewById(R.id.keyboard);
        codeEdit1 = findViewById(R.id.code1);
        codeEdit2 = findViewById(R.id.code2);
        codeEdit3 = findViewById(R.id.code3);
        codeEdit4 = findViewById(R.id.code4);
        // Chains the four boxes so each can pass focus to the next; the fourth box has no
        // successor.
        codeEdit1.setNextEditText(codeEdit2);
        codeEdit2.setNextEditText(codeEdit3);
        codeEdit3.setNextEditText(codeEdit4);

        findViewById(R.id.search_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored, so substring never gets a negative end index; for
                // example "12a" becomes "12".
                if (inputText.length() == 0) {
                    return;
                }
                    inputText = inputText.substring(0, inputText.length() - 1);
                    inputView.setText(inputText);

            }
        });
        findViewById(R.id.all_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputText = "";
                inputView.setText(inputText);
            }
        });

    }

    public final void requestShare(final String code) {
        // The code is sent as the query parameter code on a POST to serverUrl plus /api/share.
        String url = Constant.serverUrl + "/api/share?code="+code;

        StringRequest requester = new StringRequest(Request.Method.POST, url, response -> handleResponse(response),
                error -> onRequestError(error));
        mRequestQueue.add(requester);
    }

    /**
     * Every Volley failure shows the same toast, whatever the error, and the screen stays on the
     * input.
     */
    public static void onRequestError(VolleyError error) {
        MemoryCleaner.showToast("接口解析错误");
    }

    public static void onInputCode(SharedActivity activity, String code) {
        activity.requestShare(code);

    }

    public final void bindListeners() {
        keyboard.setOnSearchKeyListener(new SearchKeyboard.OnSearchKeyListener() {
            @Override
            public void onKey(int keyCode, String key) {
                // Each key string is appended, so the full code is rebuilt in inputText and
                // redrawn on every press.
                inputText = inputText + key;
                inputView.setText(inputText);
            }
        });

        inputView.setOnInputListener(new StringCallback() {
            @Override
            public void onSuccess(String value) {

            }

            // The input view reports a finished code through onFailure, and that is what starts
            // the request; onSuccess does nothing.
            @Override
            public void onFailure(String code) {
                onInputCode(SharedActivity.this, code);

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shared_layout);
        initViews();
        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
