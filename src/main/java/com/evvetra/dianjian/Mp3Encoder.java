/*
 * Exposes static native MP3 encoding calls backed by the lame-lib library, which the static block
 * loads when the class initializes, before any native call runs.
 */
package com.evvetra.dianjian;

public class Mp3Encoder {

    static {
        System.loadLibrary("lame-lib");
    }


    public static native void init(int inSampleRate, int inChannelCount, int outSampleRate, int outBitrate, int quality);

    public static native int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf);

    public static native int flush(byte[] mp3buf);

    public static native String version();


    public static native void close();

}
