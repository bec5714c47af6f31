package com.ixmero.wskbase;

/**
 * The app version reply, parsed by Gson with no envelope.
 */
public class Version {

	private String appVersion;
	private String fileUrl;
	private String versionDescription;

	public String getAppVersion() {
		return appVersion;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public String getVersionDescription() {
		return versionDescription;
	}

}
