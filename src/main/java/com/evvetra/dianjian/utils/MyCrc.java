/*
 * Accumulates a two-byte checksum over bytes fed in order, updating the running state in crcHiLo
 * through the crcHI and crcLO tables of ModbusCrc. Each add method returns the same instance, so
 * calls chain, and getCrc returns the live state array, which later additions keep changing.
 */
package com.evvetra.dianjian.utils;

public class MyCrc
{
    private byte[] crcHiLo={(byte)0xFF,(byte)0xFF};
    
    public MyCrc addByte( byte b )
    {
        int tmp=(b^crcHiLo[0])&0xFF;
        crcHiLo[0]=(byte)(crcHiLo[1]^ModbusCrc.crcHI[tmp]);
        crcHiLo[1]=ModbusCrc.crcLO[tmp];
        return this;
    }
    
    public MyCrc addBytes( byte[] bs )
    {
        if( bs!=null )
            this.addBytes(bs,0,bs.length);
        return this;
    }
    
    public MyCrc addBytes( byte[] bs,int begin,int end )
    {
        // The range is half-open; an empty range or an end past the array is ignored without
        // error.
        if( begin<end && end<=bs.length )
        {
            for( int i=begin;i<end;i++ )
            {
                int tmp=(bs[i]^crcHiLo[0])&0xFF;
                crcHiLo[0]=(byte)(crcHiLo[1]^ModbusCrc.crcHI[tmp]);
                crcHiLo[1]=ModbusCrc.crcLO[tmp];
            }
        }
        return this;
    }
    
    public byte[] getCrc()
    {
        return this.crcHiLo;
    }
}
