/*
 * Band-pass filters each axis of a three-axis waveform with a symmetric FIR filter of filterOrder
 * + 1 taps built inside the method. The taps are ideal band-pass coefficients for f1 to f2 Hz,
 * formed as differences of sinc terms at the band edges, mirrored about the filter centre,
 * multiplied by a Hamming window and scaled to unit gain at the pass-band centre. Each
 * mean-removed axis is convolved with these taps, and the result is shifted by half the filter
 * length so the sampleSize output points line up with the input.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.WavePoint;

import java.util.ArrayList;
import java.util.List;

public class BandpassFiltering {
    public static List<WavePoint> getBandpass(List<WavePoint> sourceList,
                                              int minFFTSize,
                                              int sampleRate,
                                              String sensorType,
                                              int filterOrder,
                                              double f1,
                                              double f2) {

        int sampleSize = sourceList.size();
        if (minFFTSize < sampleSize) {
            int power = (int) (Math.log(sampleSize) / Math.log(2)) + 1;
        }
        int realSampleRate = sampleRate;
        // VB21 sensors get 4000 Hz, which sets the Nyquist frequency that f1 and f2 are divided
        // by.
        if (sensorType != null && sensorType.equals("VB21")) {
            realSampleRate = 4000;
        }
        int nyquist = realSampleRate / 2;
        int n = filterOrder;
        // At 4000 Hz, f1 10 and f2 1000 give wn1 0.005 and wn2 0.5. The design needs 0 < f1 < f2 <
        // nyquist, because a band of zero width makes the slope M below 0/0, and that NaN reaches
        // every tap.
        double wn1 = f1 / nyquist;    // 待滤波的波形频率
        double wn2 = f2 / nyquist;
        // Band edges as pairs (0, wn1), (wn1, wn2), (wn2, 1): stop, pass, stop.
        double[] Fp = new double[6];
        for (int i = 0; i < 6; i++) {
            if (i < 1)
                Fp[i] = 0;
            else if (i >= 1 && i <= 2)
                Fp[i] = wn1;
            else if (i >= 3 && i <= 4)
                Fp[i] = wn2;
            else if (i > 4)
                Fp[i] = 1;
        }
        double[] Me = new double[6];
        for (int i = 0; i < 6; i++) {
            Me[i] = i % 2;
        }
        // Maps Me = 0,1,0,1,0,1 to me = 0,0,1,1,0,0, the desired amplitude at each edge.
        double[] me = new double[6];
        int k = -1;
        for (int i = 0; i < 6; i++) {
            if (i % 2 != 0) {
                k += 1;
                me[i] = Me[k];
            } else if (i % 2 == 0) {
                me[i] = Me[k + 1];
            }
        }
        // Hamming window
        double[] windows = new double[n + 1];
        // There are n + 1 weights over divisor n, so both ends are 0.08; filterOrder 0 gives 0/0,
        // which is NaN.
        for (int i = 0; i < n + 1; i++) {
            windows[i] = 0.54 - 0.46 * Math.cos(2 * Math.PI * i / n);
        }

        double[] Weight = new double[6];
        for (int i = 0; i < 6; i++) {
            Weight[i] = 1;
        }
        double[] Df = new double[6];
        for (int i = 0; i < 6; i++) {
            Df[i] = Fp[i] / 2;
        }
        double[] DF = new double[6];
        for (int i = 0; i < (6 - 1); i++) {
            DF[i] = Df[i + 1] - Df[i];
        }
        double[] DF2 = new double[5];
        for (int i = 0; i < 5; i++) {
            DF2[i] = DF[i];
        }
        double[] dif = new double[6];
        for (int i = 0; i < 6; i++) {
            dif[i] = Weight[i] - Weight[1];
        }
        int m = n / 2;
        int c = n % 2;
        if (c != 0) {
            c = 1;
        }
        //fracFreq
        double[] f = new double[m + 1];
        if (c == 1) {
            for (int i = 0; i < m + 1; i++) {
                f[i] = (i + 0.5);
            }
        } else {
            for (int i = 0; i < m + 1; i++) {
                f[i] = (i);
            }
        }

        // nn holds tap offsets from the centre: 1 to m for even order (filterOrder 100 gives
        // 1..50, and the centre tap comes from w), and 0.5 to m + 0.5 for odd order.
        double[] nn;
        if (c == 0) {
            nn = new double[m];
            for (int i = 0; i < m; i++) {
                nn[i] = f[i + 1];
            }
        } else {
            nn = new double[m + 1];
            for (int i = 0; i < m + 1; i++) {
                nn[i] = f[i];
            }
        }

        double[] wc = new double[nn.length];
        for (int i = 0; i < nn.length; i++) {
            wc[i] = 0;
        }

        int bandLength = c == 0 ? m : (n + 1) / 2;
        double[] w = new double[bandLength];
        double[] wc_vector = new double[bandLength];
        double[] argHigh = new double[bandLength];
        double[] sincHigh = new double[bandLength];
        double[] argLow = new double[bandLength];
        double[] sincLow = new double[bandLength];
        double[] termHigh = new double[bandLength];
        double[] termLow = new double[bandLength];

        double sum0 = 0;
        int band = 0;
        // One pass per band. Both edges of every band share an amplitude, so M is 0 and b is that
        // amplitude. Writing w[band] and wc[band] up to band 2 needs filterOrder >= 6 when even
        // and >= 5 when odd.
        for (int s = 0; s < 6; s += 2) {
            int s1 = s + 1;
            double M = (me[s1] - me[s]) / (Df[s1] - Df[s]);
            double b = me[s] - M * Df[s];
            double weight = Weight[s1 / 2];
            if (c == 0) {
                // Area under the desired amplitude, for even order only: it is 0 after the first
                // stop band and then (wn2 - wn1)/2, which the last stop band leaves unchanged, so
                // w[2] holds it and it becomes the centre tap.
                sum0 += ((Df[s1] - Df[s]) * b + M / 2 * (Df[s1] * Df[s1] - Df[s] * Df[s])) * (weight * weight);
                if (sum0 != 0) {
                    w[band] = sum0;
                }
            }
            wc[band] = wc[band] + M / (4 * Math.PI * Math.PI)
                    * (Math.cos(2 * Math.PI * nn[band] * Df[s1]) - Math.cos(2 * Math.PI * nn[band] * Df[s]))
                    / nn[band] * nn[band] * (weight * weight);

            // Only the pass band gives nonzero values here, wn2/2 and wn1/2.
            double kHigh = Df[s1] * (M * Df[s1] + b);
            double kLow = Df[s] * (M * Df[s] + b);
            // sinc terms of the upper and lower band edges
            for (int j = 0; j < argHigh.length; j++) {
                // An edge at 0 takes the sinc limit 1; nn never holds 0, so the other arguments
                // are nonzero.
                if (Df[s1] == 0) {
                    sincHigh[j] = 1;
                } else {
                    argHigh[j] = Df[s1] * nn[j] * 2;
                    sincHigh[j] = Math.sin(argHigh[j] * Math.PI) / (argHigh[j] * Math.PI);
                }
                termHigh[j] = sincHigh[j] * kHigh;
                if (Df[s] == 0) {
                    sincLow[j] = 1;
                } else {
                    argLow[j] = Df[s] * nn[j] * 2;
                    sincLow[j] = Math.sin(argLow[j] * Math.PI) / (argLow[j] * Math.PI);
                }
                termLow[j] = sincLow[j] * kLow;
                // After the pass band each entry is (wn2/2)·sinc(wn2·nn[j]) -
                // (wn1/2)·sinc(wn1·nn[j]) with sinc(x) = sin(πx)/(πx), which is half the ideal
                // band-pass coefficient at offset nn[j].
                wc_vector[j] = wc_vector[j] + (termHigh[j] - termLow[j]) * (weight * weight);
            }
            band++;
        }

        double[] h = new double[m + 1];
        if (c == 0) {
            for (int i = 0; i < m + 1; i++) {
                if (i == 0) {
                    h[i] = w[i + 2];
                } else {
                    h[i] = wc_vector[i - 1];
                }
            }
        } else {
            for (int i = 0; i < m + 1; i++) {
                h[i] = wc_vector[i];
            }
        }

        int hLength = h.length;
        double[] hScaled = new double[hLength];
        for (int i = 0; i < hLength; i++) {
            // Multiplying by 4 here and halving when mirrored gives a net factor of 2, which
            // yields the ideal coefficients; the even-order centre tap becomes wn2 - wn1, which is
            // 0.495 for the example edges.
            hScaled[i] = Weight[0] * Weight[0] * 4 * h[i];
        }

        // mirror the half response into a symmetric impulse response
        double h2[] = new double[n + 1];
        // Even order, filterOrder 6 (m 3): the taps come from hScaled 3,2,1,0,1,2,3, each halved,
        // with tap m as the centre. Odd order, filterOrder 5 (m 2): 2,1,0,0,1,2.
        if (c == 0) {
            int back = m;
            int front = 0;
            for (int i = 0; i < n + 1; i++) {
                if (i < (n + 1) / 2) {
                    h2[i] = hScaled[back] / 2;
                    back = back - 1;
                } else {
                    h2[i] = hScaled[front] / 2;
                    front = front + 1;
                }
            }
        } else {
            int back = hLength - 1;
            int front = 0;
            for (int i = 0; i < n + 1; i++) {
                if (i < (n + 1) / 2) {
                    h2[i] = hScaled[back] * 0.5;
                    back = back - 1;
                } else {
                    h2[i] = hScaled[front] * 0.5;
                    front = front + 1;
                }
            }
        }

        double h3[] = new double[n + 1];
        for (int i = 0; i < n + 1; i++) {
            h3[i] = h2[i] * windows[i];
        }
        // fc is the pass-band centre in Nyquist units and fc/2 the same centre in cycles per
        // sample; the sums below give the windowed filter's complex response there, at 505 Hz for
        // 10 to 1000 Hz at 4000 Hz.
        double fc = (wn1 + wn2) / 2;
        double[] hReal = new double[n + 1];
        double[] hImaginary = new double[n + 1];
        double[] hh3 = new double[n + 1];
        for (int i = 0; i < n + 1; i++) {
            double angle = i * -2 * Math.PI * (fc / 2);
            hReal[i] = Math.cos(angle) * h3[i];
            hImaginary[i] = Math.sin(angle) * h3[i];
        }
        double hhReal = 0;
        double hhImagainary = 0;
        for (int i = 0; i < n + 1; i++) {
            hhReal = hhReal + hReal[i];
            hhImagainary = hhImagainary + hImaginary[i];

        }
        // Dividing every tap by this magnitude sets the gain at the pass-band centre to 1; a
        // magnitude of 0 would make the taps infinite or NaN.
        double hhA = Math.sqrt(hhReal * hhReal + hhImagainary * hhImagainary);
        for (int i = 0; i < n + 1; i++) {
            hh3[i] = h3[i] / hhA;
        }
        double[] x = new double[sampleSize];
        double[] y = new double[sampleSize];
        double[] z = new double[sampleSize];
        double totalX = 0, totalY = 0, totalZ = 0;
        for (WavePoint point : sourceList) {
            totalX += point.getX();
            totalY += point.getY();
            totalZ += point.getZ();
        }
        double averageOfX = totalX / sampleSize;
        double averageOfY = totalY / sampleSize;
        double averageOfZ = totalZ / sampleSize;
        int index = 0;
        for (WavePoint point : sourceList) {
            x[index] = point.getX() - averageOfX;
            y[index] = point.getY() - averageOfY;
            z[index] = point.getZ() - averageOfZ;
            index++;
        }

        List<WavePoint> filtered = new ArrayList<>();
        double[] Xf = new double[sampleSize];
        double[] Yf = new double[sampleSize];
        double[] Zf = new double[sampleSize];

        int yi;
        int i = 0;
        int ip = 0;
        int ll = 0;
        // Full convolution with sampleSize + filterOrder outputs: output ip sums x[ip -
        // yi]·hh3[yi] over the taps whose input index lies within the data.
        while (ip < sampleSize + (n + 1) - 1) {
            double outX = 0;
            double outY = 0;
            double outZ = 0;
            if (ip < sampleSize) {
                for (i = ip, yi = 0; yi < n + 1 && yi <= ip; i--, yi++) {// FIR
                    outX += x[i] * hh3[yi];
                    outY += y[i] * hh3[yi];
                    outZ += z[i] * hh3[yi];
                }
            } else {
                // Past the end of the data, ll = ip - sampleSize + 1, so starting at tap ll with
                // input sampleSize - 1 keeps the pairing x[ip - yi]·hh3[yi].
                ll++;
                for (i = sampleSize - 1, yi = ll; yi < n + 1 && yi <= ip; i--, yi++) {// FIR
                    outX += x[i] * hh3[yi];
                    outY += y[i] * hh3[yi];
                    outZ += z[i] * hh3[yi];
                }
            }
            // Removes the filter delay so output j lines up with input j. Even order keeps
            // convolution outputs m to m + sampleSize - 1 (from 50 for filterOrder 100); odd order
            // shifts by m + 1, the delay m + 0.5 rounded up.
            if (c == 0) {
                if (ip > (((n - 1 + 1) / 2 - 1) + 1) - 1 && ip < ((n - 1 + 1) / 2 - 1) + 1 + sampleSize) {
                    Xf[ip - ((n - 1 + 1) / 2 - 1) - 1] = outX;
                    Yf[ip - ((n - 1 + 1) / 2 - 1) - 1] = outY;
                    Zf[ip - ((n - 1 + 1) / 2 - 1) - 1] = outZ;
                }
            } else {
                if (ip > (n + 1) / 2 - 1 && ip < (n + 1) / 2 + sampleSize) {
                    Xf[ip - (n + 1) / 2] = outX;
                    Yf[ip - (n + 1) / 2] = outY;
                    Zf[ip - (n + 1) / 2] = outZ;
                }
            }
            ip++;
        }

        // Values are narrowed to float without rounding, and n is the output position.
        for (int j = 0; j < sampleSize; j++) {
            WavePoint wavePoint = new WavePoint();
            wavePoint.setN(j);
            wavePoint.setX((float) Xf[j]);
            wavePoint.setY((float) Yf[j]);
            wavePoint.setZ((float) Zf[j]);
            filtered.add(wavePoint);
        }

        return filtered;
    }
}
