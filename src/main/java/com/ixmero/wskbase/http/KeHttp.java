/*
 * Holds one process-wide OkHttpClient, built on first use, and sends requests through it either
 * asynchronously with a callback or blocking with execute. The client uses fixed timeouts, an XDns
 * resolver and no automatic retry on connection failure. It allows 64 concurrent requests overall
 * and per host. Separate helpers build a TLS socket factory and a hostname verifier, and both
 * defer to the platform defaults.
 */
package com.ixmero.wskbase.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class KeHttp {

	private static OkHttpClient client;
	
	/**
	 * Enqueues on OkHttp's dispatcher and returns at once. The returned Call can be used to cancel
	 * the request.
	 */
	public static Call newCall(Request request, Callback callback){
		Call call = getClient().newCall(request);
		call.enqueue(callback);
		return call;
	}
	
	public static Response newCallExecute(Request request) throws Exception{
		// Blocks the calling thread until the response arrives, and the caller must close the
		// returned Response.
		return getClient().newCall(request).execute();
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one client. Later calls return the
	 * cached instance.
	 */
	private static synchronized OkHttpClient getClient(){
		if(client == null){
			client = new OkHttpClient.Builder()
			        .connectTimeout(40, TimeUnit.SECONDS)
			        .readTimeout(100, TimeUnit.SECONDS)
			        .writeTimeout(100, TimeUnit.SECONDS)
					.dns(new XDns(5))
					.retryOnConnectionFailure(false)
			        .build();
			// Raises the dispatcher limits so up to 64 enqueued calls run at once, all of them to
			// the same host if needed.
			client.dispatcher().setMaxRequestsPerHost(64);
			client.dispatcher().setMaxRequests(64);
		}
		return client;
	}
	
	/**
	 * Returns null if the TLS context cannot be obtained or initialised, because the exception is
	 * swallowed.
	 */
	public static SSLSocketFactory createSSLSocketFactory() {
		SSLSocketFactory ssfFactory = null;
		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, new TrustManager[] { new PlatformTrustManager() },
					new SecureRandom());
			ssfFactory = sc.getSocketFactory();
		} catch (Exception e) {
		}
		return ssfFactory;
	}

	public static class PlatformHostnameVerifier implements HostnameVerifier {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
		}
	}

	/**
	 * A null KeyStore makes the factory load the system default trust anchors. The first X509
	 * manager found is returned; otherwise IllegalStateException is thrown.
	 */
	private static X509TrustManager defaultTrustManager() {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("No X509TrustManager available");
	}

	public static class PlatformTrustManager implements X509TrustManager {
		/**
		 * Resolved as each instance is constructed, so creating a PlatformTrustManager throws when
		 * no default manager exists.
		 */
		private final X509TrustManager defaultManager = defaultTrustManager();
		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
			defaultManager.checkClientTrusted(chain, authType);
		}
		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
			defaultManager.checkServerTrusted(chain, authType);
		}
		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return defaultManager.getAcceptedIssuers();
		}
	}
	
}
