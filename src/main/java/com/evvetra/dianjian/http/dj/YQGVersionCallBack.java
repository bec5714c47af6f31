/*
 * Parses the response string into a Version with Gson and passes it to onUISuc. A null parse
 * result goes to onUIFail with code 0. The constructor passes null as the base callback's third
 * argument.
 */
package com.evvetra.dianjian.http.dj;

import com.google.gson.Gson;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.Version;
import com.ixmero.wskbase.http.KeHttpCallBack;
import com.ixmero.wskbase.http.KeResponCallBack;

/**
 * 将返回的JSON解析为Version
 */
public class YQGVersionCallBack  extends KeResponCallBack {


    public YQGVersionCallBack(BaseActivity baseActivity, int requestId , KeHttpCallBack keHttpCallBack) {
        super(baseActivity, requestId, null, keHttpCallBack);
    }


    @Override
    public void onResponSuc(String resultStr) throws Exception {




        Version resultBean = new Gson().fromJson(resultStr, Version.class);
        // Gson returns null for empty input, which is reported as a failure; malformed JSON throws
        // instead and leaves the method through its throws clause.
        if(resultBean == null){

            onUIFail(0 , "解析数据为空");

            return;
        }


        onUISuc(resultBean);



    }
}
