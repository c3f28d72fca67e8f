/*
 * Performs the ButterKnife binding for SharedContentActivity. The constructor finds the three
 * annotated views in source by id and assigns them to the activity's fields. unbind only drops the
 * target reference.
 */
package com.briviria.appsj.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.briviria.appsj.R;

import butterknife.internal.Utils;

public class SharedContentActivity_ViewBinding implements Unbinder {
    public SharedContentActivity target;

    public SharedContentActivity_ViewBinding(SharedContentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, and names the
        // field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'itemRecyclerView'", RecyclerView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
