/*
 * Blocking counterpart of the callback parsing. It decodes a JSON envelope with Gson and returns
 * its data only when the code is 200, otherwise null.
 */
package com.ixmero.wskbase.http;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class KeResponSync<T> {

    protected Type type;

    public KeResponSync(Type type) {
        super();
        this.type = type;
    }

    public T onResponSuc(String json) throws Exception{
    		BaseRespon<T> result = new Gson().fromJson(json, type);
        if(result == null){
            return null;
        }
        if(result.getCode() != 200){
            return null;
        }
        return result.getData();
    }
    
}
