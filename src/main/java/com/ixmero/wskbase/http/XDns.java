/*
 * Each lookup runs Dns.SYSTEM inside a FutureTask on a new daemon thread, and the calling thread
 * waits on it for at most timeout seconds. Every failure, timeout or interrupt leaves lookup as an
 * UnknownHostException, built by failure with the cause attached.
 */
package com.ixmero.wskbase.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Dns;

/**
 * The system's name lookup with a time limit: a lookup still unanswered after timeout seconds
 * fails with UnknownHostException instead of holding the request. IP literals resolve without a
 * lookup.
 */
public class XDns implements Dns {

	private final int timeout;

	public XDns(int timeout) {
		this.timeout = timeout;
	}

	@Override
	public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
		FutureTask<List<InetAddress>> task = new FutureTask<>(new Callable<List<InetAddress>>() {
			@Override
			public List<InetAddress> call() throws Exception {
				return Dns.SYSTEM.lookup(hostname);
			}
		});
		Thread thread = new Thread(task, "XDns " + hostname);
		// Daemon, so a thread still stuck in a lookup after the caller gave up does not keep the
		// JVM running.
		thread.setDaemon(true);
		thread.start();
		try {
			return task.get(timeout, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// A name that does not exist is rethrown as it came.
			if (e.getCause() instanceof UnknownHostException) {
				throw (UnknownHostException) e.getCause();
			}
			throw failure(hostname, e.getCause());
		} catch (TimeoutException | InterruptedException e) {
			task.cancel(true);
			throw failure(hostname, e);
		}
	}

	private static UnknownHostException failure(String hostname, Throwable cause) {
		UnknownHostException e = new UnknownHostException("lookup of " + hostname + " failed: " + cause);
		e.initCause(cause);
		return e;
	}

}
