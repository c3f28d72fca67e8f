/*
 * Connects AllApplicationActivity's two view fields to views found by id under the given root, and
 * clears them again on unbind. Butter Knife's findRequiredViewAsType fails when a view is absent
 * or of another type.
 */
package com.briviria.appsj.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.briviria.appsj.R;

import butterknife.internal.Utils;

 public class AllApplicationActivity_ViewBinding implements Unbinder {
   private AllApplicationActivity target;

   /**
    * Both lookups run against source, so it must be the inflated layout holding these ids.
    */
   public AllApplicationActivity_ViewBinding(AllApplicationActivity target, View source) {
     this.target = target;

     target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
     target.allAppTitleTv = Utils.findRequiredViewAsType(source, R.id.all_app_title_tv, "field 'allAppTitleTv'", TextView.class);
   }

   @Override
   public void unbind() {
     AllApplicationActivity target = this.target;
     // unbind can run only once; a second call throws.
     if (target == null) throw new IllegalStateException("Bindings already cleared.");
     this.target = null;

     target.recyclerView = null;
     target.allAppTitleTv = null;
   }
 }
