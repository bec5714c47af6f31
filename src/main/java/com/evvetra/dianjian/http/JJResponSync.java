/*
 * Parses a synchronous reply as a Base envelope and returns its data. It returns null when parsing
 * yields nothing or the code is not 200, so to the caller a failure looks the same as a null data
 * field.
 */
package com.evvetra.dianjian.http;

import com.google.gson.Gson;
import com.evvetra.dianjian.model.Base;
import com.ixmero.wskbase.http.KeResponSync;

import java.lang.reflect.Type;

public class JJResponSync<T> extends KeResponSync<T> {

    public JJResponSync(Type type) {
        super(type);
    }

    @Override
    public T onResponSuc(String json) throws Exception {
        Base<T> base = new Gson().fromJson(json, type);
        if (base == null) return null;
        if (base.getCode() != 200) return null;
        return base.getData();
    }

}
