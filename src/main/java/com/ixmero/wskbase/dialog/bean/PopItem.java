package com.ixmero.wskbase.dialog.bean;

/**
 * One button of BaseActivity's popup menu: the view id it gets, its text and its background
 * drawable.
 */
public class PopItem {

	private int id;
	private String text;
	private int bg;

	public PopItem(int id, String text, int bg) {
		super();
		this.id = id;
		this.text = text;
		this.bg = bg;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public int getBg() {
		return bg;
	}

}
