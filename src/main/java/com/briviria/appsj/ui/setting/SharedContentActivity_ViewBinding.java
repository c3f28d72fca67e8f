package com.briviria.appsj.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.briviria.appsj.R;

import e1.a_2;

public class SharedContentActivity_ViewBinding implements Unbinder {
    public SharedContentActivity target;

    public SharedContentActivity_ViewBinding(SharedContentActivity target, View source) {
        this.target = target;

        target.recyclerView = a_2.c(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.itemRecyclerView = a_2.c(source, R.id.item_recyclerview, "field 'itemRecyclerView'", RecyclerView.class);
        target.userNameTv = a_2.c(source, R.id.user_name, "field 'userNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
