/*
 * Computes a one-sided amplitude spectrum for the x, y and z axes of a sampled waveform. Each axis
 * is mean-removed, multiplied by the weights from StringUtil.hanning, zero-padded to a
 * power-of-two length and sent through a forward FFT. The scaled magnitudes of the lower half of
 * the bins come back as WavePoints whose n is the bin index.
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

public class AmplitudeSpectrum {
    public static List<WavePoint> getAmplitudeS(List<WavePoint> sourceList,
                                                String sensorType,
                                                int sampleRate,
                                                int minFFTSize) {
        int sampleSize = sourceList.size();
        // The length stays minFFTSize unless the samples do not fit; then it is the next power of
        // two above sampleSize, so 1000 samples give floor(log2 1000) + 1 = 10 and 1024 points.
        // FastFourierTransformer rejects lengths that are not powers of two.
        int fftSize = minFFTSize;
        if (minFFTSize < sampleSize) {
            int power = (int) (Math.log(sampleSize) / Math.log(2)) + 1;
            fftSize = (int) (Math.pow(2, power));
        }
        int realSampleRate = sampleRate;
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
        // An empty list makes these 0/0, which is NaN.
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
        // Only the real samples are weighted; indices sampleSize to fftSize - 1 remain zero
        // padding.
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
        // STANDARD normalization leaves the forward transform unscaled, so the magnitudes are
        // scaled by hand below.
        FastFourierTransformer transformer = new FastFourierTransformer(DftNormalization.STANDARD);
        Complex[] complexX = transformer.transform(x, TransformType.FORWARD);
        Complex[] complexY = transformer.transform(y, TransformType.FORWARD);
        Complex[] complexZ = transformer.transform(z, TransformType.FORWARD);
        List<WavePoint> list = new ArrayList<>();
        // For real input the upper bins are complex conjugates of the lower ones, so only bins 0
        // to fftSize/2 - 1 are kept.
        for (int i = 0; i < fftSize / 2; i++) {
            WavePoint point = new WavePoint();
            //squared real part
            double realComplexX = complexX[i].getReal() * complexX[i].getReal();
            //squared imaginary part
            double imaginaryComplexX = complexX[i].getImaginary() * complexX[i].getImaginary();
            //squared real part
            double realComplexY = complexY[i].getReal() * complexY[i].getReal();
            //squared imaginary part
            double imagininaryComplexY = complexY[i].getImaginary() * complexY[i].getImaginary();
            //squared real part
            double realComplexZ = complexZ[i].getReal() * complexZ[i].getReal();
            //squared imaginary part
            double imagininaryComplexZ = complexZ[i].getImaginary() * complexZ[i].getImaginary();

            point.setN(i);
            // The magnitude is divided by sampleSize/2, an integer division, and then doubled:
            // with 1000 samples a magnitude of 250 gives 250 / 500 * 2 = 1.0. Fewer than two
            // samples make the divisor 0 and the result infinite or NaN.
            point.setX((float) (Math.sqrt(realComplexX + imaginaryComplexX) / (sampleSize / 2) * 2 * 100000) / 100000F);
            point.setY((float) (Math.sqrt(realComplexY + imagininaryComplexY) / (sampleSize / 2) * 2 * 100000) / 100000F);
            point.setZ((float) (Math.sqrt(realComplexZ + imagininaryComplexZ) / (sampleSize / 2) * 2 * 100000) / 100000F);
            list.add(point);
        }
        return list;
    }
}
