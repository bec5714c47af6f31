/*
 * Callback for database work that delivers a result, an optional failure message and a completion
 * signal.
 */
package com.evvetra.dianjian.greendao;

public interface DBCallback<T> {

	default void fail(String msg) {
	}
	
	void result(T t);
	
	void finish();
}
