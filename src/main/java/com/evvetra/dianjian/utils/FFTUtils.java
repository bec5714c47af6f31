/*
 * Turns three-axis sample lists into derived series. getvF and getwF both remove each axis's mean,
 * apply a Hann window and zero-pad to fftSize. They then run a forward FFT, divide each bin by its
 * angular frequency (getwF by its square), clear bins outside a band, and return either an
 * amplitude spectrum or a time series rebuilt by inverse FFT. getaF returns the plain windowed
 * amplitude spectrum, while getaFY and getaT return only the mean-removed samples. Each public
 * method builds a new list of WavePoint with N set to the index and X, Y, Z scaled and rounded.
 * The methods share no state, so calls can come in any order.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.WavePoint;
import com.ixmero.wskbase.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.transform.DftNormalization;
import org.apache.commons.math3.transform.FastFourierTransformer;
import org.apache.commons.math3.transform.TransformType;

/**
 * Holds only static methods; nothing is kept between calls.
 */
public class FFTUtils {

    /**
     * Divides each bin by its angular frequency and clears bins outside cutlow..cuthigh. With timeSeries
     * false it returns the amplitude spectrum (fftSize/2 points); with timeSeries true it returns the time
     * series rebuilt by inverse FFT (count points). When fftSize is not below count it must be a power
     * of two, because FastFourierTransformer rejects other lengths.
     */
    public static List<WavePoint> getvF(List<WavePoint> list, String sensorName, boolean timeSeries, int sampleRateSetting, int fftSize, double cutlow, double cuthigh) {
        List<WavePoint> returnList = null;
        // 采样率与采样点数
        int sampleRate = sampleRateSetting;
        int count = list.size();
        // An fftSize smaller than the sample count becomes the next power of two above count. For count
        // 1000, log2 is about 9.97, which truncates to 9, so fftSize = 1 << 10 = 1024. Otherwise fftSize is
        // used as given.
        if (fftSize < count) fftSize = 1 << ((int) (Math.log(count) / Math.log(2)) + 1);
        // VB21 传感器采样率固定为 4000
        if (sensorName != null && sensorName.equals("VB21")) sampleRate = 4000;

        // 频率分辨率
        double resolution = sampleRate / (double) fftSize;
        // Bin width in Hz. With sampleRate 4000 and fftSize 1024 it is 3.90625 Hz, and omega, the
        // angular step per bin, is about 24.54 rad/s.
        double omega;
        // 离散角频率
        omega = 2 * Math.PI * resolution;
        // 傅里叶变换后的下列容器
        Complex[] cX;
        Complex[] cY;
        Complex[] cZ;
        // 每个轴的数据集
        double[] xArray = new double[count];
        double[] yArray = new double[count];
        double[] zArray = new double[count];
        double aveX = 0.0, aveY = 0.0, aveZ = 0.0;
        double[] xArray1 = new double[fftSize];
        double[] yArray1 = new double[fftSize];
        double[] zArray1 = new double[fftSize];
        // 高频截止点下标
        int cuthighIndex = (int) (1.5 + cuthigh / resolution);
        double[] amplitudeOfX = new double[fftSize];
        double[] amplitudeOfY = new double[fftSize];
        double[] amplitudeOfZ = new double[fftSize];
        Double[] ValueF = new Double[2];
        // 低频截止点下标
        int cutlowIndex = (int) (1.5 + cutlow / resolution);
        int j;
        // Mirror positions of the cutoffs in the upper half. With fftSize 1024 these are 767 and 1020,
        // so bins 257..766 and bins above 1020 are cleared.
        int fftending = fftSize - cuthighIndex;
        int fftending2 = fftSize - cutlowIndex;
        double P = 0, Q = 0, R = 0, S = 0;

        // Per-axis mean, subtracted below so a constant sensor offset does not reach the
        // transform.
        for (WavePoint point : list) {
            aveX += point.getX();
            aveY += point.getY();
            aveZ += point.getZ();
        }
        aveX = aveX / count;
        aveY = aveY / count;
        aveZ = aveZ / count;
        int i = 0;
        for (WavePoint point : list) {
            xArray[i] = point.getX() - aveX;
            yArray[i] = point.getY() - aveY;
            zArray[i] = point.getZ() - aveZ;
            i++;
        }
        int m = 0;
        // Only the count real samples are windowed. Slots count..fftSize-1 stay zero, so the transform
        // length is the power of two fftSize.
        double[] hannWindow = StringUtil.hanning(count);
        for (i = 0; i < count; i++) {
            xArray1[i] = xArray[i] * hannWindow[i];
            yArray1[i] = yArray[i] * hannWindow[i];
            zArray1[i] = zArray[i] * hannWindow[i];
        }
        for (i = count; i < fftSize; i++) {
            xArray1[i] = 0d;
            yArray1[i] = 0d;
            zArray1[i] = 0d;
        }
        // STANDARD normalization leaves the forward transform unscaled; the inverse transform
        // further down divides by fftSize.
        FastFourierTransformer fastFourierTransformer = new FastFourierTransformer(DftNormalization.STANDARD);
        cX = fastFourierTransformer.transform(xArray1, TransformType.FORWARD);
        cY = fastFourierTransformer.transform(yArray1, TransformType.FORWARD);
        cZ = fastFourierTransformer.transform(zArray1, TransformType.FORWARD);

        amplitudeOfX[0] = 0d;
        amplitudeOfY[0] = 0d;
        amplitudeOfZ[0] = 0d;

        // Angular frequency per bin. The lower half is i * omega. The upper half starts at -(fftSize/2
        // - 1) * omega for i = fftSize/2 and rises by omega per bin; with fftSize 1024, bin 512 gets -511 *
        // omega.
        for (i = m; i < fftSize; i++) {
            if (i <= fftSize / 2 - 1) {
                ValueF[0] = 0d;
                ValueF[1] = i * omega;
            } else {
                ValueF[0] = 0d;
                ValueF[1] = -2 * Math.PI * (0.5 * sampleRate - resolution) + (i - fftSize / 2.0) * omega;
            }
            // Bin 0 has angular frequency 0, so these divisions give infinity or NaN there. The i
            // == 0 test below replaces that bin with zero before its magnitude is taken.
            double g = cX[i].getReal() / ValueF[1];
            double h = cX[i].getImaginary() / ValueF[1];
            P = cY[i].getReal() / ValueF[1];
            Q = cY[i].getImaginary();
            R = cZ[i].getReal();
            S = cZ[i].getImaginary();
            // For X, storing -h makes the bin the conjugate of X[i] divided by its angular
            // frequency.
            cX[i] = new Complex(g, -h);
            cY[i] = new Complex(P, -Q / ValueF[1]);
            cZ[i] = new Complex(R / ValueF[1], -S / ValueF[1]);
            // 0~cutlow   cuthigh~   ending~total     置 0
            if (i < cutlowIndex - 1 || i == 0) {
                cX[i] = new Complex(0, 0);
                cY[i] = new Complex(0, 0);
                cZ[i] = new Complex(0, 0);
            }
            if (i >= cuthighIndex && i < fftending) {
                cX[i] = new Complex(0, 0);
                cY[i] = new Complex(0, 0);
                cZ[i] = new Complex(0, 0);

            }
            if (i > fftending2) {
                cX[i] = new Complex(0, 0);
                cY[i] = new Complex(0, 0);
                cZ[i] = new Complex(0, 0);

            }

            // Scales the magnitude by 1000 and by 2 / (count / 2), where count / 2 is integer
            // division. For count 1000 the overall factor is 1000 / 500 * 2 = 4.
            amplitudeOfX[i] = (cX[i].abs() * 1000) / (count / 2) * 2;
            amplitudeOfY[i] = (cY[i].abs() * 1000) / (count / 2) * 2;
            amplitudeOfZ[i] = (cZ[i].abs() * 1000) / (count / 2) * 2;

        }
        double xsum1 = 0, ysum1 = 0, zsum1 = 0;


        if (!timeSeries) {
            returnList = new ArrayList<>();
            for (i = 0; i < fftSize / 2; i++) {
                WavePoint wavePoint = new WavePoint();
                wavePoint.setN(i);
                // Rounds to five decimals and divides by 1.414 in one step (141400 / 100000). Only
                // bins 0..fftSize/2 - 1 are returned.
                wavePoint.setX(Math.round(amplitudeOfX[i] * 100000.0) / 141400.0f);
                wavePoint.setY(Math.round(amplitudeOfY[i] * 100000.0) / 141400.0f);
                wavePoint.setZ(Math.round(amplitudeOfZ[i] * 100000.0) / 141400.0f);
                returnList.add(wavePoint);
            }
        } else {
            // Rebuilds the upper half as the conjugate mirror of bins 1..fftSize/2 - 1, so the inverse
            // of a spectrum from real input stays real. This overwrites the upper-half values from
            // the loop above, so only the lower-half clearing takes effect. Bins 0 and fftSize/2 keep
            // their own values.
            for (i = m + 1; i < fftSize / 2; i++) {
                j = fftSize - i;
                cX[j] = new Complex(cX[i].getReal(), -cX[i].getImaginary());
                cY[j] = new Complex(cY[i].getReal(), -cY[i].getImaginary());
                cZ[j] = new Complex(cZ[i].getReal(), -cZ[i].getImaginary());
            }

            FastFourierTransformer fastFourier = new FastFourierTransformer(DftNormalization.STANDARD);
            // The STANDARD inverse divides each sum by fftSize.
            cX = fastFourier.transform(cX, TransformType.INVERSE);
            cY = fastFourier.transform(cY, TransformType.INVERSE);
            cZ = fastFourier.transform(cZ, TransformType.INVERSE);
            // Slot i is read from slot fftSize - i because the inverse of a conjugated spectrum of a
            // real signal comes out index-reversed; slot 0 maps to itself. The copy reads from a
            // snapshot taken before the loop, so no source slot has been rewritten yet. The
            // zero-padded tail beyond count is dropped.
            Complex[] rX = cX.clone();
            Complex[] rY = cY.clone();
            Complex[] rZ = cZ.clone();
            for (i = m; i < count; i++) {
                if (i != 0) {
                    j = fftSize - i;
                    cX[i] = rX[j];
                    cY[i] = rY[j];
                    cZ[i] = rZ[j];
                }

                xsum1 += cX[i].getReal();
                ysum1 += cY[i].getReal();
                zsum1 += cZ[i].getReal();
            }
            double[] xArray5 = new double[count];
            double[] yArray5 = new double[count];
            double[] zArray5 = new double[count];

            for (i = m; i < count; i += 1) {
                // Keeps only the real parts, scaled by 1000; the imaginary parts are dropped.
                xArray5[i] = cX[i].getReal() * 1000;
                yArray5[i] = cY[i].getReal() * 1000;
                zArray5[i] = cZ[i].getReal() * 1000;
            }
            returnList = new ArrayList<>();
            for (i = 0; i < count; i++) {
                WavePoint wavePoint = new WavePoint();
                wavePoint.setN(i);
                // Rounds to five decimals: 0.1234567 becomes round(12345.67) / 100000 = 0.12346,
                // stored as a float.
                wavePoint.setX(Math.round(xArray5[i] * 100000.0) / 100000.0f);
                wavePoint.setY(Math.round(yArray5[i] * 100000.0) / 100000.0f);
                wavePoint.setZ(Math.round(zArray5[i] * 100000.0) / 100000.0f);
                returnList.add(wavePoint);
            }
        }
        return returnList;
    }

