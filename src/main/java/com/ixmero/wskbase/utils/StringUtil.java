package com.ixmero.wskbase.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Static text helpers: hex dumps, date and number display, a Hann window for the spectrum code,
 * and the random code and MD5 digest of the image auth headers.
 */
public class StringUtil {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();
	private static final String CODE_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static final Pattern IPV4 = Pattern.compile(
			"^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
	private static final Random RANDOM = new SecureRandom();

	/**
	 * Two upper-case hex digits per byte, no separator: {0x0A, (byte) 0xFF} gives "0AFF". Null or
	 * empty input gives "".
	 */
	public static String bytesToHexString(byte[] b) {
		if (b == null) return "";
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (byte x : b) {
			sb.append(HEX[(x >> 4) & 0x0F]).append(HEX[x & 0x0F]);
		}
		return sb.toString();
	}

	/**
	 * True for null and for "".
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the default time zone; null gives "".
	 */
	public static String formatDate(Long millis) {
		if (millis == null) return "";
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
	}

	/**
	 * A date text "yyyy-MM-dd HH:mm:ss" shortened to "yyyy-MM-dd HH:mm"; null or empty text gives
	 * fallback, and text in another shape is returned unchanged.
	 */
	public static String formatDate3(String dateText, String fallback) {
		if (isEmpty(dateText)) return fallback;
		try {
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateText);
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
		} catch (ParseException e) {
			return dateText;
		}
	}

	/**
	 * A duration in seconds as "HH:mm:ss"; hours go past 24, e.g. 90061 gives "25:01:01".
	 */
	public static String getTimeBySecond(long seconds) {
		long h = seconds / 3600;
		long m = seconds % 3600 / 60;
		long s = seconds % 60;
		return String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s);
	}

	/**
	 * A duration in milliseconds as "HH:mm:ss", whole seconds only; null gives "".
	 */
	public static String getTime(Long millis) {
		if (millis == null) return "";
		return getTimeBySecond(millis / 1000);
	}

	/**
	 * Two decimals, rounded half up, with a '.' separator: 12.345f gives "12.35".
	 */
	public static String formatFloat(float v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	public static String formatDouble(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	/**
	 * value, or defaultValue when value is null.
	 */
	public static Object isNull(Object value, Object defaultValue) {
		return value == null ? defaultValue : value;
	}

	/**
	 * Hann window of n points without the zero end points:
	 * w[k] = 0.5 * (1 - cos(2 * pi * (k + 1) / (n + 1))), k = 0..n-1.
	 */
	public static double[] hanning(int n) {
		double[] w = new double[n];
		for (int k = 0; k < n; k++) {
			w[k] = 0.5 * (1 - Math.cos(2 * Math.PI * (k + 1) / (n + 1)));
		}
		return w;
	}

	/**
	 * True for a dotted IPv4 address such as "192.0.2.1".
	 */
	public static boolean isIP(String s) {
		return s != null && IPV4.matcher(s).matches();
	}

	/**
	 * length random letters and digits.
	 */
	public static String randomCode(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
		}
		return sb.toString();
	}

	/**
	 * MD5 of the UTF-8 bytes of s as 32 lower-case hex digits.
	 */
	public static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return bytesToHexString(digest).toLowerCase(Locale.ROOT);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

}
