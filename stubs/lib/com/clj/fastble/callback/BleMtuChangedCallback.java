// Stand-in for the FastBle library, which no registry serves: only the members this app calls, written from its callers.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Result of BleManager.setMtu, delivered on the main thread. */
public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
