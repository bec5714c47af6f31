/*
 * Designs a linear-phase FIR band-stop filter and runs three-axis wave data through it.
 * getBandstop builds six band edges with a desired gain of 1, 0 and 1 for the lower pass band, the
 * stop band and the upper pass band. It integrates that gain against cosines to get a half impulse
 * response, mirrors it into N+1 taps, applies a Hamming window and scales the taps to sum to 1. It
 * then removes each axis's mean, convolves X, Y and Z with the taps and drops the group delay, so
 * the output has one point per input point, renumbered from 0.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.WavePoint;

import java.util.ArrayList;
import java.util.List;

public class BandstopFiltering {

    /**
     * 带阻滤波
     *
     * @param data 原始数据
     * @param fs 采样频率
     * @param deviceCode 设备code，VB21 固定按 4000 采样频率计算
     * @param N 滤波器阶数
     * @param f1 阻带下限频率
     * @param f2 阻带上限频率
     * @return 滤波后的数据
     */
    public static List<WavePoint> getBandstop( List<WavePoint> data,int len,int fs, String deviceCode,int N,
                                               double f1,double f2 ){

        // size sets the mean and the length of the kept output; an empty list yields an empty
        // result, because every convolution step then finds no overlapping samples.
        int size = data.size();

        // The VB21 device ignores fs. The Nyquist value uses integer division, so a rate of 4001
        // gives 2000; e.g. VB21 with f1=40 and f2=60 gives f_1=0.02 and f_2=0.03.
        int sampleRate = (deviceCode != null && deviceCode.equals("VB21")) ? 4000 : fs;
        int rMax = sampleRate / 2;
        double nyquist = rMax;

        //标准化
        double f_1 = f1/nyquist;
        double f_2 = f2/nyquist;

        //频带边界个数（3个频带，每个频带两端）
        int edgeCount = 6;

        // FN becomes [0, f_1, f_1, f_2, f_2, 1]: the edges of the lower pass band, the stop band
        // and the upper pass band, as fractions of Nyquist.
        double[] FN = new double[edgeCount];

        for (int lo=0;lo<edgeCount;lo++){
            if(lo<1){
                FN[lo]=0;
            }else if(lo>=1 && lo<=2){
                FN[lo]=f_1;
            }else if(lo>=3 && lo<=4){
                FN[lo]=f_2;
            }else if(lo>4){
                FN[lo]=1;
            }
        }

        //边界序号奇偶交替：1、0、1、0、1、0
        double[] FNS = new double[edgeCount];
        for (int i=0;i<edgeCount;i++){
            int dy = (i+1)%2;
            FNS[i]=dy;
        }

        //各频带两端的期望幅值
        double[] M= new double[edgeCount];
        // M1 advances only on odd positions, so positions 2k and 2k+1 both read FNS[k], giving M =
        // [1,1,0,0,1,1]: gain 1 in both pass bands and 0 in the stop band.
        int M1 =-1;
        for (int to=0;to<edgeCount;to++){
            int y = to%2;
            if(y!=0){
                M1 = M1+1;
                M[to]=FNS[M1];
            }else if(y==0){
                M[to]=FNS[M1+1];
            }
        }
        //构建窗函数
        int tapCount= N+1;//阶次+1
        int orderParity = N%2;
        double[] W = null;// 窗函数

        // Even N uses a Hamming window over i = 0..N with period N, so both ends are 0.08 and the
        // value at N/2 is 1.
        if(orderParity==0){
            double[] Na = new double[tapCount];

            for (int i1=0;i1<tapCount;i1++){
                Na[i1]= i1;
            }

            double[] phase = new double[Na.length];
            for (int i=0;i<Na.length;i++){
                phase[i]=2*Math.PI*Na[i]/(N);
            }

            W =new double[tapCount];
            for (int t=0;t<phase.length;t++){
                W[t]= 0.54-0.46*Math.cos(phase[t]);
            }

        }else{
            // Odd N computes the Hamming window over N+2 points (denominator N+1) but keeps only
            // its first (N+3)/2 values, which are mirrored below into N+1 entries.
            int windowLength = tapCount+1;
            int halfWindow = (windowLength+1)/2;

            double[] Na = new double[windowLength];
            for (int i=0;i<windowLength;i++){
                Na[i]=i;
            }

            W = new double[halfWindow];
            for (int t=0;t<W.length;t++){
                W[t] =0.54-0.46*Math.cos(2*Math.PI*Na[t]/(windowLength-1));
            }

            //前半段正序，后半段镜像
            int halfLength = tapCount/2;
            double[] Wn = new double[tapCount];
            int k=0;

            if(halfLength<W.length){
                for (int l=0;l<halfLength;l++){
                    Wn[l]=W[l];
                }
            }

            // Wn is W[0..halfLength-1] followed by W[halfLength] down to W[1]; N=5 gives W0,W1,W2,W3,W2,W1. The
            // check above always holds because W.length is halfLength+1.
            for (int d=halfLength;d>0;d--){
                Wn[halfLength+k]=W[d];
                k = k+1;
            }
            W=Wn;
        }

        //计算权值
        double[] WT = new double[edgeCount];
        for (int i=0;i<edgeCount;i++){
            WT[i]=1;
        }

        //WT
        double[] edges = new double[edgeCount];
        // Halving turns fractions of Nyquist into cycles per sample, so edges runs from 0 to 0.5.
        for (int m=0;m<edgeCount;m++){
            edges[m]=FN[m]/2;
        }

        //4:计算差值
        double[] JDelta = new double[edgeCount];
        for (int dT=0;dT<edgeCount-1;dT++){
            JDelta[dT]=edges[dT+1]-edges[dT];
        }

        //
        int halfOrder=N/2;
        // lagCount is the number of non-zero lags computed. AerP[2] is read below, so lagCount
        // must be at least 3, which means N of at least 5 when odd or 6 when even.
        int lagCount = orderParity==0 ? halfOrder : (N+1)/2;

        double[] indices= new double[N];
        for (int i=0;i<N;i++){
            indices[i]=i;
        }


        // R holds lags 1..N-1, and only the first lagCount entries are read, so R[t] is lag t+1.
        double[] R = new double[indices.length-1];
        for (int z=0;z<R.length;z++){
            R[z]=indices[z+1];
        }

        //###########################################################
        double[] AerP = new double[lagCount];
        double[] AerN = new double[lagCount];

        //各频带上下边界处的 sinc 项
        double[] arg1 = new double[lagCount];
        double[] yn1 = new double[lagCount];
        double[] yn1Sum = new double[lagCount];
        double[] arg2 = new double[lagCount];
        double[] yn2 = new double[lagCount];
        double[] yn2Sum = new double[lagCount];


        int bandIndex = 0;
        double AerSum = 0;

        for (int edgeIndex=0;edgeIndex<edgeCount;edgeIndex+=2){
            //频带内幅值的线性斜率与截距
            double slope = (M[edgeIndex+1]-M[edgeIndex])/(edges[edgeIndex+1]-edges[edgeIndex]);
            double intercept = M[edgeIndex]-slope*edges[edgeIndex];
            double wt = WT[(edgeIndex+1)/2];

            // AerSum accumulates the integral of the desired gain band by band, so after the third
            // band AerP[2] holds the total pass width f_1/2 + 0.5 - f_2/2, which is 0.495 for the
            // example above.
            AerSum += ((edges[edgeIndex+1]-edges[edgeIndex])*intercept+slope/2.0*(edges[edgeIndex+1]*edges[edgeIndex+1]-edges[edgeIndex]*edges[edgeIndex]))*(wt*wt);
            if(AerSum!=0){
                AerP[bandIndex]=AerSum;
            }

            // B is edge times gain at a band end. Times sinc(2·edge·lag) it equals
            // sin(2π·edge·lag)/(2π·lag), so each AerN[t] sums the integral of cos(2π·f·(t+1)) over
            // the pass bands.
            double B1 = edges[edgeIndex+1]*(slope*edges[edgeIndex+1]+intercept);
            double B0 = edges[edgeIndex]*(slope*edges[edgeIndex]+intercept);

            for (int t=0;t<lagCount;t++){
                // A zero edge would make the sinc 0/0, so its limit 1 is used; B is 0 there
                // anyway.
                if(edges[edgeIndex+1]==0){
                    yn1[t]=1;
                }else{
                    arg1[t]=edges[edgeIndex+1]*R[t]*2.0;
                    yn1[t]=Math.sin(arg1[t]*Math.PI)/(arg1[t]*Math.PI);
                }
                yn1Sum[t]=yn1[t]*B1;

                if(edges[edgeIndex]==0){
                    yn2[t]=1;
                }else{
                    arg2[t]=edges[edgeIndex]*R[t]*2.0;
                    yn2[t]=Math.sin(arg2[t]*Math.PI)/(arg2[t]*Math.PI);
                }
                yn2Sum[t]=yn2[t]*B0;

                AerN[t]=AerN[t]+(yn1Sum[t]-yn2Sum[t])*(wt*wt);
            }
            bandIndex=bandIndex+1;
        }


//==================================================

        int rhLen = orderParity==0 ? halfOrder+1 : halfOrder+2;
        double[] rh = new double[rhLen];
        for (int ye=0;ye<rhLen;ye++){
            if(ye==0){
                rh[ye]=AerP[ye+2];
            }else{
                rh[ye]=AerN[ye-1];
            }
        }

        double[] scaledRh = new double[rh.length] ;
        for (int c=0;c<rh.length;c++){
            // Every weight is 1, so this is a plain factor of 4; the halving when the taps are
            // placed leaves 2·rh.
            scaledRh[c]=4*(WT[0]*WT[0])*rh[c];
        }

        //滤波器：前半段倒序，后半段正序
        double[] taps = new double[tapCount];
        // Taps sit around a centre holding rh[0], at index N/2 for even N. For odd N they run
        // scaledRh[half] down to [1], then [0] up to [half-1].
        if(orderParity==0){
            //偶数
            int up = halfOrder;
            int dn = 0;
            // For N=6, tapCount/2 is 3, so the taps read scaledRh[3],[2],[1],[0],[1],[2],[3], each
            // halved.
            for (int y=0;y<tapCount;y++){
                if(y<tapCount/2){
                    taps[y]=scaledRh[up]/2;
                    up--;
                }else{
                    taps[y]=scaledRh[dn]/2;
                    dn++;
                }
            }

        }else {
            //奇数
            int half = tapCount/2;
            int up = half;
            int dn = 0;
            for (int y=0;y<tapCount;y++){
                if(y<half){
                    taps[y]=scaledRh[up]/2;
                    up--;
                }else{
                    taps[y]=scaledRh[dn]/2;
                    dn++;
                }
            }
        }

        //加窗后的滤波器
        double[] windowedTaps = new double[W.length];
        // W has tapCount entries in both window branches, so it lines up with taps.
        for (int y=0;y<W.length;y++){
            windowedTaps[y]=taps[y]*W[y];
        }

        //归一化
        double sum = 0;

        // Dividing by the tap sum makes the gain at zero frequency exactly 1.
        for (int h=0;h<windowedTaps.length;h++){
            sum = sum+windowedTaps[h];
        }

        double[] normalizedTaps = new double[windowedTaps.length];
        for (int h=0;h<normalizedTaps.length;h++){
            normalizedTaps[h]=windowedTaps[h]/sum;
        }

        //获取y数组
        double[] centredX = new double[size];
        double[] centredY = new double[size];
        double[] centredZ = new double[size];


        // Each axis is centred on its own mean before filtering, so no constant offset of the
        // input reaches the output.
        double meanX = 0;
        for (WavePoint d:data){
            meanX = meanX + d.getX();
        }
        double meanY = 0;
        for (WavePoint d:data){
            meanY = meanY + d.getY();
        }

        double meanZ = 0;
        for (WavePoint d:data){
            meanZ = meanZ + d.getZ();
        }


        meanX = meanX/size;
        meanY = meanY/size;
        meanZ = meanZ/size;




        int nd=0;
        for (WavePoint point:data){
            centredX[nd]=point.getX()-meanX;
            centredY[nd]=point.getY()-meanY;
            centredZ[nd]=point.getZ()-meanZ;
            nd = nd+1;
        }



        //y、h卷积

        List<WavePoint> result = new ArrayList<WavePoint>();

        int tailStart = 0;
        // This is a full convolution of length size+tapCount-1: output l is the sum over k of
        // normalizedTaps[k]·centred[l-k]. In the first branch l is below size, and tap <= l keeps
        // dataIndex at zero or above.
        for (int l=0;l<centredX.length+normalizedTaps.length -1;l++){

            double sumX = 0;
            double sumY =0;
            double sumZ =0;
            if(l<centredX.length){
                //y
                int dataIndex = l;
                //h
                int tap = 0;

                while (tap < normalizedTaps.length && tap <= l) {
                    sumX = sumX + (normalizedTaps[tap] * centredX[dataIndex]);
                    sumY = sumY + (normalizedTaps[tap] * centredY[dataIndex]);
                    sumZ = sumZ + (normalizedTaps[tap] * centredZ[dataIndex]);
                    tap += 1;
                    dataIndex -= 1;
                }
            }else {
                // Past the data, tailStart equals l-size+1, the first tap whose sample still
                // exists, and dataIndex starts at the last sample. With 1 to N-1 input points the
                // tail drives dataIndex below 0, so non-empty data needs at least N points.
                tailStart = tailStart + 1;
                int dataIndex = centredX.length - 1;
                int tap = tailStart;
                while (tap < normalizedTaps.length && tap <= l) {
                    sumX = sumX + (normalizedTaps[tap] * centredX[dataIndex]);
                    sumY = sumY + (normalizedTaps[tap] * centredY[dataIndex]);
                    sumZ = sumZ + (normalizedTaps[tap] * centredZ[dataIndex]);
                    tap += 1;
                    dataIndex -= 1;
                }
            }

            //去掉滤波器群延迟
            int groupDelay = 0;
            // groupDelay is N/2 for even N and (N+1)/2 for odd N, and it does not depend on l.
            if (orderParity == 0) {

                groupDelay = (int) ((normalizedTaps.length - 1) / 2.0);

            } else {
                groupDelay = (int) (normalizedTaps.length / 2.0);

            }

            // Only l from groupDelay to size+groupDelay-1 is kept, so exactly size points come
            // out, numbered 0 to size-1; e.g. N=6 drops the first 3 and the last 3 convolution
            // outputs.
            if(l>(groupDelay-1) && l <size+groupDelay){
                int index = l-groupDelay;
                WavePoint filtered = new WavePoint();
                filtered.setN(index);
                filtered.setX((float)sumX);
                filtered.setY((float)sumY);
                filtered.setZ((float)sumZ);
                result.add(filtered);
            }

        }

        return result;
    }


}
