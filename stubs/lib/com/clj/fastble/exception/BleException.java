// Stand-in for the FastBle library, which no registry serves: only the members this app calls, written from its callers.
package com.clj.fastble.exception;

/** A failed BLE operation: a code and a description. */
public class BleException {
    /** The operation got no answer in time. */
    public static final int CODE_TIMEOUT = 100;
    /** The GATT layer answered with a failure status (given in the description). */
    public static final int CODE_GATT = 101;
    /** Anything else: no adapter, no such characteristic, a call refused. */
    public static final int CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
