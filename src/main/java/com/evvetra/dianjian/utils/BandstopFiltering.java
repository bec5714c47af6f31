package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.WavePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Windowed linear-phase FIR band-stop over the X, Y and Z channels.
 */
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

        // Requires N of at least 5 (at least 6 when even) and 0 < f1 < f2 < half the rate. A
        // smaller N writes past the end of AerP, and a band of zero width makes the slope below
        // 0/0, so every tap turns NaN. Empty data returns an empty list.
        int size = data.size();

        // VB21 ignores fs.
        int nrRdLoa = (deviceCode != null && deviceCode.equals("VB21")) ? 4000 : fs;
        int rMax = nrRdLoa / 2;
        double nrDiMaxLeg = rMax;

        //标准化
        double f_1 = f1/nrDiMaxLeg;
        // At 4000 Hz, f1=50 and f2=150 become 0.025 and 0.075.
        double f_2 = f2/nrDiMaxLeg;

        //频带边界个数（3个频带，每个频带两端）
        int er = 6;

        // FN ends as [0, f_1, f_1, f_2, f_2, 1], the edges of pass, stop and pass bands.
        double[] FN = new double[er];

        for (int lo=0;lo<er;lo++){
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
        double[] FNS = new double[er];
        for (int i=0;i<er;i++){
            int dy = (i+1)%2;
            FNS[i]=dy;
        }

        //各频带两端的期望幅值
        double[] M= new double[er];
        // M works out to [1,1,0,0,1,1]: gain 1 in both passbands and 0 in the stopband.
        int M1 =-1;
        for (int to=0;to<er;to++){
            int y = to%2;
            if(y!=0){
                M1 = M1+1;
                M[to]=FNS[M1];
            }else if(y==0){
                M[to]=FNS[M1+1];
            }
        }
        //构建窗函数
        int Nadd= N+1;//阶次+1
        int nRDMolt = N%2;
        double[] W = null;// 窗函数

        // Hamming over N+1 points with denominator N, so both ends are 0.08 and index N/2 is 1.
        if(nRDMolt==0){
            double[] Na = new double[Nadd];

            for (int i1=0;i1<Nadd;i1++){
                Na[i1]= i1;
            }

            double[] ErrBol = new double[Na.length];
            for (int i=0;i<Na.length;i++){
                ErrBol[i]=2*Math.PI*Na[i]/(N);
            }

            W =new double[Nadd];
            for (int t=0;t<ErrBol.length;t++){
                W[t]= 0.54-0.46*Math.cos(ErrBol[t]);
            }

        }else{
            int Nm = Nadd+1;
            int NMolt = (Nm+1)/2;

            double[] Na = new double[Nm];
            for (int i=0;i<Nm;i++){
                Na[i]=i;
            }

            W = new double[NMolt];
            for (int t=0;t<W.length;t++){
                W[t] =0.54-0.46*Math.cos(2*Math.PI*Na[t]/(Nm-1));
            }

            //前半段正序，后半段镜像
            int Lth = Nadd/2;
            double[] Wn = new double[Nadd];
            int k=0;

            if(Lth<W.length){
                for (int l=0;l<Lth;l++){
                    Wn[l]=W[l];
                }
            }

            // Wn is W[0..Lth-1] followed by W[Lth] down to W[1]; N=5 gives W0,W1,W2,W3,W2,W1. The
            // check above always holds because W.length is Lth+1.
            for (int d=Lth;d>0;d--){
                Wn[Lth+k]=W[d];
                k = k+1;
            }
            W=Wn;
        }

        //计算权值
        double[] WT = new double[er];
        for (int i=0;i<er;i++){
            WT[i]=1;
        }

        //WT
        double[] SdWT = new double[er];
        for (int m=0;m<er;m++){
            // Halving puts edges in cycles per sample, so the top edge 1 becomes 0.5.
            SdWT[m]=FN[m]/2;
        }

        //4:计算差值
        double[] JDelta = new double[er];
        for (int dT=0;dT<er-1;dT++){
            JDelta[dT]=SdWT[dT+1]-SdWT[dT];
        }

        //
        int m_nWndwSt=N/2;
        int nWndwLen = nRDMolt==0 ? m_nWndwSt : (N+1)/2;

        double[] homoarrayTG1= new double[N];
        for (int i=0;i<N;i++){
            homoarrayTG1[i]=i;
        }


        double[] R = new double[homoarrayTG1.length-1];
        for (int z=0;z<R.length;z++){
            R[z]=homoarrayTG1[z+1];
        }

        //###########################################################
        double[] AerP = new double[nWndwLen];
        double[] AerN = new double[nWndwLen];

        //各频带上下边界处的 sinc 项
        double[] arg1 = new double[nWndwLen];
        double[] yn1 = new double[nWndwLen];
        double[] yn1Sum = new double[nWndwLen];
        double[] arg2 = new double[nWndwLen];
        double[] yn2 = new double[nWndwLen];
        double[] ynYL = new double[nWndwLen];


        int strtrstPnt = 0;
        double AerSum = 0;

        // The target is flat in every band, so the slope is 0 and the intercept is the band gain.
        for (int YB=0;YB<er;YB+=2){
            //频带内幅值的线性斜率与截距
            double DvFX = (M[YB+1]-M[YB])/(SdWT[YB+1]-SdWT[YB]);
            double intercept = M[YB]-DvFX*SdWT[YB];
            double wt = WT[(YB+1)/2];

            // AerSum adds up passband area. With the example edges, after all three bands it is
            // 0.0125+0.5-0.0375 = 0.475, and AerP[2] feeds the centre tap.
            AerSum += ((SdWT[YB+1]-SdWT[YB])*intercept+DvFX/2.0*(SdWT[YB+1]*SdWT[YB+1]-SdWT[YB]*SdWT[YB]))*(wt*wt);
            if(AerSum!=0){
                AerP[strtrstPnt]=AerSum;
            }

            double B1 = SdWT[YB+1]*(DvFX*SdWT[YB+1]+intercept);
            double B0 = SdWT[YB]*(DvFX*SdWT[YB]+intercept);

            for (int t=0;t<nWndwLen;t++){
                // An edge at 0 takes the sinc limit 1 instead of dividing 0 by 0.
                if(SdWT[YB+1]==0){
                    yn1[t]=1;
                }else{
                    arg1[t]=SdWT[YB+1]*R[t]*2.0;
                    yn1[t]=Math.sin(arg1[t]*Math.PI)/(arg1[t]*Math.PI);
                }
                yn1Sum[t]=yn1[t]*B1;

                if(SdWT[YB]==0){
                    yn2[t]=1;
                }else{
                    arg2[t]=SdWT[YB]*R[t]*2.0;
                    yn2[t]=Math.sin(arg2[t]*Math.PI)/(arg2[t]*Math.PI);
                }
                ynYL[t]=yn2[t]*B0;

                // For lag n = R[t] = t+1, AerN[t] sums each band's gain times (f_hi*sinc(2*f_hi*n)
                // - f_lo*sinc(2*f_lo*n)).
                AerN[t]=AerN[t]+(yn1Sum[t]-ynYL[t])*(wt*wt);
            }
            strtrstPnt=strtrstPnt+1;
        }


//==================================================

        int rhLen = nRDMolt==0 ? m_nWndwSt+1 : m_nWndwSt+2;
        double[] rh = new double[rhLen];
        for (int ye=0;ye<rhLen;ye++){
            if(ye==0){
                rh[ye]=AerP[ye+2];
            }else{
                rh[ye]=AerN[ye-1];
            }
        }

        double[] chbalsc = new double[rh.length] ;
        for (int c=0;c<rh.length;c++){
            // Times 4 here and halved below gives 2*rh. The centre tap before windowing is 2*0.475
            // = 0.95, which is 1-(f2-f1)/Nyquist for the example.
            chbalsc[c]=4*(WT[0]*WT[0])*rh[c];
        }

        //滤波器：前半段倒序，后半段正序
        double[] hbalsc = new double[Nadd];
        // Taps sit around a centre holding rh[0], at index N/2 for even N. For odd N they run
        // chbalsc[half] down to [1], then [0] up to [half-1].
        if(nRDMolt==0){
            //偶数
            int up = m_nWndwSt;
            int dn = 0;
            for (int y=0;y<Nadd;y++){
                if(y<Nadd/2){
                    hbalsc[y]=chbalsc[up]/2;
                    up--;
                }else{
                    hbalsc[y]=chbalsc[dn]/2;
                    dn++;
                }
            }

        }else {
            //奇数
            int half = Nadd/2;
            int up = half;
            int dn = 0;
            for (int y=0;y<Nadd;y++){
                if(y<half){
                    hbalsc[y]=chbalsc[up]/2;
                    up--;
                }else{
                    hbalsc[y]=chbalsc[dn]/2;
                    dn++;
                }
            }
        }

        //加窗后的滤波器
        double[] hbaW = new double[W.length];
        for (int y=0;y<W.length;y++){
            hbaW[y]=hbalsc[y]*W[y];
        }

        //归一化
        double sum = 0;

        for (int h=0;h<hbaW.length;h++){
            sum = sum+hbaW[h];
        }

        double[] hba = new double[hbaW.length];
        // Dividing by the tap sum sets the gain at DC to exactly 1; a sum of 0 would give
        // infinities.
        for (int h=0;h<hba.length;h++){
            hba[h]=hbaW[h]/sum;
        }

        //获取y数组
        double[] y2D = new double[size];
        double[] y3D = new double[size];
        double[] y4D = new double[size];


        double nTimeDamp = 0;
        for (WavePoint d:data){
            nTimeDamp = nTimeDamp + d.getX();
        }
        double nYDamp = 0;
        for (WavePoint d:data){
            nYDamp = nYDamp + d.getY();
        }

        double nZDamp = 0;
        for (WavePoint d:data){
            nZDamp = nZDamp + d.getZ();
        }


        // X is centred and filtered like Y and Z.
        nTimeDamp = nTimeDamp/size;
        nYDamp = nYDamp/size;
        nZDamp = nZDamp/size;




        int nd=0;
        for (WavePoint double2D:data){
            y2D[nd]=double2D.getX()-nTimeDamp;
            y3D[nd]=double2D.getY()-nYDamp;
            y4D[nd]=double2D.getZ()-nZDamp;
            nd = nd+1;
        }



        //y、h卷积

        List<WavePoint> mT = new ArrayList<WavePoint>();

        int ldh = 0;
        // Past the data, the second branch starts h at l-size+1, so the y index stays within
        // 0..size-1.
        for (int l=0;l<y2D.length+hba.length -1;l++){

            double QDGY = 0;
            double QDY =0;
            double QDZ =0;
            if(l<y2D.length){
                //y
                int nMvNum = l;
                //h
                int Hib = 0;

                while (Hib < hba.length && Hib <= l) {
                    QDGY = QDGY + (hba[Hib] * y2D[nMvNum]);
                    QDY = QDY + (hba[Hib] * y3D[nMvNum]);
                    QDZ = QDZ + (hba[Hib] * y4D[nMvNum]);
                    Hib += 1;
                    nMvNum -= 1;
                }
            }else {
                ldh = ldh + 1;
                int nMvNum = y2D.length - 1;
                int Hib = ldh;
                while (Hib < hba.length && Hib <= l) {
                    QDGY = QDGY + (hba[Hib] * y2D[nMvNum]);
                    QDY = QDY + (hba[Hib] * y3D[nMvNum]);
                    QDZ = QDZ + (hba[Hib] * y4D[nMvNum]);
                    Hib += 1;
                    nMvNum -= 1;
                }
            }

            //去掉滤波器群延迟
            int DMTtrPT = 0;
            // The group delay is N/2 for even N and (N+1)/2 for odd N, and is the same on every
            // pass.
            if (nRDMolt == 0) {

                DMTtrPT = (int) ((hba.length - 1) / 2.0);

            } else {
                DMTtrPT = (int) (hba.length / 2.0);

            }

            // Keeps exactly size points, renumbered from 0. N=8 drops the first 4 and last 4 of
            // the size+8 outputs; N=5 drops 3 and 2.
            if(l>(DMTtrPT-1) && l <size+DMTtrPT){
                int numeTeme = l-DMTtrPT;
                WavePoint mii = new WavePoint();
                mii.setN(numeTeme);
                // Results are narrowed to float.
                mii.setX((float)QDGY);
                mii.setY((float)QDY);
                mii.setZ((float)QDZ);
                mT.add(mii);
            }

        }

        return mT;
    }


}
