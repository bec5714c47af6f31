/*
 * Works out at runtime the Java type that cached JSON results are parsed into, for callbacks that
 * subclass it with a concrete type argument. Subclasses expose that type through
 * getHttpResultType, and getResultType finds it by reflection.
 */
package com.evvetra.dianjian.http.rx2;

import com.google.gson.JsonSyntaxException;
import com.ixmero.wskbase.MyLog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract  class AbstCache<T> implements CacheCallback<T> {

    protected abstract Type getHttpResultType() throws JsonSyntaxException;

    /**
     * Uses the first type argument of the direct superclass when it has one: for example, new
     * MyApiCacheImpl<List<Foo>>(){...} yields List<Foo>. Only when that superclass is raw does it
     * use the generic return type of a public non-bridge onResult method. If neither exists it
     * throws JsonSyntaxException.
     */
    public Type getResultType() throws JsonSyntaxException {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) superclass).getActualTypeArguments();
            for (int i = 0; i < types.length; i++) {
                MyLog.err("---- " + i + " " + types[i]);
            }
            return types[0];
        } else {
            Method[] allDeclaredMethods = getClass().getMethods();
            if (allDeclaredMethods != null) {
                for (int i = 0; i < allDeclaredMethods.length; i++) {
                    Method currentMethod = allDeclaredMethods[i];
                    Type[] types = currentMethod.getGenericParameterTypes();
                    Type type = types.length > 0 ? types[0] : null;
                    MyLog.err("http : DeclaredMethods " + currentMethod.getName() + "  " + type + "  " + currentMethod.isBridge());
                    if ("onResult".equals(currentMethod.getName()) && !currentMethod.isBridge()) {
                        return currentMethod.getGenericReturnType();
                    }
                }
            }
            throw new JsonSyntaxException("JSON解析失败");
        }
    }

}
