/*
 * Lets a clickable row pick one user from JJDataDisk.INSTANCE's user list through a selector
 * dialog. getUserList turns each JJUserInfo into a SelectorBean that carries the full object in
 * its data field. The dialog is built on the first click, and confirming a choice stores it in
 * selectUser and shows the nickname. userSList is public and is refilled in place, so any code
 * holding it sees each refresh.
 */
package com.evvetra.dianjian.utils.dj.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.model.dj.JJDataDisk;
import com.evvetra.dianjian.model.dj.JJUserInfo;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.MySelectorDialog;
import com.ixmero.wskbase.dialog.bean.SelectorBean;

import java.util.ArrayList;
import java.util.List;

public class UserListViewUtils {
    private BaseActivity activity;
    private MySelectorDialog myUserSDialog;
    public List<SelectorBean> userSList = new ArrayList<>();
    /**
     * Holds the bean confirmed in the dialog; the full JJUserInfo is in its data field. It stays
     * null until a user is confirmed.
     */
    public SelectorBean<JJUserInfo> selectUser = null;

    private TextView userTV;
    private ConstraintLayout userCL;

    public UserListViewUtils(BaseActivity activity, ConstraintLayout userCL, TextView userTV){
        this.userCL = userCL;
        this.userTV = userTV;
        this.activity = activity;
        initUserListView();
    }

    private void initUserListView() {
        userCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUserSDialog().show();
            }
        });
        getUserList();
    }

    /**
     * Public and lazy: it builds the mode 1 dialog once, binds it to userSList, and returns the
     * same instance on each call.
     */
    public MySelectorDialog getUserSDialog() {
        if (myUserSDialog == null) {
            myUserSDialog = new MySelectorDialog(activity, 1);
            myUserSDialog.setCallBack(new MySelectorDialog.CallBack<JJUserInfo, Object, Object>() {
                @Override
                public void initItemView(int type, SelectorBean sb, TextView itemTV) {

                }

                @Override
                public void initDataList(int type, SelectorBean nowSB) {
                    getUserList();
                }

                @Override
                public void sure(SelectorBean<JJUserInfo> selector1, SelectorBean<Object> selector2, SelectorBean<Object> selector3) {
                    selectUser = selector1;
                    userTV.setText(selector1.name);
                    myUserSDialog.dismiss();
                }
            }).setTit(StringUtils.getString(R.string.dialog_title_5));
            myUserSDialog.setDatas(userSList);
        }
        return myUserSDialog;
    }

    /**
     * Rebuilds userSList from the disk list. The user id is turned into a string for the bean id,
     * and the dialog is updated only when it already exists.
     */
    public void getUserList() {
        List<JJUserInfo> userList = JJDataDisk.INSTANCE.getUserList();
        if (userList.size()<1){
            JJDataDisk.INSTANCE.initUserList();
        }
        userSList.clear();
        for (JJUserInfo jjUserInfoM : userList) {
            SelectorBean<JJUserInfo> sb = new SelectorBean<>();
            sb.name = jjUserInfoM.getNickName();
            sb.id = jjUserInfoM.getUserId() + "";
            // Attaching the user object lets selectUser give callers the whole record, not just
            // the name and id.
            sb.data = jjUserInfoM;
            userSList.add(sb);
        }

        if (myUserSDialog != null) myUserSDialog.setDatas(userSList);
    }
}
