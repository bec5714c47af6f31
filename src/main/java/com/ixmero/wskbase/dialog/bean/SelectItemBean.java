package com.ixmero.wskbase.dialog.bean;

/**
 * One entry of a filter list: flag is the value the filter passes on, msg the text shown.
 */
public class SelectItemBean {

	private String flag;
	private String msg;
	private boolean select;

	public SelectItemBean(String flag, String msg, boolean select) {
		super();
		this.flag = flag;
		this.msg = msg;
		this.select = select;
	}

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isSelect() {
		return select;
	}

}