    /**
     * Amplitude spectrum: mean removed, windowed, zero-padded to fftSize, forward FFT, then |X| /
     * (count/2) * 2 for bins 0..fftSize/2 - 1. The power-of-two rule for fftSize is the same as in getvF.
     */
    public static List<WavePoint> getaF(List<WavePoint> list, String sensorName, int sampleRateSetting, int fftSize, double cutlow, double cuthigh) {
        List<WavePoint> returnList = null;
        // 采样点数
        int count = list.size();
        if (fftSize < count) fftSize = 1 << ((int) (Math.log(count) / Math.log(2)) + 1);

        // 傅里叶变换后的下列容器
        Complex[] cX ;
        Complex[] cY;
        Complex[] cZ ;
        // 每个轴的数据集
        double[] xArray = new double[count];
        double[] yArray = new double[count];
        double[] zArray = new double[count];
        double aveX = 0.0, aveY = 0.0, aveZ = 0.0;
        double[] xArray1 = new double[fftSize];
        double[] yArray1 = new double[fftSize];
        double[] zArray1 = new double[fftSize];
        int i = 0;
        // Mean removal and windowing follow getvF step for step, with no division by frequency
        // afterwards.
        for (WavePoint point : list) {
            aveX += point.getX();
            aveY += point.getY();
            aveZ += point.getZ();
        }
        aveX = aveX / count;
        aveY = aveY / count;
        aveZ = aveZ / count;
        i = 0;
        for (WavePoint point : list) {
            xArray[i] = point.getX() - aveX;
            yArray[i] = point.getY() - aveY;
            zArray[i] = point.getZ() - aveZ;
            i++;
        }

        // hannWindow is read at indices 0..count-1 only; the padded slots stay zero.
        double[] hannWindow = StringUtil.hanning(count);
        for (i = 0; i < count; i++) {
            xArray1[i] = xArray[i] * hannWindow[i];
            yArray1[i] = yArray[i] * hannWindow[i];
            zArray1[i] = zArray[i] * hannWindow[i];
        }
        for (i = count; i < fftSize; i++) {
            xArray1[i] = 0d;
            yArray1[i] = 0d;
            zArray1[i] = 0d;
        }
        FastFourierTransformer fastFourierTransformer = new FastFourierTransformer(DftNormalization.STANDARD);
        cX = fastFourierTransformer.transform(xArray1, TransformType.FORWARD);
        cY = fastFourierTransformer.transform(yArray1, TransformType.FORWARD);
        cZ = fastFourierTransformer.transform(zArray1, TransformType.FORWARD);

        returnList = new ArrayList<>();
        // cX.length equals fftSize, so fftSize/2 points are returned. Bin 0 is kept here; after
        // the mean is removed it is small but not forced to zero.
        for (i = 0; i < cX.length / 2; i++) {
            WavePoint wavePoint = new WavePoint();
            wavePoint.setN(i);
            // Uses the same 2 / (count / 2) scale as getvF but without the factor 1000. A bin of
            // magnitude 250 with count 1000 gives 250 / 500 * 2 = 1.0.
            wavePoint.setX(Math.round(cX[i].abs() / (count / 2) * 2 * 100000.0) / 100000.0f);
            wavePoint.setY(Math.round(cY[i].abs() / (count / 2) * 2 * 100000.0) / 100000.0f);
            wavePoint.setZ(Math.round(cZ[i].abs() / (count / 2) * 2 * 100000.0) / 100000.0f);
            returnList.add(wavePoint);
        }

        return returnList;
    }

