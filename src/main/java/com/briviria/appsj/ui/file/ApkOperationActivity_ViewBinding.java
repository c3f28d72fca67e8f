/*
 * Connects the activity's four view fields to the views with matching ids under a given root, and
 * clears them again on unbind.
 */
package com.briviria.appsj.ui.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviria.appsj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApkOperationActivity_ViewBinding implements Unbinder {

   public ApkOperationActivity activity;

   public ApkOperationActivity_ViewBinding(ApkOperationActivity activity,View view) {
      this.activity = activity;
      // Each lookup throws if the id is absent or the view is not of the requested class; the
      // quoted field name goes into that error message.
      activity.ivApkIcon = Utils.findRequiredViewAsType(view, R.id.iv_apk_icon, "field 'ivApkIcon'", ImageView.class);
      activity.tvApkName = Utils.findRequiredViewAsType(view, R.id.tv_apk_name, "field 'tvApkName'", TextView.class);
      activity.ivOperationOne = Utils.findRequiredViewAsType(view, R.id.iv_operation_one, "field 'ivOperationOne'", ImageView.class);
      activity.ivOperationTwo = Utils.findRequiredViewAsType(view, R.id.iv_operation_two, "field 'ivOperationTwo'", ImageView.class);
   }

   @Override
   public void unbind() {
      // Repeated unbind calls return here, since the first call nulls activity.
      if (activity == null) {
         return;
      }
      activity.ivApkIcon = null;
      activity.tvApkName = null;
      activity.ivOperationOne = null;
      activity.ivOperationTwo = null;
      activity = null;
   }

}
