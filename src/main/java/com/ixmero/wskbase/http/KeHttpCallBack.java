/*
 * Listener for a typed request result, with each call tagged with the caller's request code.
 */
package com.ixmero.wskbase.http;

public interface KeHttpCallBack<T> {

	void tokenExpire(int what,String message);
	void onFailed(int what,int type, String data);
	void onSucceed(int what, T data);
	
	void onStart(int what);//请求开始时
	void onFinish(int what);//请求结束时
	
}
