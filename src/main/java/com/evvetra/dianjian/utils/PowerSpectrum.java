/*
 * Computes a one-sided power spectrum for each of the x, y and z axes of a sample list. Each axis
 * has its mean removed, is multiplied by StringUtil.hanning weights, is zero-padded to N points
 * and is transformed with Commons Math's FFT. The squared magnitudes of the first N/2 bins are
 * scaled and returned as WavePoint entries indexed by bin.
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

public class PowerSpectrum {


    /**
     * @param samples   原始的点集合
     * @param fftSize   FFT 长度，小于点数时取大于点数的 2 的幂
     * @return 各轴的功率谱
     */
    public static List<WavePoint> getPowerS(List<WavePoint> samples, String sensorType, int sampling, int fftSize) {

        int i;
        int size = samples.size();

        int n0 = size;

        // Addition binds tighter than the shift, so this is 1 << (floor(log2(size)) + 1). For 1000
        // samples, floor(log2) is 9 and N is 1024.
        int N = 1 << (int) (Math.log(size) / Math.log(2)) + 1;
        // An fftSize at or above size is used as given. FastFourierTransformer rejects lengths that
        // are not powers of two.
        if (fftSize < size) {
            N = 1 << (int) (Math.log(size) / Math.log(2)) + 1;
        } else {
            N = fftSize;
        }

        if (sensorType != null) {
            sensorType.equals("VB21");
        }
        double xAverage = 0;
        double yAverage = 0;
        double zAverage = 0;
        double[] xc = new double[n0];
        double[] yc = new double[n0];
        double[] zc = new double[n0];
        for (int ii = 0; ii < samples.size(); ii++) {
            xAverage += samples.get(ii).getX();
            yAverage += samples.get(ii).getY();
            zAverage += samples.get(ii).getZ();
        }
        // Dividing by n0 gives each axis's mean; subtracting it below removes the constant offset,
        // so bin 0 holds little power.
        xAverage = xAverage / n0;
        yAverage = yAverage / n0;
        zAverage = zAverage / n0;
        for (int ii = 0; ii < samples.size(); ii++) {
            xc[ii] = samples.get(ii).getX() - xAverage;
            yc[ii] = samples.get(ii).getY() - yAverage;
            zc[ii] = samples.get(ii).getZ() - zAverage;
        }
        double xr[] = new double[N];
        double yr[] = new double[N];
        double zr[] = new double[N];
        // One weight per sample, applied before padding so the padded tail stays zero.
        double[] win = StringUtil.hanning(n0);
        for (i = 0; i < n0; i++) {
            double vv = win[i];
            xr[i] = xc[i];
            xr[i] *= vv;
            yr[i] = yc[i];
            yr[i] *= vv;
            zr[i] = zc[i];
            zr[i] *= vv;
        }
        for (i = n0; i < N; i++) { //后补N-n0个0

            xr[i] = 0;
            yr[i] = 0;
            zr[i] = 0;
        }

        // STANDARD normalization applies no scaling on the forward transform, so magnitudes grow
        // with the input length.
        FastFourierTransformer fft = new FastFourierTransformer(DftNormalization.STANDARD);
        Complex[] xc1 = fft.transform(xr, TransformType.FORWARD);
        Complex[] yc1 = fft.transform(yr, TransformType.FORWARD);
        Complex[] zc1 = fft.transform(zr, TransformType.FORWARD);

        List< WavePoint> points = new ArrayList<>();
        // Only the first half is kept, since real input gives a mirrored second half.
        for (i = 0; i < N / 2; i++) {
            WavePoint wavePoint = new WavePoint();
            double xn = xc1[i].getReal() * xc1[i].getReal() + xc1[i].getImaginary() * xc1[i].getImaginary();
            double yn = yc1[i].getReal() * yc1[i].getReal() + yc1[i].getImaginary() * yc1[i].getImaginary();
            double zn = zc1[i].getReal() * zc1[i].getReal() + zc1[i].getImaginary() * zc1[i].getImaginary();
            wavePoint.setN(i);
            // Power is |X|^2 divided by n0 / 2 using integer division, then doubled; with 1000
            // samples that is |X|^2 / 500 * 2. The multiply and divide by 100000 around the float
            // cast keep the value at float precision.
            wavePoint.setX((float) (xn / (n0 / 2) * 2 * 100000) / 100000);
            wavePoint.setY((float) (yn / (n0 / 2) * 2 * 100000) / 100000);
            wavePoint.setZ((float) (zn / (n0 / 2) * 2 * 100000) / 100000);

            points.add(wavePoint);
        }
        return points;
    }
}
