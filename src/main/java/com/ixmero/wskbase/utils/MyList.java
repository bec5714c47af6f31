package com.ixmero.wskbase.utils;

import java.util.ArrayList;

/**
 * ArrayList filled by chained addItem calls.
 */
public class MyList<T> extends ArrayList<T> {

	public MyList() {
		super();
	}

	/**
	 * Same as add, but returns this list so calls can be chained.
	 */
	public MyList<T> addItem(T item) {
		add(item);
		return this;
	}

}
