/*
 * Designs a linear-phase FIR filter from a three-band least-squares layout, applies a Hamming
 * window, scales it to unit gain at the passband centre, and runs it over the X, Y and Z series of
 * src after removing each series' mean. The band amplitudes come out as 0,0,1,1,0,0, so only
 * frequencies between lowHz and highHz pass. Convolution is full length and shifted back by the
 * filter delay, giving one output point per input point.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.WavePoint;

import java.util.ArrayList;
import java.util.List;

public class HighPassFilter {
    /**
     * 汉明窗FIR滤波：对去均值后的X/Y/Z分量做卷积，并按滤波器延迟取出结果
     */
    public static List<WavePoint> getHighPass(List<WavePoint> src, int fftN,int hz,String deviceType,int order,double lowHz,double highHz)
    {
        if(fftN<src.size())
        {
            Math.log(src.size());
            Math.log(2);
        }

        double fNorm=0;
        // fNorm is the Nyquist frequency that normalises the band edges: 2000 for VB21, else hz/2
        // in integer division, so hz 25600 gives 12800 and lowHz 10 gives Wp1 0.00078.
        if(deviceType!=null&&deviceType.equals("VB21"))
        {
            fNorm=4000/2;
        }else{
            fNorm=hz/2;
        }

        double Wp1 = lowHz/fNorm;
        double Wp2 = highHz/fNorm;
        // Band edges 0, Wp1, Wp1, Wp2, Wp2, 1 as fractions of Nyquist pair into the bands [0,Wp1],
        // [Wp1,Wp2], [Wp2,1].
        double[] Wo = new double[6];
        for (int i = 0; i < 6; i++){
            if (i < 1)
                Wo[i] = 0;
            else if (i >= 1 && i <=2)
                Wo[i] = Wp1;
            else if (i >= 3 && i <=4)
                Wo[i] = Wp2;
            else if (i > 4)
                Wo[i] = 1;
        }
        double[] Mo = new double[6];
        for (int i = 0; i < 6; i++)
        {
            Mo[i] = i % 2;
        }
        // Mo is 0,1,0,1,0,1; the pre-increment pairing copies Mo[0], Mo[0], Mo[1], Mo[1], Mo[2],
        // Mo[2], so Mo1 is 0,0,1,1,0,0, the amplitude at each band edge.
        int count = -1;
        double[] Mo1 = new double[6];
        for (int i = 0; i < 6; i++) {
            if (i % 2 != 0) {
                Mo1[i] = Mo[++count];
            }
            else if (i % 2 == 0) {
                Mo1[i] = Mo[count + 1];
            }
        }

        int nn = order+1;
        double[] Hamm = new double[nn];
        // Weights run from 0.08 at both ends to 1 at the centre tap for even order.
        for (int i = 0; i < nn; i++) {
            Hamm[i] = 0.54 - 0.46 * Math.cos(2 * Math.PI * (double)i/(double)order);
        }
        double[] W = new double[6];
        for (int i = 0; i < 6; i++){
            W[i] = 1;
        }
        double[] W_ = new double[6];
        for (int i = 0; i < 6; i++){
            W_[i] = Wo[i]/2;
        }
        double[] b = new double[6];
        for (int i = 0; i < 6-1; ++i)
        {
            b[i] = W_[i + 1] - W_[i];
        }
        double[] b_ = new double[5];
        for (int i = 0; i <5; ++i)
        {
            b_[i]=b[i];
        }
        double[] W2 = new double[6];
        for (int k = 0; k < 6; ++k) {
            W2[k] = W[k]-W[1];
        }
        int odd;
        if(order%2!=0){ odd=1;}
        else {odd=0;}
        int M = order/2 + 1;
        double[] n=new double[M];
        // Tap offsets from the centre: 0,1,2,... for even order, 0.5,1.5,... for odd order where
        // the centre falls between two taps.
        if(odd == 1){
            for (int i = 1; i <= M; ++i) {
                n[i-1] = (i - 1) + 1/(double)2;
            }
        }
        else {
            for (int i = 1; i <= M; ++i) {
                n[i-1] = i - 1;
            }
        }
        double[] dh=null;
        // For even order the zero offset is dropped because the sinc terms would give 0/0; the
        // centre value comes from the band area instead.
        if(order%2==0)
        {
            dh=new double[n.length-1];
            for(int j=0;j<n.length-1;j++) {
                dh[j] = n[j+1];
            }
        }
        else
        {
            dh=new double[n.length];
            for(int j=0;j<n.length;j++) {
                dh[j] = n[j];
            }
        }
        double[] h = new double[dh.length];
        for (int i =0; i < h.length; ++i) {
            h[i] = 0;
        }

        // dh, H and the sinc buffers have len entries, and the band loop reads dh[band] and
        // A0[band] for band 0 to 2, so order must be at least 6 when even and 5 when odd.
        int len;
        if(order%2==0) len=order/2;
        else len=nn/2;
        double[] A0 = new double[len];
        double[] H = new double[len];
        double[] upArg = new double[len];
        double[] upSinc = new double[len];
        double[] upTerm = new double[len];
        double[] lowArg = new double[len];
        double[] lowSinc = new double[len];
        double[] lowTerm = new double[len];

        double area=0;
        int band=0;
        // Each pass fits amplitude slope*f+intercept across one band; the two zero bands add
        // nothing, so H comes from the Wp1..Wp2 band alone, and wt is 1 since W is all ones.
        for (int k = 0; k < 6; k += 2) {
            int k1 = k+1;
            double slope = (Mo1[k1]-Mo1[k])/(W_[k1]-W_[k]);
            double intercept = Mo1[k]-slope*W_[k];
            double wt = W[k1/2];
            if(odd==0)
            {
                area += ((W_[k1]-W_[k])*intercept+slope/2*(W_[k1]*W_[k1]-W_[k]*W_[k]))*(wt*wt);
                // After the passband the running area equals its width W_[3]-W_[2], and A0[2] ends
                // up holding that total; A0 entries stay 0 while the total is 0.
                if(area!=0) A0[band]=area;
            }
            h[band] = h[band]+slope/39.47841760435743*(Math.cos(dh[band]*(2*Math.PI)*W_[k1])
                    -Math.cos(dh[band]*(2*Math.PI)*W_[k]))/dh[band]*dh[band]*(wt*wt);

            double upEnd = W_[k1]*(slope*W_[k1]+intercept);
            double lowEnd = W_[k]*(slope*W_[k]+intercept);
            for (int i = 0; i < upArg.length; i++) {
                // W_[0] is always 0, and Wp1 is 0 when lowHz is 0; a zero edge takes the sinc
                // limit 1.
                if(W_[k1]==0) upSinc[i]=1;
                else{
                    upArg[i]=W_[k1]*dh[i]*2;
                    upSinc[i]=Math.sin(upArg[i]*Math.PI)/(upArg[i]*Math.PI);
                }
                upTerm[i]=upSinc[i]*upEnd;
                if(W_[k]==0) lowSinc[i]=1;
                else{
                    lowArg[i]=W_[k]*dh[i]*2;
                    lowSinc[i]=Math.sin(lowArg[i]*Math.PI)/(lowArg[i]*Math.PI);
                }
                lowTerm[i]=lowSinc[i]*lowEnd;
                H[i]=H[i]+(upTerm[i]-lowTerm[i])*(wt*wt);
            }
            band++;
        }
        double[] z ;
        // Even order: z[0] is the centre value from the area and z[1..] the sinc sums for offsets
        // 1,2,...; odd order uses the sinc sums only.
        if(order%2==0)
        {
            z = new double[M];
            for (int k =0; k < M; ++k) {
                if(k==0) z[k]=A0[k+2];
                else z[k]=H[k-1];
            }
        }
        else {
            z = new double[M];
            for (int k = 0; k < M; ++k) {
                z[k] = H[k];
            }
        }
        double A[]= new double[z.length];
        for (int k = 0; k < z.length; ++k) {
            A[k]=W[0]*W[0]*4*z[k];
        }
        double h1[]= new double[nn];
        int S = A.length;
        int flag_value=0;
        // h1 mirrors A about the centre and halves it: order 6 gives A3,A2,A1,A0,A1,A2,A3 over 2,
        // order 5 gives A2,A1,A0,A0,A1,A2 over 2.
        if(odd==0){
            int down=order/2;
            for (int i = 0; i < h1.length; ++i) {
                if(i<nn/2){

                    h1[i]=A[down]/2;
                    --down;
                }
                else{

                    h1[i]=A[flag_value]/2;
                    ++flag_value;
                }
            }
        }
        else{
            S=S-1;
            for (int i = 0; i < h1.length; ++i) {
                if(i<nn/2){

                    h1[i]=A[S]*0.5;
                    --S;
                }
                else{

                    h1[i]=A[flag_value]*0.5;
                    ++flag_value;
                }
            }
        }

        double[]he = new double[h1.length];

        for (int i = 0; i < h1.length; ++i) {
            he[i] = h1[i] * Hamm[i];
        }
        // Gain is the magnitude of the sum of he[i]·e^(-j2πfi) at f = wc/2 cycles per sample, the
        // passband centre; dividing by it sets that gain to 1, and a zero sum fills ho with
        // infinities or NaN.
        double wc =(Wp1+Wp2)/2;
        double[]costValue= new double[he.length];
        double[]sintValue= new double[he.length];

        for (int i = 0;i < he.length; ++i) {
            double value=i*-2*Math.PI*(wc/2);
            costValue[i]=Math.cos(value)*he[i];
            sintValue[i]=Math.sin(value)*he[i];
        }
        double sumC = 0, sumS = 0;
        for (int i = 0;i < he.length; ++i) {
            sumC += costValue[i];
            sumS += sintValue[i];
        }
        double centreGain=Math.sqrt(sumC*sumC+sumS*sumS);

        double[] ho= new double[he.length];
        for (int i = 0; i < he.length; ++i) {
            ho[i] = he[i] / centreGain;
        }

        double[] centredX = new double[src.size()];
        double[]centredY = new double[src.size()];
        double[]centredZ = new double[src.size()];

        double meanX=0;
        double meanY=0;
        double meanZ=0;

        // With an empty src each mean is 0/0, but nothing reads it and the convolution touches no
        // index, so an empty list comes back.
        for (WavePoint wp : src) {
            meanX += (double) wp.getX();
            meanY += (double) wp.getY();
            meanZ += (double) wp.getZ();
        }

        meanX = meanX / (double) src.size();
        meanY = meanY / (double) src.size();
        meanZ = meanZ / (double) src.size();
        int index=0;
        for (WavePoint wp : src) {
            centredX[index]=(double)wp.getX()-meanX;
            centredY[index]=(double)wp.getY()-meanY;
            centredZ[index]=(double)wp.getZ()-meanZ;
            index++;
        }

        List<WavePoint> list=new ArrayList<>();

        int a_len = src.size();
        int h_len = ho.length;
        int ns=a_len+h_len-1;
        double filteredX[]= new double[src.size()];
        double filteredY[]= new double[src.size()];
        double filteredZ[]= new double[src.size()];
        int firstTap=0;
        int im=h_len;
        // Full convolution of ns = a_len + h_len - 1 steps. Outputs are shifted back by the filter
        // delay, and every index of src is written.
        for (int i=0;i<ns;) {
            double productsumX=0,productsumY=0,productsumZ=0;
            // Inside src the sum is ho[0]x[i]+ho[1]x[i-1]+..., stopping at x[0] or the last tap.
            if(i<a_len)
            {
                for (int k = 0,l=i; l >=0&&k <im; ++k,--l ){
                    productsumX=productsumX+centredX[l]*ho[k];
                    productsumY=productsumY+centredY[l]*ho[k];
                    productsumZ=productsumZ+centredZ[l]*ho[k];
                }
            }
            else{
                // Past the end of src, firstTap moves forward by one each step as the
                // signal runs out.
                for (int k = ++firstTap,l=a_len-1; k <im&&k <= i ;++k,--l){
                    productsumX=productsumX+centredX[l]*ho[k];
                    productsumY=productsumY+centredY[l]*ho[k];
                    productsumZ=productsumZ+centredZ[l]*ho[k];
                }
            }
            if(order%2==0){
                // delay is order/2 for even order and (order+1)/2 for odd; order 6 with 100
                // samples sends outputs 3 to 102 of 106 into filteredX[0..99].
                int delay=(nn-1)/2;
                if(i>delay-1&&i<delay+a_len){

                    filteredX[i-delay]=productsumX;
                    filteredY[i-delay]=productsumY;
                    filteredZ[i-delay]=productsumZ;
                }
            }
            else{
                int delay=nn/2;
                if(i>delay-1&&i<delay+a_len){
                    filteredX[i-delay]=productsumX;
                    filteredY[i-delay]=productsumY;
                    filteredZ[i-delay]=productsumZ;
                }
            }
            i++;
        }

        for(int i=0;i<src.size();i++)
        {
            // Each new point gets only N, set to the output index, and the filtered values
            // narrowed to float.
            WavePoint wp=new WavePoint();
            wp.setN(i);
            wp.setX((float)filteredX[i]);
            wp.setY((float)filteredY[i]);
            wp.setZ((float)filteredZ[i]);
            list.add(wp);
        }
        return list;
    }
}
