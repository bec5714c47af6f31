// Stand-in for the speedata libuhf library, which no registry serves: only the members this app calls, written from its callers.
package com.speedata.libuhf.bean;

/** One tag read: its EPC (hex text) and signal strength (decimal text, dBm). */
public class SpdInventoryData {
    private final String epc;
    public String rssi;

    public SpdInventoryData(String epc, String rssi) {
        this.epc = epc;
        this.rssi = rssi;
    }

    public String getEpc() {
        return epc;
    }
}
