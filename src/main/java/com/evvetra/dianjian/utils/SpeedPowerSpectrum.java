/*
 * Builds a per-axis amplitude or power spectrum from a three-axis waveform in several steps. It
 * removes each axis's mean, applies a Hanning window and zero-pads to FFTNum points. It then
 * integrates in the frequency domain by dividing each bin by its angular frequency and clears the
 * bins outside fmin–fmax. Next it inverse-transforms, time-reverses and de-means the result, and
 * removes the window in the middle of the record. A final forward FFT gives the first FFTNum/2
 * bins. The x, y and z axes go through identical, independent steps.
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
 * @ClassName: SpeedPowerSpectrum
 * @Description: fft变化得到速度和功率频谱
 */

public class SpeedPowerSpectrum {

    /**
     * @param wp         波形数据
     * @param sensorType 传感器型号
     * @param type       false:速度频谱 true:功率频谱
     * @param SampFreq   采样频率
     * @param FFTNum     FFT点数
     * @param fmin       频域滤波下截止频率 Hz
     * @param fmax       频域滤波上截止频率 Hz
     * @return 频谱数据
     */
    public static List<WavePoint> getSpeedPowerS(List<WavePoint> wp, String sensorType, boolean type, int SampFreq, int FFTNum, double fmin, double fmax) {

        int length = wp.size();//采样点数
        if (FFTNum < length) {
            // Raises FFTNum to the power of two just above the sample count; for example, length
            // 1000 gives log2 ≈ 9.97, so the int is 9 and the shift is 1 << 10 = 1024. A caller's
            // FFTNum that is at least length is kept unchanged, and it must be a power of two,
            // because the FastFourierTransformer rejects other lengths.
            FFTNum = 1 << ((int) (Math.log(length) / Math.log(2)) + 1);

        }

        if (sensorType != null && sensorType.equals("VB21")) {
            // The match is exact and case-sensitive, so only "VB21" overrides the caller's rate
            // with 4000 Hz.
            SampFreq = 4000;
        }

        double[] centredX = new double[length];
        double[] centredY = new double[length];
        double[] centredZ = new double[length];

        double sumX = 0d;
        double sumY = 0d;
        double sumZ = 0d;
        for (WavePoint wavePoint : wp) {
            sumX += wavePoint.getX();
            sumY += wavePoint.getY();
            sumZ += wavePoint.getZ();

        }
        double meanX = sumX / length;
        double meanY = sumY / length;
        double meanZ = sumZ / length;

        int i = 0;
        for (WavePoint wavePoint : wp) {
            centredX[i] = wavePoint.getX() - meanX;
            centredY[i] = wavePoint.getY() - meanY;
            centredZ[i] = wavePoint.getZ() - meanZ;
            i++;

        }
        //0 补位
        double[] signalx = new double[FFTNum];
        double[] signaly = new double[FFTNum];
        double[] signalz = new double[FFTNum];


        // The window covers only the real samples, so the padded tail stays zero.
        double[] windowArray = StringUtil.hanning(length);

        for (int k = 0; k < length; k++) {
            signalx[k] = (centredX[k]) * windowArray[k];
            signaly[k] = (centredY[k]) * windowArray[k];
            signalz[k] = (centredZ[k]) * windowArray[k];

        }

        for (int k = length; k < FFTNum; k++) {
            signalx[k] = 0d;
            signaly[k] = 0d;
            signalz[k] = 0d;

        }


        //计算频谱分辨率(单位为Hz)

        double fs = SampFreq;
        // The bin spacing is df; for example, 4000 Hz over 1024 points gives 3.90625 Hz per bin. s
        // is the same step in rad/s.
        double df = (SampFreq / (double) FFTNum);//频谱分辨率
        //角频率分辨率
        double s = df * 2.0 * Math.PI;
        double freqmin = fmin;
        double freqmax = fmax;

        //计算转频谱截止点（转化过后数据中只有数组索引0-N的）
        int f1 = (int) (freqmin / df + 1.5);
        // Cut-off frequencies become bin indices with +1.5 and truncation; for example, with df
        // 3.90625, fmin 10 Hz gives 2.56+1.5 → 4 and fmax 1000 Hz gives 256+1.5 → 257.
        int f2 = (int) (freqmax / df + 1.5);

        // STANDARD normalisation leaves the forward transform unscaled and divides the inverse by
        // FFTNum.
        FastFourierTransformer fft = new FastFourierTransformer(DftNormalization.STANDARD);

        // 对补零后的信号进行fft
        Complex[] complx = fft.transform(signalx, TransformType.FORWARD);

        Complex[] complz = fft.transform(signalz, TransformType.FORWARD);
        Complex[] comply = fft.transform(signaly, TransformType.FORWARD);

        double[] hh = new double[FFTNum];
        double[] hhy = new double[FFTNum];
        double[] hhz = new double[FFTNum];

        //直流
        hh[0] = 0d;
        hhy[0] = 0d;
        hhz[0] = 0d;


        Complex[] out1 = new Complex[FFTNum];
        Complex[] out1y = new Complex[FFTNum];
        Complex[] out1z = new Complex[FFTNum];

        Complex[] frequencyX = new Complex[FFTNum];
        Complex[] frequencyY = new Complex[FFTNum];
        Complex[] frequencyZ = new Complex[FFTNum];

        // 频域积分（除以角频率）
        for (int n = 0; n < FFTNum; n++) {
            Double[] w11;

            // Bins below FFTNum/2 are positive frequencies; the rest take a negative angular
            // frequency. Bin 0 has zero frequency, so its quotient is Inf or NaN; the low cut-off
            // below always clears it.
            if (n <= (FFTNum / 2 - 1)) {
                w11 = new Double[2];
                w11[0] = 0.0;
                w11[1] = n * s;
            } else {
                w11 = new Double[2];
                w11[0] = 0.0;
                // This works out to s·(n − FFTNum + 1); for example, with FFTNum 1024, bin 512
                // gets −511·s. Of this half, only bin FFTNum/2 survives, because the conjugate
                // copy below overwrites the rest.
                w11[1] = (-2.0) * (Math.PI) * (0.5 * fs - df) + (s) * (n - FFTNum / 2.0);

            }
            hh[n] = complx[n].getReal() / w11[1];

            // Each bin becomes (−Re/ω, Im/ω): the real part is negated and both parts are divided
            // by the angular frequency in w11[1].
            hh[n] = -hh[n];
            double imaginaryPos = complx[n].getImaginary() / w11[1];

            out1[n] = new Complex(hh[n], imaginaryPos);

            hhy[n] = comply[n].getReal() / w11[1];

            hhy[n] = -hhy[n];
            double imaginaryPosy = comply[n].getImaginary() / w11[1];

            out1y[n] = new Complex(hhy[n], imaginaryPosy);

            hhz[n] = complz[n].getReal() / w11[1];

            hhz[n] = -hhz[n];
            double imaginaryPosz = complz[n].getImaginary() / w11[1];

            out1z[n] = new Complex(hhz[n], imaginaryPosz);


            frequencyX[n] = out1[n];
            frequencyY[n] = out1y[n];
            frequencyZ[n] = out1z[n];


            //下截止
            if (n == 0 || n < f1 - 1) {


                // This clears bin 0 and bins below f1−1; for example, f1=4 clears bins 0–2.
                frequencyX[n] = new Complex(0, 0);
                frequencyY[n] = new Complex(0, 0);
                frequencyZ[n] = new Complex(0, 0);
            }
            //上截止
            if (n > f2 && n < (FFTNum - f2)) {

                // This clears the band above f2 and its mirror; for example, with f2=257 and
                // FFTNum 1024, bins 258–766 are cleared.
                frequencyX[n] = new Complex(0, 0);
                frequencyY[n] = new Complex(0, 0);
                frequencyZ[n] = new Complex(0, 0);
            }
            if (n > FFTNum - f1) {


                // This clears the negative-frequency mirror of the low cut; for example, f1=4
                // clears bins 1021–1023.
                frequencyX[n] = new Complex(0, 0);
                frequencyY[n] = new Complex(0, 0);
                frequencyZ[n] = new Complex(0, 0);
            }
            hh[n] = ((frequencyX[n].abs()) * 1000) / (length / 2) * 2.0d;
            hhy[n] = ((frequencyY[n].abs()) * 1000) / (length / 2) * 2.0d;
            hhz[n] = ((frequencyZ[n].abs()) * 1000) / (length / 2) * 2.0d;


        }


        //复数共轭
        for (int i1 = 1; i1 < FFTNum / 2; i1++) {
            // Overwrites bins FFTNum−1 down to FFTNum/2+1 with the conjugates of bins 1 to
            // FFTNum/2−1, which makes the spectrum conjugate-symmetric so the inverse transform
            // comes out essentially real.
            frequencyX[(FFTNum - i1)] = new Complex(frequencyX[i1].getReal(), -frequencyX[i1].getImaginary());
            frequencyY[(FFTNum - i1)] = new Complex(frequencyY[i1].getReal(), -frequencyY[i1].getImaginary());
            frequencyZ[(FFTNum - i1)] = new Complex(frequencyZ[i1].getReal(), -frequencyZ[i1].getImaginary());

        }


        //逆变换

        FastFourierTransformer fft2 = new FastFourierTransformer(DftNormalization.STANDARD);

        Complex[] inverseX = fft2.transform(frequencyX, TransformType.INVERSE);
        Complex[] inverseY = fft2.transform(frequencyY, TransformType.INVERSE);
        Complex[] inverseZ = fft2.transform(frequencyZ, TransformType.INVERSE);

        double[] bufferRet = new double[FFTNum];
        double[] bufferReY = new double[FFTNum];
        double[] bufferReZ = new double[FFTNum];

        double aveX = 0.0d;
        double aveY = 0.0d;
        double aveZ = 0.0d;
        // The copies are needed because the loop below writes inverse[j] while reading index
        // FFTNum−j. Once j passes FFTNum/2, FFTNum−j would otherwise point at a slot that has
        // already been overwritten.
        Complex[] copyX = inverseX.clone();
        Complex[] copyY = inverseY.clone();
        Complex[] copyZ = inverseZ.clone();
        for (int j = 0; j < length; j++) {
            if (j != 0) {
                // Time-reverses the signal so that sample j takes index FFTNum−j; for example,
                // with 1024 points j=1 reads 1023. Index 0 keeps its own value.
                inverseX[j] = copyX[(FFTNum - j)];
                inverseY[j] = copyY[(FFTNum - j)];
                inverseZ[j] = copyZ[(FFTNum - j)];
            }
            //计算平均数
            aveX = aveX + inverseX[j].getReal();
            aveY = aveY + inverseY[j].getReal();
            aveZ = aveZ + inverseZ[j].getReal();
        }
        // The mean is taken over the first length samples only, and it is subtracted from each
        // sample below.
        aveX = aveX / length;
        aveY = aveY / length;
        aveZ = aveZ / length;
        int k = 0;


        double[] window = StringUtil.hanning(length);//汉宁窗

        for (k = 0; k < length; k++) {

            // Only samples from length/10 to length*9/10 are divided by the window, for example
            // 100–900 when length is 1000. A Hanning window is small near its ends, so dividing
            // there would magnify noise.
            if (k >= length / 10 && k <= length * 9 / 10) {
                bufferRet[k] = (inverseX[k].getReal() - aveX) / window[k] * 1000d;
                bufferReY[k] = (inverseY[k].getReal() - aveY) / window[k] * 1000d;
                bufferReZ[k] = (inverseZ[k].getReal() - aveZ) / window[k] * 1000d;

            } else {
                bufferRet[k] = (inverseX[k].getReal() - aveX) * 1000d;
                bufferReY[k] = (inverseY[k].getReal() - aveY) * 1000d;
                bufferReZ[k] = (inverseZ[k].getReal() - aveZ) * 1000d;
            }


        }

        // Re-pads to FFTNum so that the final transform sees the same zero tail as the first one.
        for (int k2 = length; k2 < FFTNum; k2++) {
            bufferRet[k2] = 0d;
            bufferReY[k2] = 0d;
            bufferReZ[k2] = 0d;


        }

        FastFourierTransformer fft3 = new FastFourierTransformer(DftNormalization.STANDARD);

        Complex[] out3 = fft3.transform(bufferRet, TransformType.FORWARD);

        Complex[] out3y = fft3.transform(bufferReY, TransformType.FORWARD);
        Complex[] out3z = fft3.transform(bufferReZ, TransformType.FORWARD);


        List<WavePoint> wavePoints = new ArrayList<>();
        // Only bins 0 to FFTNum/2−1 are returned, because the upper half mirrors them. N holds the
        // bin index, and its frequency is N·df.
        for (int k1 = 0; k1 < FFTNum / 2; k1++) {
            //幅值
            WavePoint wavePoint = new WavePoint();

            double Real = out3[k1].getReal() * out3[k1].getReal();
            double imag = out3[k1].getImaginary() * out3[k1].getImaginary();
            double Realy = out3y[k1].getReal() * out3y[k1].getReal();
            double imagy = out3y[k1].getImaginary() * out3y[k1].getImaginary();
            double Realz = out3z[k1].getReal() * out3z[k1].getReal();
            double imagz = out3z[k1].getImaginary() * out3z[k1].getImaginary();
            double result = Real + imag;
            double result1 = Realy + imagy;
            double result2 = Realz + imagz;
            if (!type) {
                //速度谱

                wavePoint.setN(k1);
                // Amplitude is |X|·2/(length/2), scaled like the other values. length/2 is integer
                // division, so a length of 1001 divides by 500.
                wavePoint.setX((float) ((Math.sqrt(result) / (length / 2) * 2.0) * 100000) / 100000.0f);
                wavePoint.setY((float) ((Math.sqrt(result1) / (length / 2) * 2.0) * 100000) / 100000.0f);
                wavePoint.setZ((float) ((Math.sqrt(result2) / (length / 2) * 2.0) * 100000) / 100000.0f);
                wavePoints.add(wavePoint);
            } else {
                //功率谱

                wavePoint.setN(k1);

                // Power uses |X|² with the same 2/(length/2) factor, and that factor is not
                // squared.
                wavePoint.setX((float) ((result / (length / 2) * 2.0) * 100000) / 100000.0f);
                wavePoint.setY((float) ((result1 / (length / 2) * 2.0) * 100000) / 100000.0f);
                wavePoint.setZ((float) ((result2 / (length / 2) * 2.0) * 100000) / 100000.0f);
                wavePoints.add(wavePoint);

            }

        }


        return wavePoints;

    }


}
