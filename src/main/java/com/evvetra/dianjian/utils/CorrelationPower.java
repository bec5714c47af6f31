/*
 * Estimates a spectrum for each of the x, y and z channels from their autocorrelation. Each
 * channel has its mean removed. Its autocorrelation at lags 0 to M-1, each divided by the number
 * of products at that lag, is zero-padded to fftSize and forward-transformed. The first fftSize/2
 * bin magnitudes are scaled, rounded and returned.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.WavePoint;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.transform.DftNormalization;
import org.apache.commons.math3.transform.FastFourierTransformer;
import org.apache.commons.math3.transform.TransformType;

public class CorrelationPower {

    //有偏自相关谱
    public static List<WavePoint> getZxgFP(List<WavePoint> list,int fftSize){

        // fftSize must be at least M, since lags are written into arrays of that length, and a
        // power of two for FastFourierTransformer.
        int M = list.size();

        double x1[]= new double[M];
        double y1[]= new double[M];
        double z1[]= new double[M];
        double sumx = 0,sumy = 0,sumz = 0;
        for(WavePoint wavePoint:list){
            sumx += wavePoint.getX();
            sumy += wavePoint.getY();
            sumz += wavePoint.getZ();
        }
        double xm= sumx/M;
        double ym= sumy/M;
        double zm= sumz/M;
        int n=0;
        for(WavePoint wavePoint:list){
            x1[n]= wavePoint.getX()-xm  ;   //x
            y1[n]= wavePoint.getY()-ym;   //y
            z1[n]= wavePoint.getZ()-zm;   //z
            n++;
        }

        double x3[]= new double[fftSize];
        double y3[]= new double[fftSize];
        double z3[]= new double[fftSize];
        List<WavePoint> returnList = new ArrayList<>();
        for(n=0;n<M;n++) {
            double x4=0, y4=0,z4=0;//定义一个变量总和初值为零
            for ( int k = 0; k < M; k++) {
                //求自相关函数
                if(k+n>=M)
                    break;
                x4=x4+x1[k]*x1[k+n];
                y4=y4+y1[k]*y1[k+n];
                z4=z4+z1[k]*z1[k+n];
            }

            // Dividing by M-n rather than M gives the same values as Correlation.getZxgN; the cast
            // keeps only float precision.
            int N = M-n;
            x3[n]= (float) (x4/N);
            y3[n]= (float) (y4/N);
            z3[n]= (float) (z4/N);
        }
        // Lags from M up to fftSize stay zero as padding.
        for( n=M;n<fftSize;n++) {
            x3[n]= 0;
            y3[n]= 0;
            z3[n]= 0;
        }

        FastFourierTransformer transformer = new  FastFourierTransformer(DftNormalization.STANDARD);
        Complex[] spectrumX = transformer.transform(x3, TransformType.FORWARD);
        Complex[] spectrumY = transformer.transform(y3, TransformType.FORWARD);
        Complex[] spectrumZ = transformer.transform(z3, TransformType.FORWARD);
        for(int i=0;i<spectrumX.length/2;i++)
        {
            WavePoint wavePoint = new WavePoint();
            wavePoint.setN(i);
            // Each magnitude is divided by the integer M/2 and doubled, then rounded to five
            // decimals; M = 1000 divides by 500 and multiplies by 2.
            wavePoint.setX(  Math.round(spectrumX[i].abs()/(M/2)*2*100000)/100000f );
            wavePoint.setY( Math.round(spectrumY[i].abs()/(M/2)*2*100000)/100000f );
            wavePoint.setZ( Math.round(spectrumZ[i].abs()/(M/2)*2*100000)/100000f );
            returnList.add(wavePoint);
        }
        return returnList;
    }


}
