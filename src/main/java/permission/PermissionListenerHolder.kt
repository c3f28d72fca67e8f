package permission

import com.kongqw.permissionslibrary.listener.OnRequestPermissionsListener

object PermissionListenerHolder {
    /**
     * One shared slot that starts null, and each assignment replaces the previous listener.
     */
    var mOnRequestPermissionsListener: OnRequestPermissionsListener? = null
}
