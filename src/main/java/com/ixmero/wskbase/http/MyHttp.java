package com.ixmero.wskbase.http;

import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.utils.MyStringMap;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Request builders over KeHttp: async GET and form POST, a blocking JSON POST and a file download.
 * The callbacks keep the request builder, so BaseActivity.reHttp can send it again. Header and
 * parameter entries whose value is null are left out.
 */
public class MyHttp {

	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

	/**
	 * GET with params as the query string.
	 */
	public static Call get(String url, MyStringMap header, Map<String, ?> params, KeResponCallBack callBack) {
		Request.Builder builder = new Request.Builder().url(withQuery(url, params));
		addHeaders(builder, header);
		return KeHttp.newCall(builder.build(), callBack.setBuilder(builder));
	}

	/**
	 * POST with params as a form body.
	 */
	public static Call post(String url, MyStringMap header, Map<String, ?> params, KeResponCallBack callBack) {
		FormBody.Builder form = new FormBody.Builder();
		if (params != null) {
			for (Map.Entry<String, ?> entry : params.entrySet()) {
				if (entry.getKey() != null && entry.getValue() != null) {
					form.add(entry.getKey(), String.valueOf(entry.getValue()));
				}
			}
		}
		Request.Builder builder = new Request.Builder().url(url).post(form.build());
		addHeaders(builder, header);
		return KeHttp.newCall(builder.build(), callBack.setBuilder(builder));
	}

	/**
	 * Blocking POST of json; returns what sync makes of the reply body, or null when the request
	 * fails, the status is not 2xx or the reply cannot be parsed.
	 */
	public static <T> T postSync(String url, MyStringMap header, String json, KeResponSync<T> sync) {
		Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, json));
		addHeaders(builder, header);
		try (Response response = KeHttp.newCallExecute(builder.build())) {
			if (!response.isSuccessful() || response.body() == null) {
				MyLog.err("kehttp sync " + url + " : " + response);
				return null;
			}
			return sync.onResponSuc(response.body().string());
		} catch (Exception e) {
			MyLog.err("kehttp sync " + url + " : " + e);
			return null;
		}
	}

	/**
	 * GET whose body callBack writes to the file it was built with, reporting progress; the
	 * returned Call can cancel the download.
	 */
	public static Call down(String url, MyStringMap header, Map<String, ?> params, KeFileResponCallBack callBack) {
		Request.Builder builder = new Request.Builder().url(withQuery(url, params));
		addHeaders(builder, header);
		return KeHttp.newCall(builder.build(), callBack.setBuilder(builder));
	}

	private static HttpUrl withQuery(String url, Map<String, ?> params) {
		HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
		if (params != null) {
			for (Map.Entry<String, ?> entry : params.entrySet()) {
				if (entry.getKey() != null && entry.getValue() != null) {
					urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
				}
			}
		}
		return urlBuilder.build();
	}

	private static void addHeaders(Request.Builder builder, MyStringMap header) {
		if (header == null) return;
		for (Map.Entry<String, String> entry : header.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null) {
				builder.header(entry.getKey(), entry.getValue());
			}
		}
	}

}
