/*
 * Integrates a three-channel waveform twice in the frequency domain, giving a displacement
 * amplitude spectrum or, when power is true, a power spectrum. Each channel is mean-removed,
 * windowed, zero-padded and transformed. Each bin is then divided by its squared angular
 * frequency, and bins outside startFrep to endFrep are cleared. With power false, scaled
 * magnitudes of the first half of the bins are returned. With power true, the spectrum is made
 * conjugate-symmetric and inverse-transformed, then put back in time order, de-meaned and divided
 * by the window over its middle part. It is then transformed again, and its squared magnitudes are
 * returned.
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

//积分得到位移信号频谱或者功率谱 list 输入波形 sensorType:设备  power false幅值，true功率  fS:采样频率  fftSizen:FFT点数  startFrep~endFrep:频率范围，范围外置零
public class DisplacePowerSpectrum {

    public static List<WavePoint> getDisplacePowerS(List<WavePoint> list, String sensorType, boolean power, int fS, int fftSizen, double startFrep, double endFrep) {


        // A fftSizen of at least M is used as given and must be a power of two for
        // FastFourierTransformer; a smaller value is raised above M, e.g. M = 1000 gives 1024.
        int M = list.size();
        if (fftSizen < M) {
            fftSizen = 1 << ((int) (Math.log(M) / Math.log(2)) + 1);
        }
        int fftSize = fftSizen;
        if (sensorType != null) {
            if (sensorType.equals("VB21")) {
                // A VB21 sensor overrides the caller's fS with 4000, which sets the bin spacing
                // below.
                fS = 4000;
            }
        }
        double x1[] = new double[M];
        double y1[] = new double[M];
        double z1[] = new double[M];
        double sumx = 0, sumy = 0, sumz = 0;
        for (WavePoint wavePoint : list) {
            sumx += wavePoint.getX();
            sumy += wavePoint.getY();
            sumz += wavePoint.getZ();
        }
        double xm = sumx / M;
        double ym = sumy / M;
        double zm = sumz / M;
        int i = 0;
        for (WavePoint wavePoint : list) {
            x1[i] = wavePoint.getX() - xm;   //x  去直流
            y1[i] = wavePoint.getY() - ym;   //y
            z1[i] = wavePoint.getZ() - zm;   //z
            i++;
        }
        double x2[] = new double[fftSizen];
        double y2[] = new double[fftSizen];
        double z2[] = new double[fftSizen];
        double window[] = StringUtil.hanning(M);
        for (i = 0; i < M; i++) {
            x2[i] = x1[i] * window[i];   //x  加窗
            y2[i] = y1[i] * window[i];   //y
            z2[i] = z1[i] * window[i];   //z
        }
        for (i = M; i < fftSizen; i++)//补零后的波形
        {
            x2[i] = 0;   //x
            y2[i] = 0;   //y
            z2[i] = 0;   //z
        }
        // For example, fS = 4000 and fftSize = 4096 give 0.9765625 Hz per bin.
        double delta_f = (1.0 * fS) / (1.0 * fftSizen);//频率步长
        double delta_omega = 2 * Math.PI * delta_f;     //角频率步长2*PI*delta_f
        // With that spacing, startFrep = 10 gives (int)(1.5 + 10.24) = 11 and endFrep = 1000 gives
        // (int)(1.5 + 1024) = 1025.
        int startBin = (int) (1.5 + startFrep / delta_f);
        int endBin = (int) (1.5 + endFrep / delta_f);

        FastFourierTransformer transformer = new FastFourierTransformer(DftNormalization.STANDARD);
        Complex[] result = transformer.transform(x2, TransformType.FORWARD);
        Complex[] y_result = transformer.transform(y2, TransformType.FORWARD);
        Complex[] z_result = transformer.transform(z2, TransformType.FORWARD);
        double x_result[] = new double[fftSize];
        double y_result2[] = new double[fftSize];
        double z_result2[] = new double[fftSize];
        x_result[0] = 0;
        y_result2[0] = 0;
        z_result2[0] = 0;

        Double[] omega = new Double[2];
        // Each bin is divided by omega squared. Bin 0 has omega zero, so its quotient is infinite
        // or NaN, and bin 0 is always cleared.
        for (i = 0; i < fftSize; i++) {  //频域积分
            omega[0] = 0.0;
            omega[1] = 0.0;
            if (0 <= i && i <= fftSize / 2 - 1) {
                omega[0] = 0.0;
                omega[1] = i * delta_omega;
            } else if (i >= fftSize / 2 && i <= fftSize) {
                omega[0] = 0.0;
                // Upper-half bins start at -(fftSize/2 - 1)·delta_omega and rise by delta_omega
                // per bin; the sign is lost in the squaring below.
                omega[1] = (0.5 * fS - delta_f) * (-2 * Math.PI) + (i - fftSize / 2.0) * (delta_omega);
            }
            // Dividing each bin by omega squared integrates it twice in the frequency domain.
            omega[1] *= omega[1];
            double delta0 = result[i].getReal() / omega[1];
            double delta1 = result[i].getImaginary() / omega[1];
            double delta2 = y_result[i].getReal() / omega[1];
            double delta3 = y_result[i].getImaginary() / omega[1];
            double delta4 = z_result[i].getReal() / omega[1];
            double delta5 = z_result[i].getImaginary() / omega[1];


            // The stored bin keeps the quotient's imaginary part and negates its real part, which
            // is the negated complex conjugate.
            result[i] = new Complex(-delta0, delta1);
            y_result[i] = new Complex(-delta2, delta3);
            z_result[i] = new Complex(-delta4, delta5);

            // Clears bin 0 and the bins below startBin-1; with startBin = 11 that is bins 0 to 9.
            if (i == 0 || i < startBin - 1) {
                result[i] = new Complex(0, 0);
                y_result[i] = new Complex(0, 0);
                z_result[i] = new Complex(0, 0);
            }
            // Clears bins above endBin up to their mirror fftSize-endBin, removing content above
            // endFrep in both halves.
            if (i > endBin && i < fftSize - endBin) {
                result[i] = new Complex(0, 0);
                y_result[i] = new Complex(0, 0);
                z_result[i] = new Complex(0, 0);
            }//去除频率范围外的信号
            // Clears the mirrored low band: with fftSize = 4096 and startBin = 11, that is bins
            // 4086 to 4095.
            if (i > fftSize - startBin) {
                result[i] = new Complex(0, 0);
                y_result[i] = new Complex(0, 0);
                z_result[i] = new Complex(0, 0);
            }
            // Scaled by 1000 and by 2/(M/2) with integer M/2; for M = 1000 that is ×1000 ÷ 500 ×
            // 2.
            x_result[i] = (result[i].abs() * 1000) / (M / 2) * 2; //积分,值扩大1000倍后，显示小两位
            y_result2[i] = (y_result[i].abs() * 1000) / (M / 2) * 2; //积分,值扩大1000倍后，显示小两位
            z_result2[i] = (z_result[i].abs() * 1000) / (M / 2) * 2; //积分,扩大1000倍后，显示小两位
        }

        // The amplitude path returns the first fftSize/2 bins, each multiplied by another 1000 and
        // rounded to two decimals, e.g. 0.0123456 gives round(1234.56) / 100 = 12.35.
        if (!power) {
            List<WavePoint> wavePointList = new ArrayList<>();
            for (i = 0; i < fftSize / 2; i++) {
                WavePoint wavePoint = new WavePoint();
                wavePoint.setN(i);
                wavePoint.setX(Math.round(x_result[i] * 100000) / 100f);
                wavePoint.setY(Math.round(y_result2[i] * 100000) / 100f);
                wavePoint.setZ(Math.round(z_result2[i] * 100000) / 100f);
                wavePointList.add(wavePoint);
            }
            return wavePointList;
        }
        //位移谱
        for (i = 1; i < fftSize / 2; i++) {//共轭对称
            // Each upper bin becomes the conjugate of its lower mirror, as in a real signal's
            // spectrum; bins 0 and fftSize/2 are not mirrored, and only real parts of the inverse
            // are read below.
            result[fftSize - i] = new Complex(result[i].getReal(), -result[i].getImaginary());
            y_result[fftSize - i] = new Complex(y_result[i].getReal(), -y_result[i].getImaginary());
            z_result[fftSize - i] = new Complex(z_result[i].getReal(), -z_result[i].getImaginary());
        }
        FastFourierTransformer transformer1 = new FastFourierTransformer(DftNormalization.STANDARD);
        Complex[] ifft_x = transformer1.transform(result, TransformType.INVERSE);
        Complex[] ifft_y_ = transformer1.transform(y_result, TransformType.INVERSE);
        Complex[] ifft_z_ = transformer1.transform(z_result, TransformType.INVERSE);

        //时域波形
        double timeX[] = new double[fftSize];
        double ifft_y[] = new double[fftSize];
        double ifft_z[] = new double[fftSize];
        double mm = 0;
        double mm_y = 0;
        double mm_z = 0;
        // Sample i takes sample fftSize-i, read from unmodified copies, so the order does not
        // change the result.
        Complex[] src_x = ifft_x.clone();
        Complex[] src_y = ifft_y_.clone();
        Complex[] src_z = ifft_z_.clone();
        // Because each bin was conjugated, the inverse comes out time-reversed; taking sample
        // fftSize-i restores the order, and only the first M samples are kept.
        for (i = 0; i < M; i++) {
            if (i != 0) {
                ifft_x[i] = src_x[fftSize - i];
                ifft_y_[i] = src_y[fftSize - i];
                ifft_z_[i] = src_z[fftSize - i];
            }
            mm += ifft_x[i].getReal();
            mm_y += ifft_y_[i].getReal();
            mm_z += ifft_z_[i].getReal();
        }
        // The mean of the M rebuilt samples is subtracted from each sample below.
        mm = mm / M;
        mm_y = mm_y / M;
        mm_z = mm_z / M;

        window = StringUtil.hanning(M);

        for (i = 0; i < M; i++) {
            // Only samples M/10 to 9M/10 are divided by the window, e.g. 100 to 900 for M = 1000;
            // the ends are only scaled by 1000.
            if (i >= M / 10 && i <= M * 9 / 10) {
                // 中间段除以窗函数，去掉加窗的影响
                timeX[i] = (ifft_x[i].getReal() - mm) / window[i] * 1000;
                ifft_y[i] = (ifft_y_[i].getReal() - mm_y) / window[i] * 1000;
                ifft_z[i] = (ifft_z_[i].getReal() - mm_z) / window[i] * 1000;
            } else {
                timeX[i] = (ifft_x[i].getReal() - mm) * 1000;
                ifft_y[i] = (ifft_y_[i].getReal() - mm_y) * 1000;
                ifft_z[i] = (ifft_z_[i].getReal() - mm_z) * 1000;
            }
        }
        // Samples from M onward are zero padding for the second transform.
        for (i = M; i < fftSize; i++) {
            timeX[i] = 0;    //填充
            ifft_y[i] = 0;
            ifft_z[i] = 0;
        }

        FastFourierTransformer transformer2 = new FastFourierTransformer(DftNormalization.STANDARD);

        Complex[] ifft_x1 = transformer2.transform(timeX, TransformType.FORWARD);
        Complex[] ifft_y2 = transformer2.transform(ifft_y, TransformType.FORWARD);
        Complex[] ifft_z2 = transformer2.transform(ifft_z, TransformType.FORWARD);

        List<WavePoint> xPoint = new ArrayList<>();
        for (i = 0; i < fftSize / 2; i++) {

            double x_sq = (ifft_x1[i].getReal() * ifft_x1[i].getReal() + ifft_x1[i].getImaginary() * ifft_x1[i].getImaginary());   //去掉窗函数后的dft
            double y_sq = (ifft_y2[i].getReal() * ifft_y2[i].getReal() + ifft_y2[i].getImaginary() * ifft_y2[i].getImaginary());
            double z_sq = (ifft_z2[i].getReal() * ifft_z2[i].getReal() + ifft_z2[i].getImaginary() * ifft_z2[i].getImaginary());
            WavePoint wavePoint = new WavePoint();
            if (!power) {
                wavePoint.setN(i);
                wavePoint.setX((float) (Math.sqrt(x_sq) / (M / 2) * 2 * 100000) / 100000f);
                wavePoint.setY((float) (Math.sqrt(y_sq) / (M / 2) * 2 * 100000) / 100000f);
                wavePoint.setZ((float) (Math.sqrt(z_sq) / (M / 2) * 2 * 100000) / 100000f);
                xPoint.add(wavePoint);
            } else {
                wavePoint.setN(i);
                // Power is the squared magnitude times 2/(M/2); the float cast only limits
                // precision and does not round.
                wavePoint.setX((float) (x_sq / (M / 2) * 2 * 100000) / 100000f);
                wavePoint.setY((float) (y_sq / (M / 2) * 2 * 100000) / 100000f);
                wavePoint.setZ((float) (z_sq / (M / 2) * 2 * 100000) / 100000f);
                xPoint.add(wavePoint);
            }
        }

        return xPoint;
    }


}
