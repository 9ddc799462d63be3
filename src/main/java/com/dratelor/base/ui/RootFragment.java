/*
 * Base fragment that routes runtime permission results through EasyPermissions and logs granted
 * and denied permissions. On a permanent denial it hands subclasses a readable list of the denied
 * permissions. It follows the same steps as RootActivity but does the permanent-denial check and
 * the name lookup through the host activity.
 */
package com.dratelor.base.ui;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dratelor.base.utils.CommonPermissionUtils;
import com.dratelor.base.utils.MyLog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment超类，主要用于处理权限申请结果
 */
public abstract class RootFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 交给EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permsList) {
        MyLog.d("checkPermissions", "// ----onPermissionsGranted Start----");// 同意后的权限集合
        for (String perm : permsList) {
            MyLog.d("checkPermissions", perm);
        }
        MyLog.d("checkPermissions", "// ----onPermissionsGranted End----");

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permsList) {
        MyLog.d("checkPermissions", "// ----onPermissionsDenied Start----");// 拒绝后的权限集合
        for (String perm : permsList) {
            MyLog.d("checkPermissions", perm);
        }
        MyLog.d("checkPermissions", "// ----onPermissionsDenied End----");

        if (EasyPermissions.somePermissionPermanentlyDenied(getActivity(), permsList)) {// 判断是否是永久拒绝

            StringBuffer message = new StringBuffer();
            // Joined with 、 between entries, so two denied permissions read NameA、NameB; every
            // entry in permsList is named.
            for (int i = 0; i < permsList.size(); i++) {
                if (i > 0) {
                    message.append("、");
                }
                message.append(CommonPermissionUtils.getInstance().getNameByPermissionTag(this.getActivity(), permsList.get(i)));
            }

            this.onWorksWhenPermissionsDenied(message.toString(), permsList);
        }
    }

    /**
     * Subclass hook, reached only when some permission is permanently denied.
     */
    public abstract void onWorksWhenPermissionsDenied(String deniedMsg, List<String> deniedPermissionsList);
}
