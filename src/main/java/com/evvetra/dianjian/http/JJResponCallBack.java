/*
 * Turns a successful HTTP body into the outcome of JJHttp's asynchronous requests. It parses the
 * body as a Base envelope using the Type given to the constructor, and passes the data on only
 * when the envelope's code is 200.
 */
package com.evvetra.dianjian.http;

import com.google.gson.Gson;
import com.evvetra.dianjian.model.Base;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.http.KeHttpCallBack;
import com.ixmero.wskbase.http.KeResponCallBack;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;

public class JJResponCallBack<T> extends KeResponCallBack {

    public JJResponCallBack(BaseActivity activity, int requestId, Type type, KeHttpCallBack callBack) {
        super(activity, requestId, type, callBack);
    }

    @Override
    public void onResponSuc(String json) throws Exception {
        // type is the field KeResponCallBack keeps from the constructor; Gson returns null for an
        // empty body.
        Base<T> base = new Gson().fromJson(json, type);
        if (base == null) {
            onUIFail(0, "解析数据为空");
            return;
        }
        int code = base.getCode();
        // Any other code counts as a failure, e.g. {"code":401,"message":"m"} leads to
        // onUIFail(401, "m").
        if (code != 200) {
            onUIFail(code, base.getMessage());
            return;
        }
        onUISuc(base.getData());
    }
    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
    }

}
