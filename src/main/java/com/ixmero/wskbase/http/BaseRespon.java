package com.ixmero.wskbase.http;

/**
 * The JSON envelope {code, message, data} that KeResponCallBack and KeResponSync parse; code 200
 * means success.
 */
public class BaseRespon<T> {

	private int code;
	private String message;
	private T data;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public T getData() {
		return data;
	}

}
