/*
 * Fills each view field of a FileActivity from the given root view by id, and clears them again in
 * unbind. Lookups go through ButterKnife's Utils.findRequiredViewAsType, whose description
 * argument names the field in the error raised when an id is missing or has the wrong type.
 */
package com.briviria.appsj.ui.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.briviria.appsj.R;

import butterknife.internal.Utils;

public class FileActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which marks the bindings as cleared.
     */
    public FileActivity target;

    /**
     * Assigns every field in the constructor, so the activity's views can be used as soon as this
     * object exists.
     */
    public FileActivity_ViewBinding(FileActivity target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'tvTypeNum'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_allSelect, "field 'ivAllSelect'", ImageView.class);
        target.ivDeleteOk = Utils.findRequiredViewAsType(source, R.id.iv_delete_ok, "field 'ivDeleteOk'", ImageView.class);
        target.ivInstallOk = Utils.findRequiredViewAsType(source, R.id.iv_install_ok, "field 'ivInstallOk'", ImageView.class);
        target.ivInstall = Utils.findRequiredViewAsType(source, R.id.iv_install, "field 'ivInstall'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llAllNo = Utils.findRequiredViewAsType(source, R.id.ll_all_no, "field 'llAllNo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FileActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice; target is nulled before the
        // fields so the guard holds for any later call.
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
