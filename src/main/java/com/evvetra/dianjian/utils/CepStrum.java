/*
 * Computes a cepstrum for each of the x, y and z channels of a waveform. Each channel has its mean
 * removed, is multiplied by the StringUtil.hanning window of length M and is zero-padded to the
 * FFT length. It then goes through a forward FFT, a natural log of each bin's magnitude and an
 * inverse FFT. The real parts of the first half of the inverse result become the output points,
 * numbered from 0.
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

public class CepStrum {
    public static List<WavePoint> getStrum(List<WavePoint> list, String sensorType, int fS, int fftSizen){

        // M is the sample count; the mean, the window and the copied samples all use it, while the
        // FFT arrays use fftSizen.
        int M = list.size();
        // A fftSizen of at least M is used as given and must be a power of two, because
        // FastFourierTransformer rejects other lengths.
        if (fftSizen<M){
            // A too-small size is raised to a power of two above M, e.g. M = 1000 gives
            // floor(9.97) + 1 = 10, so 1024.
            fftSizen = 1 << ((int)(Math.log(M) / Math.log(2)) + 1);
        }
        if(sensorType!=null){
            if(sensorType.equals("VB21")){
                fS=4000;
            }
        }
        double x1[]= new double[M];
        double y1[]= new double[M];
        double z1[]= new double[M];
        double sumx = 0,sumy = 0,sumz = 0;
        for(WavePoint wavePoint:list){
            sumx += wavePoint.getX();
            sumy += wavePoint.getY();
            sumz += wavePoint.getZ();
        }
        // Subtracting the mean takes out the constant offset before windowing.
        double xm= sumx/M;
        double ym= sumy/M;
        double zm= sumz/M;
        int i=0;
        for(WavePoint wavePoint:list){
            x1[i]= wavePoint.getX()-xm  ;   //x
            y1[i]= wavePoint.getY()-ym;   //y
            z1[i]= wavePoint.getZ()-zm;   //z
            i++;
        }
        double x2[] = new double[fftSizen];
        double y2[] = new double[fftSizen];
        double z2[] = new double[fftSizen];
        double window[] = StringUtil.hanning(M);
        for ( i = 0; i < M; i++) {
            x2[i] = x1[i] * window[i];   //x
            y2[i] = y1[i] * window[i];   //y
            z2[i] = z1[i] * window[i];   //z
        }
        for(i = M; i < fftSizen; i++)//补零后的波形
        {
            x2[i] = 0;   //x
            y2[i] = 0;   //y
            z2[i] = 0;   //z
        }
        FastFourierTransformer transformer = new  FastFourierTransformer(DftNormalization.STANDARD);
        Complex[] result = transformer.transform(x2, TransformType.FORWARD);
        Complex[] y_result = transformer.transform(y2, TransformType.FORWARD);
        Complex[] z_result = transformer.transform(z2, TransformType.FORWARD);


        double x_result[] = new double[result.length];
        double y_result2[] = new double[result.length];
        double z_result2[] = new double[result.length];
        //对数
        for(i=0;i<result.length;i++)
        {
            // The log turns multiplied spectral components into added ones; a bin with zero
            // magnitude gives negative infinity here.
            x_result[i] = Math.log(result[i].abs());
            y_result2[i] = Math.log(y_result[i].abs());
            z_result2[i] = Math.log(z_result[i].abs());
        }
        //逆傅里叶变换
        FastFourierTransformer transformer1 = new  FastFourierTransformer(DftNormalization.STANDARD);
        Complex[] ifft_x = transformer1.transform(x_result, TransformType.INVERSE);
        Complex[] ifft_y = transformer1.transform(y_result2, TransformType.INVERSE);
        Complex[] ifft_z = transformer1.transform(z_result2, TransformType.INVERSE);
        List<WavePoint> wavePointList = new ArrayList<>();
        // Only the first half of the inverse result is kept, so fftSizen = 1024 yields 512 points.
        for(i=0;i<ifft_x.length/2;i++)
        {
            WavePoint wavePoint = new WavePoint();
            wavePoint.setN(i);
            // Each value is rounded to two decimals, e.g. 0.12345 becomes round(12.345) / 100 =
            // 0.12.
            wavePoint.setX(Math.round(ifft_x[i].getReal()*100)/100f);
            wavePoint.setY(Math.round(ifft_y[i].getReal()*100)/100f);
            wavePoint.setZ(Math.round(ifft_z[i].getReal()*100)/100f);
            wavePointList.add(wavePoint);
        }

        return wavePointList;
    }
}
