// Stand-in for the FastBle library, which no registry serves: only the members this app calls, written from its callers.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Result of BleManager.write, delivered on the main thread once per written chunk. */
public abstract class BleWriteCallback {
    /** current counts from 1 to total; justWrite is the chunk just written. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
