/*
 * Listener that a file download reports start, progress, result and finish to, each call tagged
 * with the caller's request code.
 */
package com.ixmero.wskbase.http;

import java.io.File;

public interface KeFileCallBack {

	void tokenExpire(int what,String message);
	void onDownloading(int what,int progress);
	void onDownloadSuccess(int what,File file);
	void onDownloadFailed(int what, String message);
	
	void onStart(int what);//请求开始时
	void onFinish(int what);//请求结束时
	
}
