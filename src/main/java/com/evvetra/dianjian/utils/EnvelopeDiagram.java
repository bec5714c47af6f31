/*
 * Computes a one-sided envelope spectrum for three-axis vibration samples in a single static call.
 * getEnvelope first designs a symmetric FIR band-pass filter from the two band edges: ideal
 * band-pass taps are built from sinc terms, shaped by a Hamming window and scaled to unit gain at
 * the band centre. It then removes each axis's mean and convolves the axis with those taps. The
 * delay-aligned output is zero-padded to nfft and turned into its analytic signal by a one-sided
 * FFT weighting and an inverse FFT, and the magnitude of that signal is the envelope. The
 * envelope's mean is removed, the envelope is transformed again, and the first nfft/2 magnitudes
 * are scaled into WavePoint results.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.WavePoint;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.transform.DftNormalization;
import org.apache.commons.math3.transform.FastFourierTransformer;
import org.apache.commons.math3.transform.TransformType;

/**
 * Holds no state; each call builds all of its arrays locally.
 */
public class EnvelopeDiagram {
    /**
     * Returns nfft/2 points with N as the bin index, so bin i sits at i*freSamp/nfft Hz. The
     * filter has order+1 taps. sqFilterLow must be above 0 and below sqFilterHigh, because equal
     * band edges divide zero by zero in Gain and every tap becomes NaN.
     */
    public static List<WavePoint> getEnvelope(List<WavePoint> data, int nfft, int fs, String devModel, int order, double sqFilterLow, double sqFilterHigh) {
        int dataLen = data.size(); // 数据长度
        double sumX, sumY, sumZ; // 计算总和
        int freSamp;   // 采样频率
        // wind is the filter order, so the filter has wind+1 taps, and its parity (l below)
        // selects the odd- or even-length branch at each later step.
        int wind=order;  // 滤波窗口
        double HP;     // 高通滤波截止频率
        double LP;     // 低通滤波截止频率

        freSamp = fs;

        // 如果快速傅里叶变化点数小于数据长度，自动调整为大于数据长度的2的幂
        if (nfft < dataLen) {
            // Rounds up to the next power of two above dataLen: for 1600, floor(log2 1600) = 10,
            // so the result is 1<<11 = 2048. An nfft that is not below dataLen is kept as given,
            // and FastFourierTransformer accepts only power-of-two lengths, so the caller must
            // pass one.
            nfft = 1 << ((int)(Math.log(dataLen) / Math.log(2)) + 1);
        }

        // 高通滤波截止频率
        HP = sqFilterLow;

        // 低通滤波截止频率
        LP = sqFilterHigh;

        // VB21 设备采样率特殊处理
        if (devModel != null && devModel.equals("VB21")) {
            // Overrides fs for this model, so the band edges are normalised against 4000 Hz
            // whatever fs was passed.
            freSamp = 4000;
        }

        // 对 X、Y、Z 方向速度数据分别进行平方包络
        FastFourierTransformer fft; // 调用Apache的fft模块

        // ***************进行1600点辛格包络计算、滤波窗生成****************

        HP = HP / (freSamp / 2);
        LP = LP / (freSamp / 2);

        // 频带定义
        double[] fband = new double[6];
        // fband ends as [0, HP, HP, LP, LP, 1]; the pairs (0,HP), (HP,LP) and (LP,1) are the lower
        // stop band, the pass band and the upper stop band.
        for (int i = 0; i < 6; i++) {
            if (i < 1) {
                fband[i] = 0;
            }else if (i >= 1 && i <= 2) {
                fband[i] = HP;
            }else if (i >= 3 && i <= 4) {
                fband[i] = LP;
            }else if (i > 4) {
                fband[i] = 1;
            }
        }

        // 定义理想频带响应
        double[] mval = new double[6];
        for (int i = 0; i < 6; i++) {
            mval[i] = i % 2;
        }
        // Tracing i = 0..5 gives mval2 = [0,0,1,1,0,0], the desired amplitude at each band edge: 0
        // in both stop bands and 1 across the pass band.
        int k = -1;
        double[] mval2 = new double[6];
        for (int i = 0; i < 6; i++) {
            if ((i % 2) != 0) {
                k++;
                mval2[i] = mval[k];
            }else if ((i % 2) == 0) {
                mval2[i] = mval[k + 1];
            }
        }

        // 生成窗函数A
        double[] hammingA = new double[wind + 1];
        for (int i = 0; i < hammingA.length; i++) {
            // Hamming weights over wind+1 points, symmetric, 0.08 at both ends and 1.0 at the
            // centre when wind is even.
            hammingA[i] = 0.54 - 0.46 * Math.cos(i * (2 * Math.PI) / wind);
        }

        // 频带权值
        double[] bandWeights = new double[6];
        for (int i = 0; i < bandWeights.length; i++) {
            // Unit band weights, so the squared bandWeights factors below are all 1.
            bandWeights[i] = 1;
        }

        // Compute ideal filter
        double[] h = new double[6];
        for (int i = 0; i < 6; i++) {
            // Halving the Nyquist-normalised edges gives frequencies in cycles per sample (0 to
            // 0.5), the unit the sinc terms below use.
            h[i] = fband[i] / 2;
        }

        double[] deltah = new double[6];
        for (int i = 0; i < deltah.length - 1; i++) {
            deltah[i] = h[i + 1] - h[i];
        }
        double[] deltah_real = new double[deltah.length - 1];
        for (int i = 0; i < (deltah.length - 1); i++) {
            deltah_real[i] = deltah[i];
        }

        int n = 0; // Left edge index
        int m = wind / 2; // Right edge index
        int l = wind % 2; // Check if the window length is even or odd

        double[] M1 = new double[wind / 2 + 1];

        // M holds tap offsets from the filter centre. For even wind (odd tap count) it holds
        // 1..wind/2, and the centre tap is handled separately; for odd wind it holds
        // half-integers. For example, wind 4 gives M = [1,2] and wind 5 gives [0.5,1.5,2.5].
        if (l != 0) {
            for (int i = 0; i < M1.length; i++) {
                M1[i] = i + 0.5;
            }
        }else {
            for (int i = 0; i < M1.length; i++) {
                M1[i] = i;
            }
        }

        double[] M;
        if (l == 0) {
            M = new double[M1.length - 1];
            for (int i = 0; i < M.length; i++) {
                M[i] = M1[i + 1];
            }
        }else {
            M = new double[M1.length];
            for (int i = 0; i < M.length; i++) {
                M[i] = M1[i];
            }
        }


        double[] Af = new double[M.length];
        for (int i = 0; i < Af.length; i++) {
            Af[i] = 0;
        }
        double[] Amf;
        double[] Amf3;

        double[] sincBase;
        double[] x1;
        double[] sinc1;

        double[] result1;
        double[] result2;

        double[] sincBase2;
        double[] x2;
        double[] sinc2;

        double diffFreq, Gain, c1;

        if (l == 0) {
            // Amf needs at least 3 slots because the band loop writes Amf[1] and Amf[2], and
            // Amf[2] is later read as the centre tap, even when m is below 3.
            Amf = new double[Math.max(m, 3)];
            Amf3 = new double[m];
            sincBase = new double[m];
            x1 = new double[m];
            sinc1 = new double[m];
            result1 = new double[m];
            result2 = new double[m];
            sincBase2 = new double[m];
            x2 = new double[m];
            sinc2 = new double[m];
        }else {
            // halfLength = (wind+1)/2, which equals M.length (3 for wind 5).
            int halfLength = windowSize(wind) / 2;
            Amf = new double[halfLength];
            Amf3 = new double[halfLength];
            sincBase = new double[halfLength];
            x1 = new double[halfLength];
            sinc1 = new double[halfLength];
            result1 = new double[halfLength];
            result2 = new double[halfLength];
            sincBase2 = new double[halfLength];
            x2 = new double[halfLength];
            sinc2 = new double[halfLength];
        }

        double amfSum = 0; // 偶数窗口时的累计响应
        int j = 0;

        // Visits the bands (0,1), (2,3) and (4,5). Because mval2 is flat inside each band,
        // diffFreq and therefore Gain are 0, and c1 is the band's constant amplitude: 0, 1 and 0.
        for (int i = 0; i < 6; i += 2) {

            diffFreq = mval2[i + 1] - mval2[i];

            Gain = diffFreq / (h[i + 1] - h[i]);

            c1 = mval2[i] - (Gain * h[i]);

            if (l == 0) { // even

                // Integral of the desired response over the band. Only the pass band contributes,
                // c1*(h[3]-h[2]) = (LP-HP)/2, so after bands 1 and 2 both Amf[1] and Amf[2] hold
                // that width while Amf[0] stays 0; edges 0.25 and 0.75 give 0.25.
                amfSum = amfSum + ((Gain / 2 * (h[i + 1] * h[i + 1] - h[i] * h[i]) + c1 * (h[i + 1] - h[i])) * (bandWeights[i / 2] * bandWeights[i / 2]));

                if (amfSum != 0) {

                    Amf[j] = amfSum;
                }

            }

            if (j < M.length) {
                Af[j] = Af[j] + Gain / (4 * Math.PI * Math.PI) * (Math.cos(M[j] * (2 * Math.PI) * h[i + 1]) - Math.cos(M[j] * (2 * Math.PI) * h[i])) / M[j] * M[j] * (bandWeights[i / 2] * bandWeights[i / 2]);
            }

            // 近似 sinc 函数部分
            for (int o = 0, p = sincBase.length; o < p; o++) {
                // For each offset M[o], h*sinc(2hM) equals sin(2πhM)/(2πM), so Amf3[o] accumulates
                // the pass band's ideal impulse response, (sin(2π·h[3]·M) - sin(2π·h[2]·M))/(2πM).
                // The zero-edge branch avoids 0/0, and its result is multiplied by h = 0 anyway.
                sincBase[o] = h[i + 1];
                if (sincBase[o] == 0) {
                    sinc1[o] = 1;
                } else {
                    x1[o] = 2 * sincBase[o] * M[o];
                    sinc1[o] = Math.sin(x1[o] * Math.PI) / (x1[o] * Math.PI);
                }
                result1[o] = sinc1[o] * (h[i + 1] * (Gain * h[i + 1] + c1));
                sincBase2[o] = h[i];
                if (sincBase2[o] == 0) {
                    sinc2[o] = 1;
                } else {
                    x2[o] = 2 * sincBase2[o] * M[o];
                    sinc2[o] = Math.sin(x2[o] * Math.PI) / (x2[o] * Math.PI);
                }
                result2[o] = sinc2[o] * (h[i] * (Gain * h[i] + c1));
                Amf3[o] = Amf3[o] + ((result1[o] - result2[o]) * (bandWeights[i / 2] * bandWeights[i / 2]));
            }

            j = j + 1;

        }

        if (l == 0) {
            // For even wind, Af becomes the centre tap Amf[2] followed by Amf3 for offsets
            // 1..wind/2, giving wind/2+1 values. For odd wind, Af takes Amf3 for the half-integer
            // offsets directly.
            Af = new double[M.length + 1];
            for (int i = 0; i < Af.length; i++) {
                if (i == 0) {
                    Af[i] = Amf[i + 2];
                } else {
                    Af[i] = Amf3[i - 1];
                }
            }

        } else {
            Af = new double[M.length];
            for (int i = 0; i < Af.length; i++) {
                Af[i] = Amf3[i];
            }
        }

        for (int i = 0, p = Af.length; i < p; i++) {
            // The factor 4 together with the halving in af_all leaves taps at twice the integral
            // terms; bandWeights[0] squared is 1.
            Af[i] = (Af[i] * (bandWeights[0] * bandWeights[0])) * 4;
        }

        double[] af_all;

        if (l == 0) {

            af_all = new double[windowSize(wind)];

            // Mirrors the one-sided taps into the full symmetric filter, reusing m and n as read
            // cursors, so m no longer equals wind/2 afterwards. For wind 4: af_all =
            // [Af[2],Af[1],Af[0],Af[1],Af[2]]/2.
            for (int i = 0, p = windowSize(wind); i < p; i++) {

                if (i < windowSize(wind) / 2) {
                    af_all[i] = Af[m] / 2;
                    m -= 1;
                }else {
                    af_all[i] = Af[n] / 2;
                    n += 1;
                }

            }

        }else {

            // For wind 5 (6 taps): af_all = [Af[2],Af[1],Af[0],Af[0],Af[1],Af[2]]*0.5, which has
            // no single centre tap.
            n = Af.length - 1;
            m = 0;
            af_all = new double[windowSize(wind)];

            for (int i = 0, p = windowSize(wind); i < p; i++) {

                if (i < windowSize(wind) / 2) {
                    af_all[i] = Af[n] * 0.5;
                    n -= 1;
                }else {
                    af_all[i] = Af[m] * 0.5;
                    m += 1;
                }

            }
        }

        double[] win1 = new double[windowSize(wind)];

        for (int i = 0, j1 = windowSize(wind); i < j1; i++) {
            win1[i] = af_all[i] * hammingA[i];
        }

        // fc is the band centre on the Nyquist-normalised scale and fdc is the same point in
        // cycles per sample. Edges 0.25 and 0.75 give fdc 0.25, which is 1000 Hz at 4000 Hz
        // sampling.
        double fc = (HP + LP) / 2;
        double fdc = fc / 2;

        double[] win2 = new double[windowSize(wind)];
        double[] win3 = new double[windowSize(wind)];
        double r1 = 0;
        double r2 = 0;

        // r1 and r2 are the real and imaginary parts of the windowed filter's frequency response
        // at fdc. Dividing every tap by their magnitude r gives unity gain at the band centre.
        for (int i = 0, p = windowSize(wind); i < p; i++) {
            win2[i] = win1[i] * Math.cos(i * -2 * Math.PI * fdc);
            win3[i] = win1[i] * Math.sin(i * -2 * Math.PI * fdc);
        }

        for (int i = 0, p = windowSize(wind); i < p; i++) {
            r1 = r1 + win2[i];
            r2 = r2 + win3[i];
        }

        double r = Math.sqrt(r1 * r1 + r2 * r2);

        double[] win_all = new double[windowSize(wind)];

        for (int i = 0, p = windowSize(wind); i < p; i++) {
            win_all[i] = win1[i] / r;
        }

        // *****************************平方包络计算********************************
        double[] newX = new double[dataLen];
        double[] newY = new double[dataLen];
        double[] newZ = new double[dataLen];

        double sumVibX = 0.0;
        double sumVibY = 0.0;
        double sumVibZ = 0.0;

        // Each axis is centred on its own mean so that the filter input has zero DC.
        for (WavePoint point : data) {
            sumVibX = sumVibX + point.getX();
            sumVibY = sumVibY + point.getY();
            sumVibZ = sumVibZ + point.getZ();
        }

        double avgX = sumVibX / dataLen;
        double avgY = sumVibY / dataLen;
        double avgZ = sumVibZ / dataLen;

        int m2 = 0;
        for (WavePoint point : data) {

                newX[m2] = point.getX() - avgX;
                newY[m2] = point.getY() - avgY;
                newZ[m2] = point.getZ() - avgZ;

                m2 = m2 + 1;

        }


        // Length of the full linear convolution: dataLen + taps - 1.
        int onesizeData = dataLen + windowSize(wind) - 1;
        List<WavePoint> envelopeSpectrum = new ArrayList<>();
        double[] vx = new double[dataLen];
        double[] vy = new double[dataLen];
        double[] vz = new double[dataLen];

        double vx_tmp, vy_tmp, vz_tmp;

        sumX = 0.0;
        sumY = 0.0;
        sumZ = 0.0;

        int ii = 0, m3 = 0;

        // Each i computes one full-convolution output, the sum of new[i-k]*win_all[k] over valid
        // k. For i < dataLen, k runs from 0 to min(i, taps-1). In the tail, ii = i-dataLen+1 and k
        // starts at ii with j = dataLen-1, which equals i-k, so indices past the end of the data
        // are skipped.
        for (int i = 0; i < onesizeData; i++) {

            if (i < dataLen) {
                j = i;
                for (int l1 = 0; l1 < windowSize(wind); l1++) {
                    if (l1 > i) {
                        break;
                    }

                    vx_tmp = newX[j] * win_all[l1];

                    vy_tmp = newY[j] * win_all[l1];

                    vz_tmp = newZ[j] * win_all[l1];

                    sumX = sumX + vx_tmp;

                    sumY += vy_tmp;
                    sumZ += vz_tmp;
                    j = j - 1;
                }

            } else {
                ii++;
                j = dataLen - 1;
                m3 = ii;
                while (m3 < windowSize(wind) && m3 <= i) {
                    vx_tmp = newX[j] * win_all[m3];
                    vy_tmp = newY[j] * win_all[m3];
                    vz_tmp = newZ[j] * win_all[m3];
                    sumX += vx_tmp;
                    sumY = sumY + vy_tmp;
                    sumZ += vz_tmp;
                    j = j - 1;
                    m3 = m3 + 1;

                }

            }

            if (l == 0) {
                // The filter delay: wind/2 here, (wind+1)/2 for odd wind. Shifting by it
                // keeps dataLen outputs aligned with the input.
                int delay = (windowSize(wind) - 1) / 2;
                if (i > (delay - 1) && i < (delay + dataLen)) {

                    vx[i - delay] = sumX;
                    vy[i - delay] = sumY;
                    vz[i - delay] = sumZ;

                }
            }else {
                // For odd wind, wind 5 gives 6 taps and a delay of 3.
                int delay = windowSize(wind) / 2;
                if (i > (delay - 1) && i < (delay + dataLen)) {
                    vx[i - delay] = sumX;
                    vy[i - delay] = sumY;
                    vz[i - delay] = sumZ;
                }
            }
            // Resets the accumulators so that each output index starts from zero.
            sumX = 0.0;
            sumY = 0.0;
            sumZ = 0.0;
        }

        // ********************************谱计算*******************************
        double[] x = new double[nfft];
        double[] y = new double[nfft];
        double[] z = new double[nfft];


        double[] one_x = new double[nfft];
        double[] one_y = new double[nfft];
        double[] one_z = new double[nfft];

        Complex[] fftX;
        Complex[] fftY;
        Complex[] fftZ;

        // Zero-pads the filtered signal to nfft; vx has only dataLen entries, so every index from
        // dataLen on is 0.
        for (int i = 0; i < nfft; i++) {

            if (i < dataLen) {
                x[i] = vx[i];
                y[i] = vy[i];
                z[i] = vz[i];

            }else {
                x[i] = 0;
                y[i] = 0;
                z[i] = 0;
            }

        }

        fft = new FastFourierTransformer(DftNormalization.STANDARD);
        fftX = fft.transform(x, TransformType.FORWARD);
        fftY = fft.transform(y, TransformType.FORWARD);
        fftZ = fft.transform(z, TransformType.FORWARD);

        double[] w = new double[nfft];

        // Keeps bins 0 and nfft/2, doubles the positive-frequency bins and zeroes the negative
        // ones. The inverse transform of this spectrum is the analytic signal, and its magnitude
        // below is the envelope.
        for (int i = 0; i < nfft; i++) {
            if (i == 0 || i == nfft / 2) {
                w[i] = 1;
            } else if (i > 0 && i < nfft / 2) {
                w[i] = 2 * (1);
            } else {
                w[i] = 0;
            }
        }

        for (int i = 0; i < nfft; i++) {

            fftX[i] = new Complex(fftX[i].getReal() * w[i], fftX[i].getImaginary() * w[i]);
            fftY[i] = new Complex(fftY[i].getReal() * w[i], fftY[i].getImaginary() * w[i]);
            fftZ[i] = new Complex(fftZ[i].getReal() * w[i], fftZ[i].getImaginary() * w[i]);

        }


        // STANDARD normalisation scales the inverse transform by 1/nfft, so the envelope stays in
        // the units of the filtered signal.
        FastFourierTransformer fft2 = new FastFourierTransformer(DftNormalization.STANDARD);
        Complex[] ifftX = fft2.transform(fftX, TransformType.INVERSE);
        Complex[] ifftY = fft2.transform(fftY, TransformType.INVERSE);
        Complex[] ifftZ = fft2.transform(fftZ, TransformType.INVERSE);



        for (int i = 0; i < nfft; i++) {
            double xR1 = ifftX[i].getReal();
            double xRi = ifftX[i].getImaginary();

            double yR1 = ifftY[i].getReal();
            double yRi = ifftY[i].getImaginary();

            double zR1 = ifftZ[i].getReal();
            double zRi = ifftZ[i].getImaginary();

            // ifft 谱数据
            double magX = Math.sqrt((xR1 * xR1 + xRi * xRi));
            double magY = Math.sqrt((yR1 * yR1 + yRi * yRi));
            double magZ = Math.sqrt((zR1 * zR1 + zRi * zRi));

            one_x[i] = magX;
            one_y[i] = magY;
            one_z[i] = magZ;

        }

        // Removing the envelope's mean over all nfft points makes bin 0 of the next transform
        // zero, up to rounding.
        double meanX = 0.0;
        double meanY = 0.0;
        double meanZ = 0.0;
        for (int i = 0; i < nfft; i++) {
            meanX = meanX + one_x[i];
            meanY = meanY + one_y[i];
            meanZ = meanZ + one_z[i];
        }
        meanX /= nfft;
        meanY /= nfft;
        meanZ /= nfft;


        for (int i = 0; i < nfft; i++) {
            one_x[i] -= meanX;
            one_y[i] -= meanY;
            one_z[i] -= meanZ;
        }


        FastFourierTransformer fft3 = new FastFourierTransformer(DftNormalization.STANDARD);



        Complex[] one_fftX = fft3.transform(one_x, TransformType.FORWARD);
        Complex[] one_fftY = fft3.transform(one_y, TransformType.FORWARD);
        Complex[] one_fftZ = fft3.transform(one_z, TransformType.FORWARD);

        double[] fre_X = new double[nfft];
        double[] fre_Y = new double[nfft];
        double[] fre_Z = new double[nfft];

        for (int i = 0; i < nfft; i++) {

            // 取实部和虚部求模
            double xR1 = one_fftX[i].getReal();
            double xRi = one_fftX[i].getImaginary();

            double yR1 = one_fftY[i].getReal();
            double yRi = one_fftY[i].getImaginary();

            double zR1 = one_fftZ[i].getReal();
            double zRi = one_fftZ[i].getImaginary();

            // 频谱数据
            double magX = Math.sqrt((xR1 * xR1 + xRi * xRi)) / nfft;
            double magY = Math.sqrt((yR1 * yR1 + yRi * yRi)) / nfft;
            double magZ = Math.sqrt((zR1 * zR1 + zRi * zRi)) / nfft;

            fre_X[i] = magX;
            fre_Y[i] = magY;
            fre_Z[i] = magZ;
        }

        // 取单边谱 ，并将各方向放大10000倍
        int a = nfft / 2;

        double spec_x, spec_y, spec_z;

        for (int i = 0; i < a; i++) {
            spec_x = fre_X[i];
            spec_y = fre_Y[i];
            spec_z = fre_Z[i];

            // 将频谱数据转换为幅值
            WavePoint envelope = new WavePoint();

            envelope.setN(i);
            // Each bin is divided by the integer dataLen/2, doubled and multiplied by 10000 before
            // the float cast. With dataLen 1600, a bin of 0.001 becomes 0.001/800*2*10000 = 0.025.
            // A dataLen of 1 makes the divisor 0, and the values become infinite or NaN.
            envelope.setX((float) ((spec_x / (dataLen / 2) * 2 * 10000)));
            envelope.setY((float) ((spec_y / (dataLen / 2) * 2 * 10000)));
            envelope.setZ((float) ((spec_z / (dataLen / 2) * 2 * 10000)));
            envelopeSpectrum.add(envelope);
        }

        return envelopeSpectrum;
    }

    // 滤波窗口点数（窗口阶数加一）
    private static int windowSize(int wind) {
        // Gives the tap count order+1, the same length hammingA uses; af_all, the win arrays and
        // the convolution loops all size from it.
        return wind + 1;
    }
}
