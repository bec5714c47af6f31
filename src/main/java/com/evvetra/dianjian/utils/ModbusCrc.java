package com.evvetra.dianjian.utils;

/**
 * Lookup tables of the Modbus CRC-16 (reflected polynomial 0xA001), for the table-driven loop in
 * MyCrc and CrcUtils: with index = (byte ^ hi) & 0xFF, hi = lo ^ crcHI[index] and
 * lo = crcLO[index]. crcHI[i] is the low byte and crcLO[i] the high byte of the CRC of the single
 * byte i, so after the register starts at {0xFF, 0xFF} the pair ends in the frame's wire order:
 * "123456789" gives {0x37, 0x4B} (CRC 0x4B37).
 */
public class ModbusCrc {

    public static final byte[] crcHI = new byte[256];
    public static final byte[] crcLO = new byte[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
            crcHI[i] = (byte) crc;
            crcLO[i] = (byte) (crc >>> 8);
        }
    }
}