    /**
     * Returns each axis's samples with that axis's mean subtracted, one point per input sample,
     * rounded to five decimals; no transform is run.
     */
    public static List<WavePoint> getaFY(List<WavePoint> list, String sensorName, int sampleRateSetting, int fftSize, double cutlow, double cuthigh) {
        List<WavePoint> returnList = null;
        // 采样点数
        int count = list.size();

        // 每个轴的数据集
        double[] xArray = new double[count];
        double[] yArray = new double[count];
        double[] zArray = new double[count];
        double aveX = 0.0, aveY = 0.0, aveZ = 0.0;
        int i = 0;
        for (WavePoint point : list) {
            aveX += point.getX();
            aveY += point.getY();
            aveZ += point.getZ();
        }
        // For samples 1, 2, 3 the mean is 2, so the output is -1, 0, 1.
        aveX = aveX / count;
        aveY = aveY / count;
        aveZ = aveZ / count;
        i = 0;
        for (WavePoint point : list) {
            xArray[i] = point.getX() - aveX;
            yArray[i] = point.getY() - aveY;
            zArray[i] = point.getZ() - aveZ;
            i++;
        }
        int m = 0;


        double[] amplitudeOfX = new double[count];
        double[] amplitudeOfY = new double[count];
        double[] amplitudeOfZ = new double[count];

        // The amplitude arrays are straight copies of the mean-removed samples, each of length
        // count.
        for (i = m; i < count; i++) {
            amplitudeOfX[i] = xArray[i];
            amplitudeOfY[i] = yArray[i];
            amplitudeOfZ[i] = zArray[i];
        }

        returnList = new ArrayList<>();
        for (i = m; i < count; i++) {
            WavePoint wavePoint = new WavePoint();
            wavePoint.setN(i);
            wavePoint.setX(Math.round(amplitudeOfX[i] * 100000.0) / 100000.0f);
            wavePoint.setY(Math.round(amplitudeOfY[i] * 100000.0) / 100000.0f);
            wavePoint.setZ(Math.round(amplitudeOfZ[i] * 100000.0) / 100000.0f);
            returnList.add(wavePoint);
        }


        return returnList;
    }

