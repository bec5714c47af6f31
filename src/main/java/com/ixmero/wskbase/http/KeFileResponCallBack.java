/*
 * Downloads an OkHttp response body into a file under a given directory and relays start,
 * progress, success and failure to a KeFileCallBack. The constructor fires onStart at once. OkHttp
 * then calls onFailure or onResponse on a background thread, and the outcome is posted to the
 * activity's UI thread through the onUI helpers. Success and failure each end with onFinish, but
 * progress does not. A stored request builder lets reInit send the same request again with this
 * callback.
 */
package com.ixmero.wskbase.http;

import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class KeFileResponCallBack implements Callback {
	
	protected Request.Builder builder;//请求报文,用于重新请求
	protected BaseActivity activity;
	protected int what;
	protected KeFileCallBack keHttpCallBack;
	protected String path,filename;
	
	public KeFileResponCallBack(BaseActivity activity, int what,
								String path, String filename, KeFileCallBack keHttpCallBack) {
		super();
		this.activity = activity;
		this.what = what;
		this.path = path;
		this.filename = filename;
		this.keHttpCallBack = keHttpCallBack;
		// Fired directly on the thread that constructs this callback, not posted through
		// runOnUiThread like the other events.
		keHttpCallBack.onStart(what);
	}

	@Override
	public void onFailure(Call call, IOException e) {
		MyLog.err("kehttp: "+" "+e.toString());
		// Timeout and refused-connection errors get a prefix before the exception text, and every
		// other IO error passes its text through unchanged.
		if(e instanceof SocketTimeoutException){
			onUIFail("连接超时"+e.toString());
		}else if(e instanceof ConnectException){
			onUIFail("连接异常"+e.toString());
		}else {
			onUIFail(e.toString());
		}
	}
	
	/**
	 * Returns this as a Callback so the call can be chained into KeHttp.newCall, and keeps the
	 * builder for reInit.
	 */
	public Callback setBuilder(Request.Builder builder) {
		this.builder = builder;
		return this;
	}
	
	public Request.Builder getBuilder() {return builder;}
	
	protected void reInit() {
		// Rebuilds the request from the saved builder and enqueues it with this same callback. It
		// does nothing if setBuilder was never called.
		if(builder != null)KeHttp.newCall(builder.build(), this);
	}

	@SuppressWarnings("resource")
	@Override
	public void onResponse(Call call, Response response) throws IOException {
		MyLog.err("  \n------------------kehttp-s------------------\n"+
				response.toString()+
				"\n--------------------------------------------\n   ");
		// Non-2xx responses are closed and reported without creating or touching the file.
		if(!response.isSuccessful()) {
			onUIFail("请求失败");
			response.close();
			MyLog.err("  \n------------------kehttp-e------------------\n");
			return;
		}

    	InputStream inputStream = null;
    	FileOutputStream fileOutputStream = null;
    	long total = 0;
    	long current = 0;
    	byte[] buffer = new byte[2048];
    	int length = 0;
    	// Creates the whole directory tree if it is absent. The file itself is created or
    	// overwritten by FileOutputStream.
    	File file1=new File(path);
		if (!file1.exists()) {
			file1.mkdirs();
		}
    	File file = new File(file1,filename);
    	
        try {     
        	inputStream = response.body().byteStream();
	        // OkHttp returns -1 when the server sends no length, and in that case no progress
	        // events are posted.
	        total = response.body().contentLength();
				System.out.println("apktotal:" + total);
	        fileOutputStream = new FileOutputStream(file);
	        while((length=inputStream.read(buffer))!= -1){
	        	fileOutputStream.write(buffer, 0, length);
	        	current += length;
	        	if (total > 0) {
	        		// Percent done, for example 512 of 2048 bytes gives 0.25 * 100 = 25. Each
	        		// buffer read posts one progress event, even when the percentage has not
	        		// changed.
	        		int progress = (int) (current* 1.0f / total * 100);
	        		onUIPro(progress);
	        	}
	        }
	        fileOutputStream.flush();
	        // Success is posted only after the whole body is written and flushed. Any read or
	        // write error goes to onUIFail instead.
	        onUISuc(file);
        } catch (Exception e) {
        	onUIFail(e.toString());
		}finally {
			// close failures are ignored
			try {
				if(inputStream != null){
					inputStream.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException e) {
			}
		}
        MyLog.err("  \n------------------kehttp-e------------------\n");
	}
	
	/**
	 * Success and onFinish share one runnable, so they always arrive together and in that order on
	 * the UI thread.
	 */
	protected void onUISuc(final File file){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				keHttpCallBack.onDownloadSuccess(what, file);
				keHttpCallBack.onFinish(what);
			}
		});
	}
	
	protected void onUIPro(final int progress){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				keHttpCallBack.onDownloading(what, progress);
			}
		});
	}
	
	protected void onUIFail(final String data){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				keHttpCallBack.onDownloadFailed(what, data);
				keHttpCallBack.onFinish(what);
			}
		});
	}
	
}
