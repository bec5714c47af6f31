package com.ixmero.wskbase.http;

import java.util.List;

/**
 * One page of a paged list reply: the records of this page and the counters around them.
 */
public class Page<T> {

	private Long current;
	private Long size;
	private Long total;
	private Long pages;
	private List<T> records;

	public Long getCurrent() {
		return current;
	}

	public Long getSize() {
		return size;
	}

	public Long getTotal() {
		return total;
	}

	public Long getPages() {
		return pages;
	}

	public List<T> getRecords() {
		return records;
	}

}
