/*
 * Works out at run time the type a concrete callback expects, so that Gson can be given a full
 * generic type instead of an erased one. getResultType first reads the subclass's direct generic
 * superclass and otherwise falls back to a non-bridge onResult method. Subclasses build the final
 * parse type on top of it in getHttpResultType.
 */
package com.evvetra.dianjian.http.dj;

import com.google.gson.JsonSyntaxException;
import com.ixmero.wskbase.MyLog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstResultCallback<T> implements ResultCallback<T> {

    public Type getResultType() throws JsonSyntaxException {
        Type genericSuperclass = getClass().getGenericSuperclass();

        if (genericSuperclass instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            for (int i = 0; i < types.length; i++) {
                MyLog.err("---- " + i + " " + types[i]);
            }
            // Only the first argument of the direct superclass counts: an anonymous subclass of
            // BaseResultCallback<User> yields User, not Base<User>.
            return types[0];
        }

        /**
         * 《泛型的类型擦除》
         * 子类调用方法：onResult 不是指明的 T，而是变为父类的 Object
         * 但是方法的泛型参数还是指明的 T
         */
        Method[] declaredMethods = getClass().getMethods();
        if(declaredMethods != null) {
            for(int i = 0 ; i < declaredMethods.length; i++) {
                Method method = declaredMethods[i];
                Type parameterType = null;
                if(method.getGenericParameterTypes().length > 0) {
                    parameterType = method.getGenericParameterTypes()[0];
                }
                MyLog.err("http : DeclaredMethods " + method.getName() + "  " + parameterType + "  " + method.isBridge());
                /**
                 *  !method.isBridge() 排除桥接方法
                 */
                if("onResult".equals(method.getName()) && !method.isBridge()) {
                    return parameterType;
                }
            }
        }

        // Reached when neither route finds a type; called through getHttpResultType inside
        // HttpDataRunnable, this surfaces there as JSON_PARSE_FAIL.
        throw new JsonSyntaxException("JSON解析失败");
    }

    protected abstract Type getHttpResultType() throws JsonSyntaxException;
}
