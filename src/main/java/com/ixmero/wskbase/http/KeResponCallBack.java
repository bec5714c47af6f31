/*
 * Handles an OkHttp reply whose body is a JSON envelope. It parses the body with Gson into a
 * BaseRespon of the given type and delivers the data or a failure to a KeHttpCallBack on the
 * activity's UI thread. The constructor fires onStart, and each later outcome is posted with
 * onFinish after it. Failure type is 0 for transport, HTTP or parse errors, 1 for a null body, and
 * the envelope's own code when it is not 200. Subclasses can override onResponSuc to parse
 * differently, and reInit resends the stored request.
 */
package com.ixmero.wskbase.http;

import com.google.gson.Gson;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.MyLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class KeResponCallBack<T> implements Callback {
	
	protected Request.Builder builder;//请求报文,用于重新请求
	protected BaseActivity activity;
	protected int what;
	/**
	 * The full Gson target type, which must describe a BaseRespon of T because onResponSuc reads
	 * the code, message and data from it.
	 */
	protected Type type;
	protected KeHttpCallBack<T> keHttpCallBack;

	public KeResponCallBack(BaseActivity activity, int what, Type type, KeHttpCallBack<T> keHttpCallBack) {
		super();
		this.activity = activity;
		this.what = what;
		this.type = type;
		this.keHttpCallBack = keHttpCallBack;
		keHttpCallBack.onStart(what);
	}
	
	public Callback setBuilder(Request.Builder builder) {
		this.builder = builder;
		return this;
	}
	
	public Request.Builder getBuilder() {return builder;}
	
	public void reInit() {
		if(builder != null)KeHttp.newCall(builder.build(), this);
	}

	@Override
	public void onFailure(Call call, IOException e) {
		e.printStackTrace();
		// Every transport error is reported as type 0, with a fixed message for an unknown host
		// and the exception text otherwise.
		if(e instanceof UnknownHostException){
			onUIFail(0,"网络好像不通");
		}else if(e instanceof SocketTimeoutException){
			onUIFail(0,"连接超时"+e.toString());
		}else if(e instanceof ConnectException){
			onUIFail(0,"连接异常"+e.toString());
		}else {
			onUIFail(0,e.toString());
		}
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		MyLog.err("  \n------------------kehttp-s------------------\n"+
				response.toString()+
				"\n--------------------------------------------\n   ");
		if(!response.isSuccessful()) {
			response.close();
			onUIFail(0,"请求失败");
			MyLog.err("  \n------------------kehttp-e------------------\n");
			return;
		}
		// string() reads the whole body into memory and closes it, so the body cannot be read
		// again afterwards.
		String json = response.body().string();
		MyLog.err("  \n"+json+"\n");
		if(json == null){
			onUIFail(1,"返回数据为空");
			MyLog.err("  \n------------------kehttp-e------------------\n");
			return;
		}
		// Any exception from parsing, or from an overriding onResponSuc, becomes a type 0 failure
		// carrying the exception text.
		try {
			onResponSuc(json);
    	} catch (Exception e) {
    		e.printStackTrace();
			MyLog.err(e.toString());
			onUIFail(0,"数据解析失败:"+e.toString());
    	}
        MyLog.err("  \n------------------kehttp-e------------------\n");
	}
	
	//解析处理
	protected void onResponSuc(String json) throws Exception{
		// For example, an envelope with code 200 yields onUISuc with its data, and code 401 yields
		// onUIFail(401, its message). Gson returns null for empty input, which is reported as type
		// 0.
		BaseRespon<T> result = new Gson().fromJson(json, type);
		if(result == null){
			onUIFail(0, "解析数据为空");
			return;
		}
		int code = result.getCode();
		if(code != 200){
			onUIFail(code, result.getMessage());
			return;
		}
		T data = result.getData();
		onUISuc(data);
	}
	
	protected void onUISuc(final T data){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				keHttpCallBack.onSucceed(what, data);
				keHttpCallBack.onFinish(what);
			}
		});
	}
	
	/**
	 * The int type parameter is the failure kind, and inside this method it hides the Gson type
	 * field.
	 */
	protected void onUIFail(final int type, final String data){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				keHttpCallBack.onFailed(what,type,data);
				keHttpCallBack.onFinish(what);
			}
		});
	}
	/**
	 * Routes to tokenExpire rather than onFailed, followed by onFinish, both on the UI thread.
	 */
	protected void onUICerFail(final String data){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				keHttpCallBack.tokenExpire(what,data);
				keHttpCallBack.onFinish(what);
			}
		});
	}
	
}
