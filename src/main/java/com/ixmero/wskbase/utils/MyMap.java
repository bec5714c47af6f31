package com.ixmero.wskbase.utils;

import java.util.HashMap;

/**
 * String-to-object map for request parameters, filled by chained putItem calls.
 */
public class MyMap extends HashMap<String, Object> {

	public MyMap() {
		super();
	}

	/**
	 * Same as put, but returns this map so calls can be chained.
	 */
	public MyMap putItem(String key, Object value) {
		put(key, value);
		return this;
	}

}
