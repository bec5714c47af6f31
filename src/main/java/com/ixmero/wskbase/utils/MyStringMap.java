package com.ixmero.wskbase.utils;

import java.util.HashMap;

/**
 * String-to-string map for request headers and parameters, filled by chained putItem calls.
 */
public class MyStringMap extends HashMap<String, String> {

	public MyStringMap() {
		super();
	}

	/**
	 * Same as put, but returns this map so calls can be chained; the value may be null.
	 */
	public MyStringMap putItem(String key, String value) {
		put(key, value);
		return this;
	}

}
