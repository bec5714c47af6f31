/*
 * Handles the version-check reply, which is parsed directly into Version with no envelope and no
 * code check. A null parse becomes a failure with code 0; any other result is passed to the
 * callback.
 */
package com.evvetra.dianjian.http;

import com.google.gson.Gson;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.Version;
import com.ixmero.wskbase.http.KeHttpCallBack;
import com.ixmero.wskbase.http.KeResponCallBack;

public class JJVersionCallBack extends KeResponCallBack {

    public JJVersionCallBack(BaseActivity activity, int requestId, KeHttpCallBack callBack) {
        // No Type is passed up, because onResponSuc names Version.class itself.
        super(activity, requestId, null, callBack);
    }

    @Override
    public void onResponSuc(String json) throws Exception {
        Version version = new Gson().fromJson(json, Version.class);
        if (version == null) {
            onUIFail(0, "解析数据为空");
            return;
        }
        onUISuc(version);
    }

}
