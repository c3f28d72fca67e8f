/*
 * Shows one APK file's icon and name with two image buttons whose roles depend on the boolean
 * "isInstall" intent extra. When it is true, button one deletes the file and button two finishes
 * the current activity through ActivityStack; when false, button one opens the file and button two
 * deletes it. onCreate sets the layout and binds views before initView reads the intent and draws
 * the default icons, then registers this activity as focus and click listener for both buttons.
 * isInstall and apkPath are read once in initView and shared by both handlers.
 */
package com.briviria.appsj.ui.file;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviria.appsj.R;

import app.desktop.tools.ActivityStack;
import app.desktop.tools.AppUtils;
import app.desktop.tools.FileUtils;
import app.screen.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;

@SuppressLint("NonConstantResourceId")
public class ApkOperationActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener{
    @BindView(R.id.iv_apk_icon)
    public ImageView ivApkIcon;
    @BindView(R.id.tv_apk_name)
    public TextView tvApkName;
    @BindView(R.id.iv_operation_one)
    public ImageView ivOperationOne;
    @BindView(R.id.iv_operation_two)
    public ImageView ivOperationTwo;

    /**
     * Set once in initView; selects which icon pair and action pair both buttons use.
     */
    public boolean isInstall;
    public String apkPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apk_operation);
        // Must follow setContentView so the views exist, and precede initView, which dereferences
        // the bound fields.
        ButterKnife.bind(this);
        initView();
        setListeners();
    }

    public final void setListeners() {
        ivOperationOne.setOnFocusChangeListener(this);
        ivOperationTwo.setOnFocusChangeListener(this);
        ivOperationOne.setOnClickListener(this);
        ivOperationTwo.setOnClickListener(this);
    }

    public final void initView() {
        // A missing extra defaults to false, giving the open-and-delete pair.
        isInstall = getIntent().getBooleanExtra("isInstall",false);
        // No default here: constructing a File from a null path below throws NullPointerException,
        // so the extra is required.
        apkPath = getIntent().getStringExtra("path");
        ivApkIcon.setImageBitmap(AppUtils.getApkIconBitmap(apkPath));
        // Strips every ".apk" occurrence from the last path segment, e.g. "/sdcard/game.apk" gives
        // "game".
        final String apkName = new File(apkPath).getName().replace(".apk","");
        tvApkName.setText(apkName);

        if (isInstall){
            ivOperationOne.setBackgroundResource(R.mipmap.deletem);
            ivOperationTwo.setBackgroundResource(R.mipmap.cancel);
        }else {
            ivOperationOne.setBackgroundResource(R.mipmap.installm);
            ivOperationTwo.setBackgroundResource(R.mipmap.deletem);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus is handled; each gain resets both buttons, so the newly focused one
        // shows its _se variant and the other reverts to its plain icon.
        if (hasFocus){
            switch (view.getId()){
                case R.id.iv_operation_one:
                    if (isInstall){
                        ivOperationOne.setBackgroundResource(R.mipmap.deletem_se);
                        ivOperationTwo.setBackgroundResource(R.mipmap.cancel);
                    }else {
                        ivOperationOne.setBackgroundResource(R.mipmap.installm_se);
                        ivOperationTwo.setBackgroundResource(R.mipmap.deletem);
                    }
                    break;
                case R.id.iv_operation_two:
                    if (isInstall){
                        ivOperationOne.setBackgroundResource(R.mipmap.deletem);
                        ivOperationTwo.setBackgroundResource(R.mipmap.cancelm_se);
                    }else {
                        ivOperationOne.setBackgroundResource(R.mipmap.installm);
                        ivOperationTwo.setBackgroundResource(R.mipmap.deletem_se);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_operation_one:
                if (isInstall){
                    FileUtils.deleteRecursive(new File(apkPath));
                }else {
                    FileUtils.openFile(apkPath);
                }
                break;
            case R.id.iv_operation_two:
                if (isInstall){
                    ActivityStack.getInstance().finishCurrent();
                }else {
                    FileUtils.deleteRecursive(new File(apkPath));
                }
                break;
        }
    }
}