    /**
     * Produces the same mean-removed, five-decimal series as getaFY, one point per input sample.
     */
    public static List<WavePoint> getaT(List<WavePoint> list, String sensorName, int sampleRateSetting, int fftSize) {
        List<WavePoint> returnList = null;
        // 采样率与采样点数
        int sampleRate = sampleRateSetting;
        int count = list.size();
        if (fftSize < count) fftSize = 1 << ((int) (Math.log(count) / Math.log(2)) + 1);
        // VB21 传感器采样率固定为 4000
        if (sensorName != null && sensorName.equals("VB21")) sampleRate = 4000;

        // 每个轴的数据集
        double[] xArray = new double[count];
        double[] yArray = new double[count];
        double[] zArray = new double[count];
        double aveX = 0.0, aveY = 0.0, aveZ = 0.0;
        int i = 0;

        for (WavePoint point : list) {
            aveX += point.getX();
            aveY += point.getY();
            aveZ += point.getZ();
        }
        aveX = aveX / count;
        aveY = aveY / count;
        aveZ = aveZ / count;
        i = 0;
        for (WavePoint point : list) {
            xArray[i] = point.getX() - aveX;
            yArray[i] = point.getY() - aveY;
            zArray[i] = point.getZ() - aveZ;
            i++;
        }
        int m = 0;

        returnList = new ArrayList<>();
        // N runs from 0 to count - 1, matching the input order.
        for (i = m; i < count; i++) {
            WavePoint wavePoint = new WavePoint();
            wavePoint.setN(i);
            wavePoint.setX(Math.round(xArray[i] * 100000.0) / 100000.0f);
            wavePoint.setY(Math.round(yArray[i] * 100000.0) / 100000.0f);
            wavePoint.setZ(Math.round(zArray[i] * 100000.0) / 100000.0f);
            returnList.add(wavePoint);
        }


        return returnList;
    }

