/*
 * Converts a three-axis waveform into a scaled time series through the frequency domain. Each axis
 * is mean-removed, windowed by StringUtil.hanning, zero-padded and transformed forward. Every bin
 * is then divided by its squared angular frequency with real and imaginary parts exchanged, bins
 * outside the band set by passHz are zeroed, the lower half is mirrored as conjugates into the
 * upper half, and an inverse transform returns to the time domain. The first sampleSize values of
 * that result are centred, multiplied by 1000000, rounded and returned as WavePoints indexed from
 * 0.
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

public class AxisUtils {
    public static List<WavePoint> getAxis(List<WavePoint> sourceList,
                                          String sensorType,
                                          int sampleRate, int minFFTSize, double passHz) {
        int sampleSize = sourceList.size();
        // Same length rule as the amplitude spectrum: minFFTSize unless sampleSize exceeds it,
        // otherwise the next power of two above sampleSize, for example 1024 for 1000 samples.
        int fftSize = minFFTSize;
        if (minFFTSize < sampleSize) {
            int power = (int) (Math.log(sampleSize) / Math.log(2)) + 1;
            fftSize = (int) (Math.pow(2, power));

        }
        int realSampleRate = sampleRate;
        // Sensors of type VB21 always use 4000 Hz for the bin spacing, whatever sampleRate says.
        if (sensorType != null && sensorType.equals("VB21")) {
            realSampleRate = 4000;
        }

        double[] originX = new double[sampleSize];
        double[] originY = new double[sampleSize];
        double[] originZ = new double[sampleSize];
        double totalX = 0, totalY = 0, totalZ = 0;
        for (WavePoint point : sourceList) {
            totalX += point.getX();
            totalY += point.getY();
            totalZ += point.getZ();
        }
        // An empty list makes these means NaN.
        double averageOfX = totalX / sampleSize;
        double averageOfY = totalY / sampleSize;
        double averageOfZ = totalZ / sampleSize;
        int index = 0;
        for (WavePoint point : sourceList) {
            originX[index] = point.getX() - averageOfX;
            originY[index] = point.getY() - averageOfY;
            originZ[index] = point.getZ() - averageOfZ;
            index++;
        }
        double[] x = new double[fftSize];
        double[] y = new double[fftSize];
        double[] z = new double[fftSize];
        // Weights only the sampleSize real samples; the padded tail stays zero.
        double[] windowsX = StringUtil.hanning(sampleSize);
        for (int i = 0; i < sampleSize; i++) {
            x[i] = originX[i] * windowsX[i];
            y[i] = originY[i] * windowsX[i];
            z[i] = originZ[i] * windowsX[i];
        }
        for (int i = sampleSize; i < fftSize; i++) {
            x[i] = 0.0;
            y[i] = 0.0;
            z[i] = 0.0;
        }
        // f0 is the bin spacing in Hz and w0 its angular step: realSampleRate 4000 and fftSize
        // 4096 give f0 = 0.9765625 Hz.
        double f0 = realSampleRate / (double) fftSize;
        double w0 = 2 * Math.PI * f0;
        // The index comes from passHz / f0 + 1.5, truncated: passHz 10 gives 10.24 + 1.5 = 11.74,
        // so iStart is 11.
        int iStart = (int) (passHz / f0 + 1.5);

        //计算x、y、z轴的复数解
        FastFourierTransformer fastFourierTransformer = new FastFourierTransformer(DftNormalization.STANDARD);
        // STANDARD normalization leaves the forward transforms unscaled.
        Complex[] complexX = fastFourierTransformer.transform(x, TransformType.FORWARD);
        Complex[] complexY = fastFourierTransformer.transform(y, TransformType.FORWARD);
        Complex[] complexZ = fastFourierTransformer.transform(z, TransformType.FORWARD);


        double[] abs_x = new double[fftSize];
        double[] abs_y = new double[fftSize];
        double[] abs_z = new double[fftSize];
        abs_x[0] = 0.0;
        abs_y[0] = 0.0;
        abs_z[0] = 0.0;
        Double[] Hp_w = new Double[2];
        // Bins below fftSize/2 get angular frequency i * w0.
        for (int i = 0; i < fftSize; i++) {
            if (i <= fftSize / 2 - 1) {
                Hp_w[0] = 0.0;
                Hp_w[1] = i * w0;
            } else {
                Hp_w[0] = 0.0;
                // Because 0.5 * realSampleRate - f0 equals (fftSize/2 - 1) * f0, the upper bins
                // start at -(fftSize/2 - 1) * w0 at i = fftSize/2 and rise by w0 per bin, reaching
                // 0 at i = fftSize - 1; the squaring below drops the sign.
                Hp_w[1] = (0.5 * realSampleRate - f0) * (-2 * Math.PI) + (i - fftSize / 2.0) * w0;
            }
            // squared angular frequency
            Hp_w[1] = Hp_w[1] * Hp_w[1];
            // Bin 0 has zero angular frequency, so its quotients are infinite or NaN; it is always
            // zeroed below.
            complexX[i] = new Complex(complexX[i].getImaginary() / Hp_w[1], complexX[i].getReal() / Hp_w[1]);
            complexY[i] = new Complex(complexY[i].getImaginary() / Hp_w[1], complexY[i].getReal() / Hp_w[1]);
            complexZ[i] = new Complex(complexZ[i].getImaginary() / Hp_w[1], complexZ[i].getReal() / Hp_w[1]);
            // Zeroes bin 0 and each bin below iStart - 1, which is bins 0 to 9 when iStart is 11.
            if (i == 0 || i < iStart - 1) {
                complexX[i] = new Complex(0.0, 0.0);
                complexY[i] = new Complex(0.0, 0.0);
                complexZ[i] = new Complex(0.0, 0.0);
            }
            // Zeroes the run from iStart to fftSize - iStart - 1, which contains bin fftSize/2
            // whenever iStart <= fftSize/2.
            if (i >= iStart && i < fftSize - iStart) {
                complexX[i] = new Complex(0.0, 0.0);
                complexY[i] = new Complex(0.0, 0.0);
                complexZ[i] = new Complex(0.0, 0.0);
            }
            // Zeroes the bins above fftSize - iStart, which is 4086 to 4095 for fftSize 4096 and
            // iStart 11.
            if (i > fftSize - iStart) {
                complexX[i] = new Complex(0.0, 0.0);
                complexY[i] = new Complex(0.0, 0.0);
                complexZ[i] = new Complex(0.0, 0.0);
            }
            abs_x[i] = complexX[i].abs() * 1000.0 / (sampleSize / 2) * 2;
            abs_y[i] = complexY[i].abs() * 1000.0 / (sampleSize / 2) * 2;
            abs_z[i] = complexZ[i].abs() * 1000.0 / (sampleSize / 2) * 2;
        }
        // Rewrites indices fftSize/2 + 1 to fftSize - 1 as conjugates of bins fftSize/2 - 1 down
        // to 1. This replaces whatever the loop above left there, including the infinite or NaN
        // quotient at fftSize - 1 where the angular frequency was 0, and the conjugate symmetry
        // lets only the real parts be read below.
        for (int i = 1; i < fftSize / 2; i++) {
            complexX[fftSize - i] = new Complex(complexX[i].getReal(), -complexX[i].getImaginary());
            complexY[fftSize - i] = new Complex(complexY[i].getReal(), -complexY[i].getImaginary());
            complexZ[fftSize - i] = new Complex(complexZ[i].getReal(), -complexZ[i].getImaginary());
        }
        FastFourierTransformer fastFourierTransformer1 = new FastFourierTransformer(DftNormalization.STANDARD);
        // STANDARD normalization divides the inverse transform by fftSize.
        Complex[] complexX1 = fastFourierTransformer1.transform(complexX, TransformType.INVERSE);
        Complex[] complexY1 = fastFourierTransformer1.transform(complexY, TransformType.INVERSE);
        Complex[] complexZ1 = fastFourierTransformer1.transform(complexZ, TransformType.INVERSE);
        double[] dataX = new double[sampleSize];
        double[] dataY = new double[sampleSize];
        double[] dataZ = new double[sampleSize];
        double sumX = 0.0; // 保存积分的值
        double sumY = 0.0;
        double sumZ = 0.0;
        // For every i after 0 the value is read from index fftSize - i of a copy of the inverse,
        // and the real parts are summed in the same pass for the mean.
        Complex[] sourceX1 = complexX1.clone();
        Complex[] sourceY1 = complexY1.clone();
        Complex[] sourceZ1 = complexZ1.clone();
        for (int i = 0; i < sampleSize; i++) {
            if (i != 0) {
                complexX1[i] = sourceX1[fftSize - i];
                complexY1[i] = sourceY1[fftSize - i];
                complexZ1[i] = sourceZ1[fftSize - i];
            }
            sumX += complexX1[i].getReal();
            sumY += complexY1[i].getReal();
            sumZ += complexZ1[i].getReal();
        }
        // The mean covers only the first sampleSize values; the rest of the inverse, which comes
        // from the zero padding, is never read.
        double meanX = sumX / sampleSize;
        double meanY = sumY / sampleSize;
        double meanZ = sumZ / sampleSize;

        double[] windowsMaxVelcitiyX = StringUtil.hanning(sampleSize);
        for (int i = 0; i < sampleSize; i++) {
            dataX[i] = (complexX1[i].getReal() - meanX) * 1000000;
            dataY[i] = (complexY1[i].getReal() - meanY) * 1000000;
            dataZ[i] = (complexZ1[i].getReal() - meanZ) * 1000000;
        }
        List<WavePoint> axisList = new ArrayList<>();
        for (int i = 0; i < sampleSize; i++) {
            WavePoint point = new WavePoint();
            point.setN(i);
            // Rounds to five decimals: 1.234567 becomes Math.round(123456.7) = 123457, then
            // 1.23457 as a float.
            point.setX(Math.round(dataX[i] * 100000) / 100000F);
            point.setY(Math.round(dataY[i] * 100000) / 100000F);
            point.setZ(Math.round(dataZ[i] * 100000) / 100000F);
            axisList.add(point);
        }
        return axisList;
    }
}
