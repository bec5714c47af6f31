/*
 * JNI glue of com.evvetra.dianjian.Mp3Encoder over LAME (libmp3lame).
 * One encoder at a time: init sets it up, encode and flush write MP3 bytes into the caller's
 * buffer and return how many were written, close frees it.
 */
#include <jni.h>
#include <lame/lame.h>

static lame_global_flags *lame = NULL;

JNIEXPORT void JNICALL
Java_com_evvetra_dianjian_Mp3Encoder_init(JNIEnv *env, jclass cls, jint inSampleRate,
                                           jint inChannelCount, jint outSampleRate,
                                           jint outBitrate, jint quality) {
    if (lame != NULL) {
        lame_close(lame);
        lame = NULL;
    }
    lame = lame_init();
    lame_set_in_samplerate(lame, inSampleRate);
    lame_set_num_channels(lame, inChannelCount);
    lame_set_out_samplerate(lame, outSampleRate);
    lame_set_brate(lame, outBitrate);
    lame_set_quality(lame, quality);
    lame_init_params(lame);
}

JNIEXPORT jint JNICALL
Java_com_evvetra_dianjian_Mp3Encoder_encode(JNIEnv *env, jclass cls, jshortArray bufferLeft,
                                             jshortArray bufferRight, jint samples,
                                             jbyteArray mp3buf) {
    jshort *left = (*env)->GetShortArrayElements(env, bufferLeft, NULL);
    jshort *right = bufferRight == NULL ? NULL
                                        : (*env)->GetShortArrayElements(env, bufferRight, NULL);
    jsize mp3size = (*env)->GetArrayLength(env, mp3buf);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);

    int written = lame_encode_buffer(lame, left, right, samples, (unsigned char *) out, mp3size);

    (*env)->ReleaseShortArrayElements(env, bufferLeft, left, JNI_ABORT);
    if (right != NULL) {
        (*env)->ReleaseShortArrayElements(env, bufferRight, right, JNI_ABORT);
    }
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return written;
}

JNIEXPORT jint JNICALL
Java_com_evvetra_dianjian_Mp3Encoder_flush(JNIEnv *env, jclass cls, jbyteArray mp3buf) {
    jsize mp3size = (*env)->GetArrayLength(env, mp3buf);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);

    int written = lame_encode_flush(lame, (unsigned char *) out, mp3size);

    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return written;
}

JNIEXPORT jstring JNICALL
Java_com_evvetra_dianjian_Mp3Encoder_version(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, get_lame_version());
}

JNIEXPORT void JNICALL
Java_com_evvetra_dianjian_Mp3Encoder_close(JNIEnv *env, jclass cls) {
    if (lame != NULL) {
        lame_close(lame);
        lame = NULL;
    }
}
