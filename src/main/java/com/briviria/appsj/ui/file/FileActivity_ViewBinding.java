package com.briviria.appsj.ui.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.briviria.appsj.R;

import e1.a_2;

/**
 * Fills the activity's view fields from the inflated layout for the ids listed.
 */
public class FileActivity_ViewBinding implements Unbinder {
    public FileActivity target;

    /**
     * Each field is looked up in source by its resource id and stored on target.
     */
    public FileActivity_ViewBinding(FileActivity target, View source) {
        this.target = target;

        target.tvType = a_2.c(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTypeNum = a_2.c(source, R.id.tv_type_num, "field 'tvTypeNum'", TextView.class);
        target.llDelete = a_2.c(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        target.ivCancel = a_2.c(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.ivAllSelect = a_2.c(source, R.id.iv_allSelect, "field 'ivAllSelect'", ImageView.class);
        target.ivDeleteOk = a_2.c(source, R.id.iv_delete_ok, "field 'ivDeleteOk'", ImageView.class);
        target.ivInstallOk = a_2.c(source, R.id.iv_install_ok, "field 'ivInstallOk'", ImageView.class);
        target.ivInstall = a_2.c(source, R.id.iv_install, "field 'ivInstall'", ImageView.class);
        target.ivDelete = a_2.c(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.recyclerView = a_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llAllNo = a_2.c(source, R.id.ll_all_no, "field 'llAllNo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.tvTypeNum = null;
        target.llDelete = null;
        target.ivCancel = null;
        target.ivAllSelect = null;
        target.ivDeleteOk = null;
        target.ivInstallOk = null;
        target.ivInstall = null;
        target.ivDelete = null;
        target.recyclerView = null;
        target.llAllNo = null;
    }
}
