/*
 * Computes the autocorrelation of each of the x, y and z channels after removing that channel's
 * mean, in two forms. The biased form divides every lag's sum by the sample count, and the
 * unbiased form divides it by the number of products summed. Both return one point per lag from 0
 * to M-1, so an empty list yields an empty result.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.WavePoint;

import java.util.ArrayList;
import java.util.List;

/**
*相关值
* */
public class Correlation {


    //有偏
    public static List<WavePoint> getZxgF(List<WavePoint> list){

        // Biased form: lag n sums the M-n products x1[k]*x1[k+n] and divides by M, so for M = 4
        // and n = 1 three products are divided by 4.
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

        List<WavePoint> returnList = new ArrayList<>();
        //以下为做自相关函数
        for(n=0;n<M;n++) {
            WavePoint wavePoint = new WavePoint();
            wavePoint.setN(n);
            double x3=0, y3=0,z3=0;//定义一个变量总和初值为零
            // The break stops k at M-n-1, so lag n only pairs samples that both lie inside the
            // signal.
            for ( int k = 0; k < M; k++) {
            //求自相关函数
                if(k+n>=M)
                    break;
                x3=x3+x1[k]*x1[k+n];
                y3=y3+y1[k]*y1[k+n];
                z3=z3+z1[k]*z1[k+n];
            }
            wavePoint.setX((float) (x3/M));
            wavePoint.setY((float) (y3/M));
            wavePoint.setZ((float) (z3/M));
            returnList.add(wavePoint);
        }
        return returnList;
    }



    //无偏
    public static List<WavePoint> getZxgN(List<WavePoint> list){

        // Unbiased form: the sums are the same as in the biased form, but lag n is divided by M-n,
        // the count of its products. So M = 4, n = 1 divides three products by 3, and the last lag
        // divides its single product by 1.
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

        List<WavePoint> returnList = new ArrayList<>();
        //以下为做自相关函数
        for(n=0;n<M;n++) {
            WavePoint wavePoint = new WavePoint();
            wavePoint.setN(n);
            double x3=0, y3=0,z3=0;//定义一个变量总和初值为零
            for ( int k = 0; k < M; k++) {
            //求自相关函数
                if(k+n>=M)
                    break;
                x3=x3+x1[k]*x1[k+n];
                y3=y3+y1[k]*y1[k+n];
                z3=z3+z1[k]*z1[k+n];
            }

            int N = M-n;
            wavePoint.setX((float) (x3/N));
            wavePoint.setY((float) (y3/N));
            wavePoint.setZ((float) (z3/N));
            returnList.add(wavePoint);
        }
        return returnList;
    }

}