    // 逆傅里叶变换
    private static Complex[] IFFT(Complex[] X) {
        int N = X.length;
        Complex[] x = new Complex[N];
        for (int k = 0; k < N; k++) {
            x[k] = new Complex(0, 0);
        }
        double pi = 2 * Math.PI;

        int n, k;
        for (k = 0; k < N; k++) {
            double re = 0;
            double im = 0;
            for (n = 0; n < N; n++) {
                // For N = 2 and X = [a, b], k = 1 gives angle π at n = 1. So x[1] = (a - b) / 2
                // and x[0] = (a + b) / 2.
                double angle = k * pi * n / N;
                re += X[n].getReal() * Math.cos(angle) - X[n].getImaginary() * Math.sin(angle);
                im += X[n].getReal() * Math.sin(angle) + X[n].getImaginary() * Math.cos(angle);
            }
            // x[k] starts at zero, so this stores the sums divided by N.
            x[k] = new Complex(x[k].getReal() + re / N, x[k].getImaginary() + im / N);
        }
        return x;
    }

    /**
     * Runs the same pipeline as getvF, but divides each bin by the square of its angular frequency
     * and swaps real and imaginary parts. The spectrum output is scaled a further 1000 times, and
     * the time series has its own mean removed and a factor of 1,000,000.
     */
    public static List<WavePoint> getwF(List<WavePoint> list, String sensorName, boolean timeSeries, int sampleRateSetting, int fftSize, double cutlow, double cuthigh) {
        List<WavePoint> returnList = null;
        // 采样率与采样点数
        int sampleRate = sampleRateSetting;
        int count = list.size();
        if (fftSize < count) fftSize = 1 << ((int) (Math.log(count) / Math.log(2)) + 1);
        // VB21 传感器采样率固定为 4000
        if (sensorName != null && sensorName.equals("VB21")) sampleRate = 4000;

        // 频率分辨率
        double resolution = sampleRate / (double) fftSize;
        // 离散角频率
        double omega = 2 * Math.PI * resolution;
        // 傅里叶变换后的下列容器
        Complex[] cX;
        Complex[] cY;
        Complex[] cZ;
        // 每个轴的数据集
        double[] xArray = new double[count];
        double[] yArray = new double[count];
        double[] zArray = new double[count];
        double aveX = 0.0, aveY = 0.0, aveZ = 0.0;
        double[] xArray1 = new double[fftSize];
        double[] yArray1 = new double[fftSize];
        double[] zArray1 = new double[fftSize];
        // 高频截止点下标
        int cuthighIndex = (int) (1.5 + cuthigh / resolution);
        double[] amplitudeOfX = new double[fftSize];
        double[] amplitudeOfY = new double[fftSize];
        double[] amplitudeOfZ = new double[fftSize];
        Double[] ValueF = new Double[2];
        // 低频截止点下标
        int cutlowIndex = (int) (1.5 + cutlow / resolution);
        int j;
        int fftending = fftSize - cuthighIndex;
        int fftending2 = fftSize - cutlowIndex;
        double P = 0, Q = 0, R = 0, S = 0;

        // Mean removal, windowing and zero padding below match getvF.
        for (WavePoint point : list) {
            aveX += point.getX();
            aveY += point.getY();
            aveZ += point.getZ();
        }
        aveX = aveX / count;
        aveY = aveY / count;
        aveZ = aveZ / count;
        int i = 0;
        for (WavePoint point : list) {
            xArray[i] = point.getX() - aveX;
            yArray[i] = point.getY() - aveY;
            zArray[i] = point.getZ() - aveZ;
            i++;
        }
        int m = 0;
        double[] hannWindow = StringUtil.hanning(count);
        for (i = 0; i < count; i++) {
            xArray1[i] = xArray[i] * hannWindow[i];
            yArray1[i] = yArray[i] * hannWindow[i];
            zArray1[i] = zArray[i] * hannWindow[i];
        }
        for (i = count; i < fftSize; i++) {
            xArray1[i] = 0d;
            yArray1[i] = 0d;
            zArray1[i] = 0d;
        }
        FastFourierTransformer fastFourierTransformer = new FastFourierTransformer(DftNormalization.STANDARD);
        cX = fastFourierTransformer.transform(xArray1, TransformType.FORWARD);
        cY = fastFourierTransformer.transform(yArray1, TransformType.FORWARD);
        cZ = fastFourierTransformer.transform(zArray1, TransformType.FORWARD);

        amplitudeOfX[0] = 0d;
        amplitudeOfY[0] = 0d;
        amplitudeOfZ[0] = 0d;

        for (i = m; i < fftSize; i++) {
            if (i <= fftSize / 2 - 1) {
                ValueF[0] = 0d;
                ValueF[1] = i * omega;
            } else {
                ValueF[0] = 0d;
                ValueF[1] = -2 * Math.PI * (0.5 * sampleRate - resolution) + (i - fftSize / 2.0) * omega;
            }
            // Squares the angular frequency. At bin 10, with omega about 24.54 rad/s (4000 Hz and
            // fftSize 1024), the divisor is about 60,239.
            ValueF[1] = ValueF[1] * ValueF[1];
            double g = cX[i].getReal() / ValueF[1];
            double h = cX[i].getImaginary() / ValueF[1];
            P = cY[i].getReal() / ValueF[1];
            Q = cY[i].getImaginary();
            R = cZ[i].getReal();
            S = cZ[i].getImaginary();
            // For X, putting the divided imaginary part first and the divided real part second
            // turns a + bi into b + ai, which equals i times the conjugate.
            cX[i] = new Complex(h, g);
            cY[i] = new Complex(Q / ValueF[1], P);
            cZ[i] = new Complex(S / ValueF[1], R / ValueF[1]);
            // 0~cutlow   cuthigh~   ending~total     置 0
            if (i < cutlowIndex - 1 || i == 0) {
                cX[i] = new Complex(0, 0);
                cY[i] = new Complex(0, 0);
                cZ[i] = new Complex(0, 0);
            }
            if (i >= cuthighIndex && i < fftending) {
                cX[i] = new Complex(0, 0);
                cY[i] = new Complex(0, 0);
                cZ[i] = new Complex(0, 0);

            }
            if (i > fftending2) {
                cX[i] = new Complex(0, 0);
                cY[i] = new Complex(0, 0);
                cZ[i] = new Complex(0, 0);

            }

            // Uses the same 1000 * 2 / (count / 2) scale as getvF.
            amplitudeOfX[i] = (cX[i].abs() * 1000) / (count / 2) * 2;
            amplitudeOfY[i] = (cY[i].abs() * 1000) / (count / 2) * 2;
            amplitudeOfZ[i] = (cZ[i].abs() * 1000) / (count / 2) * 2;

        }
        double xsum1 = 0, ysum1 = 0, zsum1 = 0;


        if (!timeSeries) {
            returnList = new ArrayList<>();
            for (i = 0; i < fftSize / 2; i++) {
                WavePoint wavePoint = new WavePoint();
                wavePoint.setN(i);
                // Dividing the five-decimal rounding by 100 instead of 100000 scales the value up
                // by another 1000. An amplitude of 0.0123456 becomes round(1234.56) / 100 = 12.35.
                wavePoint.setX(Math.round(amplitudeOfX[i] * 100000.0) / 100.0f);
                wavePoint.setY(Math.round(amplitudeOfY[i] * 100000.0) / 100.0f);
                wavePoint.setZ(Math.round(amplitudeOfZ[i] * 100000.0) / 100.0f);
                returnList.add(wavePoint);
            }
        } else {
            // Builds the conjugate mirror as in getvF, so the inverse of the spectrum stays real
            // and the upper-half values from the loop above are overwritten.
            for (i = m + 1; i < fftSize / 2; i++) {
                j = fftSize - i;
                cX[j] = new Complex(cX[i].getReal(), -cX[i].getImaginary());
                cY[j] = new Complex(cY[i].getReal(), -cY[i].getImaginary());
                cZ[j] = new Complex(cZ[i].getReal(), -cZ[i].getImaginary());
            }

            FastFourierTransformer fastFourier = new FastFourierTransformer(DftNormalization.STANDARD);
            cX = fastFourier.transform(cX, TransformType.INVERSE);
            cY = fastFourier.transform(cY, TransformType.INVERSE);
            cZ = fastFourier.transform(cZ, TransformType.INVERSE);
            Complex[] rX = cX.clone();
            Complex[] rY = cY.clone();
            Complex[] rZ = cZ.clone();
            // Reads the slots in reverse from the snapshot, as in getvF; the sums collect the real
            // parts for the mean below.
            for (i = m; i < count; i++) {
                if (i != 0) {
                    j = fftSize - i;
                    cX[i] = rX[j];
                    cY[i] = rY[j];
                    cZ[i] = rZ[j];
                }

                xsum1 += cX[i].getReal();
                ysum1 += cY[i].getReal();
                zsum1 += cZ[i].getReal();
            }
            // Mean of the rebuilt real parts over the count kept samples. It is subtracted next,
            // so the returned series averages zero before rounding.
            xsum1 /= count;
            ysum1 /= count;
            zsum1 /= count;
            double[] xArray5 = new double[count];
            double[] yArray5 = new double[count];
            double[] zArray5 = new double[count];
            StringUtil.hanning(count);

            for (i = m; i < count; i += 1) {
                // Scales by 1,000,000 here, against 1000 in getvF. A real part 0.0000021 above the
                // mean becomes 2.1.
                xArray5[i] = (cX[i].getReal() - xsum1) * 1000000;
                yArray5[i] = (cY[i].getReal() - ysum1) * 1000000;
                zArray5[i] = (cZ[i].getReal() - zsum1) * 1000000;
            }
            returnList = new ArrayList<>();
            for (i = 0; i < count; i++) {
                WavePoint wavePoint = new WavePoint();
                wavePoint.setN(i);
                // Rounds to five decimals, stored as a float.
                wavePoint.setX(Math.round(xArray5[i] * 100000.0) / 100000.0f);
                wavePoint.setY(Math.round(yArray5[i] * 100000.0) / 100000.0f);
                wavePoint.setZ(Math.round(zArray5[i] * 100000.0) / 100000.0f);
                returnList.add(wavePoint);
            }
        }
        return returnList;
    }
}
