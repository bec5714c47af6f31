package com.evvetra.dianjian;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录音并编码为 mp3
 * Records 16-bit mono PCM from the microphone and encodes it through Mp3Encoder (LAME) into the
 * given file. startRecording returns at once; the recording runs on its own thread until
 * stopRecording.
 */
public class Mp3Recorder {

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_COUNT = 1;
    /** kbps */
    private static final int OUT_BITRATE = 32;
    /** LAME quality, 0 best … 9 fastest */
    private static final int QUALITY = 7;

    private AudioRecord audioRecord;
    private Thread recordThread;
    private volatile boolean recording = false;
    private volatile OnVolumeListener volumeListener;
    private volatile IOException writeError;

    /**
     * 开始录音
     * Opens the microphone and the output file here, so a failure reaches the caller; then reads,
     * encodes and writes on a new thread.
     */
    public void startRecording(String mp3FilePath) throws IOException {
        int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            throw new IllegalStateException("AudioRecord not initialized");
        }
        FileOutputStream out = new FileOutputStream(mp3FilePath);

        // minBufferSize is in bytes; 16-bit samples take two each.
        short[] pcm = new short[minBufferSize / 2];
        // LAME's worst case: 1.25 * samples + 7200 bytes.
        byte[] mp3 = new byte[(int) (7200 + pcm.length * 1.25)];

        Mp3Encoder.init(SAMPLE_RATE, CHANNEL_COUNT, SAMPLE_RATE, OUT_BITRATE, QUALITY);
        audioRecord.startRecording();
        recording = true;
        writeError = null;
        final AudioRecord record = audioRecord;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (recording) {
                        int read = record.read(pcm, 0, pcm.length);
                        if (read > 0) {
                            OnVolumeListener listener = volumeListener;
                            if (listener != null) {
                                listener.onVolume(volume(pcm, read));
                            }
                            int encoded = Mp3Encoder.encode(pcm, pcm, read, mp3);
                            if (encoded > 0) {
                                out.write(mp3, 0, encoded);
                            }
                        }
                    }
                    int flushed = Mp3Encoder.flush(mp3);
                    if (flushed > 0) {
                        out.write(mp3, 0, flushed);
                    }
                } catch (IOException e) {
                    writeError = e;
                    e.printStackTrace();
                } finally {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Mp3Encoder.close();
                    record.stop();
                    record.release();
                }
            }
        }, "Mp3Recorder");
        recordThread.start();
    }

    /**
     * 停止录音
     * Returns once the last samples are encoded and the file is flushed and closed.
     * Throws IllegalStateException if writing the file failed during recording.
     */
    public void stopRecording() {
        recording = false;
        Thread thread = recordThread;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else if (audioRecord != null) {
            // startRecording failed after the microphone was opened.
            audioRecord.release();
        }
        recordThread = null;
        audioRecord = null;
        IOException error = writeError;
        writeError = null;
        if (error != null) {
            throw new IllegalStateException("Recording could not be written", error);
        }
    }

    public void setVolumeListener(OnVolumeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    /**
     * Root mean square of the samples read, 0 … 32767.
     */
    private static int volume(short[] pcm, int length) {
        double sum = 0;
        for (int i = 0; i < length; i++) {
            sum += pcm[i] * pcm[i];
        }
        return (int) Math.sqrt(sum / length);
    }

    public interface OnVolumeListener {
        void onVolume(int volume);
    }
}
