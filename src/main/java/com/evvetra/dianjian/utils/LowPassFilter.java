/*
 * Designs an FIR filter of order N from the edges first and last, windows it with a Hamming
 * window, and runs the X, Y and Z axes of a list of wave points through it. The design part builds
 * band edges and their amplitudes, integrates the desired response band by band into a half
 * response, mirrors that into N+1 taps, then windows and normalizes them. The signal part removes
 * each axis's mean, runs a full convolution and keeps the slice aligned with the input. It returns
 * new points of the same count, renumbered from zero.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.WavePoint;

import java.util.ArrayList;
import java.util.List;

public class LowPassFilter {
    public static List<WavePoint> getLowPass(List<WavePoint> list, int gradient, int sampleRate, String modelName, int N, double first, double last) {

        int len = list.size();  //信号的长度

        if (gradient < len) {
            Math.log(len);
            Math.log(2.0);
        }

        // Nyquist 频率
        double nyq = sampleRate/2;

        // For model VB21 the Nyquist value is fixed at 2000, whatever sampleRate says.
        if( modelName != null && modelName.equals("VB21") )
            nyq = (double)4000/(double)2;


        // Edges are normalized to Nyquist, so with nyq 2000, first 100 and last 200 give fst 0.05
        // and lst 0.1.
        double fst = first/nyq;   //过渡状态时的频率（归一）
        double lst = last/nyq;  //不通带时的频率（归一）

        //生成频谱数据序列
        double f[] = new double[6];
        // f ends as [0, fst, fst, lst, lst, 1], three bands each given by a pair of edges.
        for( int i=0; i < f.length; i++ ){
            if( i < 1 ) f[i] = 0;
            else if ( i >= 1 && i <= 2 ) f[i] = fst;
            else if ( i >= 3 && i <= 4 ) f[i] = lst;
            else if ( i > 4 ) f[i] = 1;
        }

        //生成幅值序列
        double t1[] = new double[f.length];
        double t2[] = new double[f.length];
        double t3[];

        // t1 alternates 1,0,1,0,1,0.
        for( int i = 0; i < t1.length; i++ ){
            t1[i] = (i+1)%2;
        }

        // each band edge pair gets the same amplitude
        int k = -1;
        // Pairing t1 values gives t2 = [1,1,0,0,1,1]: desired amplitude 1 over [0,fst], 0 over
        // [fst,lst] and 1 over [lst,1].
        for( int i=0; i < t2.length; i++ ){
            if( i%2 != 0 ) {
                k++;
                t2[i] = t1[k];
            }else if( i % 2 == 0 ) {
                t2[i] = t1[k+1];
            }
        }

        int m_temp = N%2;  //以下是生成 窗函数（这里是海明窗）

        // For even N the window has N+1 points with denominator N, symmetric about index N/2.
        if( m_temp == 0 ){
            // when N is even
            t3 = new double[ N + 1 ];
            for (int i = 0; i < t3.length; i++) {
                t3[i] = 0.54 - 0.46 * Math.cos(Math.PI * 2 * i / (N));
            }
        }else {
            // when N is odd
            double hamm[] = new double[N+1+1];
            // in this case, half of the coefficients should be calculated in the loop to be used to generate the full window
            for( int i = 0 ; i  < (hamm.length+1)/2; i++ ) {
                hamm[i] = 0.54 - 0.46 * Math.cos(Math.PI * 2 * i / (hamm.length-1));
            }

            // generate the full window based on the calculated values

            t3 = new double[hamm.length-1];
            // For N = 5, hamm has 7 slots, entries 0..3 use denominator 6, and t3 becomes
            // h0,h1,h2,h3,h2,h1, giving six taps to match L = N+1 used later.
            int window_total_odd = t3.length;
            int window_half_odd  = window_total_odd/2;
            int counter = window_half_odd;
            for( int i = 0 ; i < t3.length; i++ ){
                if(  i < window_half_odd ){
                    t3[i] = hamm[i];
                }else {
                    t3[i] = hamm[counter];
                    counter--;
                }
            }
        }


        // band weights
        double m_total = 1;
        // Every weight is 1, so the w*w factors and the t4[0]*t4[0] scaling below leave values
        // unchanged.
        double t4[] = new double[ (int) m_total * f.length ];


        for (int i = 0 ; i < t4.length; i++ ){
            t4[i] = m_total;
        }

        // band edges scaled by one half
        double fh[] = new double[f.length];
        // Halving maps the edges onto 0..0.5, the frequency unit the integrals below work in.
        for( int i = 0; i < fh.length; i++ ){
            fh[i] = f[i] / 2.0;
        }

        // the step between neighbouring band edges
        double df[] = new double[f.length -1 ];
        for( int i = 0; i < t4.length-1; i++){
            df[i] = fh[i+1] - fh[i];
        }

        double d[] = new double[ df.length ];

        for( int i = 0; i < d.length; i++ ) {
            d[i] = df[i];
        }

        double dt4[] = new double[t4.length];
        for( int i = 0; i < dt4.length; i++ ) {
            dt4[i] = t4[i] - t4[1];
        }

        int halfN = N/2;
        int isOdd;
        if( m_temp != 0 )
            isOdd = 1;
        else
            isOdd = 0;

        double n[] = new double[isOdd==1? halfN + 2 : halfN + 1 ];

        for( int i = 0; i < n.length; i++ )
            if( m_temp == 0 )
                n[i] = i;
            else n[i] = i;

        // k1 holds 1..N/2 for even N and 1..(N+1)/2 for odd N, the same length as int1 and ft2odd;
        // N = 5 gives k1 = 1,2,3.
        double k1[] = new double [ m_temp==0 ? n.length-1 : n.length - 1 ];

        if( m_temp == 0 )
            for( int i = 0; i < k1.length; i++ )    // for N is even number;
                k1[i] = n[i+1];
        else
            for (int i = 0; i < k1.length; i++)   // for N is an odd number
                k1[i] = n[i + 1];

        // Now begin numerical integration

        // pre generate the integration values
        double ft1[] = new double[k1.length];
        for( int i = 0; i < ft1.length; i++ ){
            ft1[i] = 0;
        }

        double int1[];
        double ft2odd[];
        double arg1[];
        double sinc1[];
        double arg2[];
        double sinc2[];
        double term1[];
        double term2[];
        if( m_temp == 0 ){
            int1 = new double[N/2];
            ft2odd = new double[N/2];
            arg1 = new double[N/2];
            sinc1 = new double[N/2];
            arg2 = new double[N/2];
            sinc2 = new double[N/2];
            term1 = new double[N/2];
            term2 = new double[N/2];
        }
        else{
            int1 = new double[(N+1)/2];
            ft2odd = new double[(N+1)/2];
            arg1 = new double[(N+1)/2];
            sinc1 = new double[(N+1)/2];
            arg2 = new double[(N+1)/2];
            sinc2 = new double[(N+1)/2];
            term1 = new double[(N+1)/2];
            term2 = new double[(N+1)/2];
        }

        //begin the integration
        double C;
        double int1_sum = 0;
        int n_index = 0;
        // One pass per band, with n_index as the band number 0..2, so int1 and k1 need at least
        // three slots: N of at least 6 when even, 5 when odd.
        for ( int i = 0; i < t2.length; i+=2 ) {
            // Each band's amplitude is the line C·x + B through its two edges; C is 0 for all
            // three bands here because the t2 pairs are equal, and a zero first edge makes C 0/0.
            C = (t2[i+1] - t2[i]) / (fh[i + 1] - fh[i]);
            double B = t2[i] - C * fh[i];
            double w = t4[(i + 1) / 2];
            if (isOdd == 0) {
                // int1_sum is the running area under the desired response; after the third band
                // int1[2] holds fst/2 + (0.5 − lst/2).
                int1_sum += ((fh[i + 1] - fh[i]) * B + (C / 2.0) * (fh[i + 1] * fh[i + 1] - fh[i] * fh[i])) * (w * w);
                if( int1_sum != 0 )
                    int1[n_index] = int1_sum;
            }
            else {
                int1_sum += ((fh[i + 1] - fh[i]) * B + (C / 2.0) * (fh[i + 1] * fh[i + 1] - fh[i] * fh[i])) * (w * w);
                if( int1_sum != 0 )
                    int1[n_index] = int1_sum;
            }

            double ft1_term = C / 39.47841760435743 * (Math.cos(k1[n_index] * (Math.PI * 2) * fh[i + 1])
                    - Math.cos(k1[n_index] * (Math.PI * 2) * fh[i]));
            double kv = k1[n_index];
            ft1[n_index] = ft1[n_index] + ft1_term / kv * kv * (w * w);

            // begin the int2
            double pi_temp11 = fh[i + 1] * (C * fh[i + 1] + B);
            double pi_temp12 = fh[i] * (C * fh[i] + B);

            // For a flat band of amplitude A over [a,b], term1 − term2 reduces to A·(sin(2πkb) −
            // sin(2πka))/(2πk); a zero edge sets sinc to 1, which keeps 0/0 out.
            for( int j = 0; j < arg1.length ; j++ ) {
                if (fh[i + 1] == 0) {
                    sinc1[j] = 1;
                } else {
                    arg1[j] = fh[i + 1] * k1[j] * 2.0;
                    sinc1[j] = Math.sin(arg1[j] * Math.PI) / (arg1[j] * Math.PI);
                }
                term1[j] = sinc1[j] * pi_temp11;

                if (fh[i] == 0) {
                    sinc2[j] = 1;
                } else {
                    arg2[j] = fh[i] * k1[j] * 2.0;
                    sinc2[j] = Math.sin(arg2[j] * Math.PI) / (arg2[j] * Math.PI);
                }
                term2[j] = sinc2[j] * pi_temp12;

                ft2odd[j] = ft2odd[j] + (term1[j] - term2[j]) * (w * w);
            }
            n_index++;
        }

        // ft = [int1(3), ft2odd]
        double ft[];
        // ft takes the total area as its zero-lag value and the ft2odd sums as lags 1 upward.
        if( m_temp == 0 ) {
            ft = new double[halfN + 1];
            for( int i = 0; i < ft.length; i++ ) {
                if( i == 0 )
                    ft[i] = int1[i + 2];
                else
                    ft[i] = ft2odd[i - 1];
            }
        }
        else {
            ft = new double[(N + 1) / 2 + 1];
            for( int i = 0; i < ft.length; i++ ) {
                if( i == 0 )
                    ft[i] = int1[i + 2];
                else
                    ft[i] = ft2odd[i - 1];
            }
        }

        double ft_scaled[] = new double[ft.length];
        for( int i = 0; i < ft_scaled.length; i++ ) {
            // Scaling by 4 here and halving in the mirror step leaves each tap at twice its area
            // term.
            ft_scaled[i] = t4[0] * t4[0] * 4.0 * ft[i];
        }

        // mirror the half response into the full, symmetric impulse response
        double h[];
        // For N = 6 (halfN 3), h is fs3,fs2,fs1,fs0,fs1,fs2,fs3 halved, centred on index 3; halfN
        // is counted down here and not read afterwards.
        if( isOdd == 0 ) {
            h = new double[N + 1];
            int up = 0;
            for( int j = 0; j < h.length; j++ ) {
                if( j < h.length / 2 ) {
                    h[j] = ft_scaled[halfN] / 2.0;
                    halfN--;
                } else {
                    h[j] = ft_scaled[up] / 2.0;
                    up++;
                }
            }
        }
        else {
            // For N = 5, h is fs3,fs2,fs1,fs0,fs1,fs2 halved.
            int total = N + 1;
            int half = total / 2;
            h = new double[total];
            int down = half;
            int up = 0;
            for( int j = 0; j < total; j++ ) {
                if( j < half ) {
                    h[j] = ft_scaled[down] / 2.0;
                    down--;
                } else {
                    h[j] = ft_scaled[up] / 2.0;
                    up++;
                }
            }
        }

        // apply the window and normalize: h = ft/sum(ft)
        int L = N + 1;
        double hw[] = new double[L];
        for( int i = 0; i < L; i++ )
            hw[i] = h[i] * t3[i];

        double sum = 0;
        for( int i = 0; i < L; i++ )
            sum += hw[i];

        // Dividing by the tap sum makes the taps add to 1, so a constant input passes at gain 1; a
        // zero sum would give infinite or NaN taps.
        double hn[] = new double[L];
        for( int i = 0; i < L; i++ )
            hn[i] = hw[i] / sum;

        // remove the mean of every axis
        double vx[] = new double[ len ];
        double vy[] = new double[ len ];
        double vz[] = new double[ len ];
        double sumX = 0, sumY = 0, sumZ = 0;
        for( WavePoint point : list ) {
            sumX += (double) point.getX();
            sumY += (double) point.getY();
            sumZ += (double) point.getZ();
        }
        double count = len;
        // Means come from all len points, so each axis is filtered around zero.
        double meanX = sumX / count;
        double meanY = sumY / count;
        double meanZ = sumZ / count;
        int idx = 0;
        for( WavePoint point : list ) {
            vx[idx] = point.getX() - meanX;
            vy[idx] = point.getY() - meanY;
            vz[idx] = point.getZ() - meanZ;
            idx++;
        }

        // begin convolution
        List<WavePoint> result = new ArrayList<>();
        double x[] = new double[ len ];
        double y[] = new double[ len ];
        double z[] = new double[ len ];
        int tail = 0;
        // i covers the full convolution length len + L − 1; output i sums hn[k]·v[i−k] over the k
        // that keep i−k inside 0..len−1.
        for( int i = 0; i < len + L - 1; i++ ) {
            double sx;
            double sy;
            double sz;
            if( i < len ) {
                int j = i;
                sx = 0;
                sy = 0;
                sz = 0;
                int kk = 0;
                // kk <= i stops the walk at v[0] while the filter is still entering the signal.
                while( kk < L && kk <= i ) {
                    double coef = hn[kk];
                    sx += vx[j] * coef;
                    sy += vy[j] * coef;
                    sz += vz[j] * coef;
                    kk++;
                    j--;
                }
            }
            else {
                // tail equals i − len + 1, the first tap still overlapping the signal, and is
                // restored after the walk so it grows by one per step; the walk reads L − tail
                // samples back from the last, so j stays non-negative only when the list holds at
                // least N points.
                tail++;
                int j = len - 1;
                int saved = tail;
                sx = 0;
                sy = 0;
                sz = 0;
                while( tail < L && tail <= i ) {
                    double coef = hn[tail];
                    sx += vx[j] * coef;
                    sy += vy[j] * coef;
                    sz += vz[j] * coef;
                    tail++;
                    j--;
                }
                tail = saved;
            }

            // drop the filter delay and keep the aligned samples
            if( m_temp == 0 ) {
                // With even N the delay is N/2: N = 64 keeps i = 32..len+31 as outputs 0..len−1.
                int delay = (L - 1) / 2;
                if( i > delay - 1 && i < delay + len ) {
                    int o = i - delay;
                    x[o] = sx;
                    y[o] = sy;
                    z[o] = sz;
                }
            }
            else {
                // With odd N the delay is L/2, that is (N+1)/2.
                int delay = L / 2;
                if( i > delay - 1 && i < delay + len ) {
                    int o = i - delay;
                    x[o] = sx;
                    y[o] = sy;
                    z[o] = sz;
                }
            }
        }

        for( int i = 0; i < len; i++ ) {
            WavePoint point = new WavePoint();
            // Output points carry only the index and the three filtered axes as floats; other
            // fields are not copied from the input.
            point.setN(i);
            point.setX((float) x[i]);
            point.setY((float) y[i]);
            point.setZ((float) z[i]);
            result.add(point);
        }
		return result;
    }


}
