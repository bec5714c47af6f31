/*
 * Plain mutable holder for one selectable entry: public text fields, a generic payload, a checked
 * flag and numeric ids.
 */
package com.ixmero.wskbase.dialog.bean;

public class SelectorBean<T> {

	public String id;
	public String name;
	public String remark;

	public String icon;

	public T data;

	public boolean isCheck;
	public long idL;
	public long idI;
	public int index;
	
	public SelectorBean() {
		super();
	}

	public SelectorBean(String id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

}
