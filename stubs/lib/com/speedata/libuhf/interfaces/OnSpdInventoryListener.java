// Stand-in for the speedata libuhf library, which no registry serves: only the members this app calls, written from its callers.
package com.speedata.libuhf.interfaces;

import com.speedata.libuhf.bean.SpdInventoryData;

/** Tag reads and failures of a running inventory, called on the reader's own thread. */
public interface OnSpdInventoryListener {
    void getInventoryData(SpdInventoryData data);

    /** The inventory stopped with the given error status. */
    void onInventoryStatus(int status);
}
