/*
 * Computes a table-driven two-byte CRC with the ModbusCrc tables, starting from a 0xFF 0xFF
 * register. It either checks a message that ends in its CRC or writes the CRC into a message's
 * last two bytes.
 */
package com.evvetra.dianjian.utils;

import com.blankj.utilcode.util.LogUtils;

public class CrcUtils
{

    /**
     * 校验码
     * @param bytes 需要验证的字节数组
     * @return true 如果校验成功
     */

      public static boolean checkBytes( byte[] bytes)
    {
        // Running the CRC over the data and its own two CRC bytes leaves a zero register when they
        // match; arrays under three bytes fail.
        if (bytes.length < 3) return false;
        int index;
        byte[] data = new byte[]{ ( byte) 0xFF, ( byte) 0xFF};
        for ( int i = 0; i < bytes.length; i++)
        {
            index = (( int) data[0] ^ ( int) bytes[i]) & 0xFF;
            data[0] = ( byte) (( int) data[1] ^ ( int) ModbusCrc.crcHI[index]);
            data[1] = ( byte) ( int) ModbusCrc.crcLO[index];
        }
        LogUtils.i("checkBytes",data[0],data[1]);
        return data[0] == 0x00 && data[1] == 0x00;
    }
    /**
     * 校验码，写入数组最后两个字节
     * @param bytes 需要写入校验码的字节数组
    */

    public static void writeBytes( byte[] bytes)
    {
        if (bytes.length < 3) return;
        int index;
        byte[] data = new byte[]{ ( byte) 0xFF, ( byte) 0xFF};
        // The last two bytes are left out here because they receive the result.
        for ( int i = 0; i < bytes.length - 2; i++)
        {
            index = (( int) data[0] ^ ( int) bytes[i]) & 0xFF;
            data[0] = ( byte) (( int) data[1] ^ ( int) ModbusCrc.crcHI[index]);
            data[1] = ( byte) ( int) ModbusCrc.crcLO[index];
        }
        // data[0] goes before data[1], the byte order checkBytes reads them in.
        bytes[bytes.length - 2] = data[0];
        bytes[bytes.length - 1] = data[1];
    }
}
