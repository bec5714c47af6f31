// Stand-in for the speedata libuhf library, which no registry serves: only the members this app calls, written from its callers.
package com.speedata.libuhf;

import com.speedata.libuhf.interfaces.OnSpdInventoryListener;

/** A UHF RFID reader. */
public interface IUHFService {
    /** Powers the reader on; 0 means success. */
    int openDev();

    void closeDev();

    /** Starts reading tags; each read goes to the inventory listener. */
    void inventoryStart();

    void inventoryStop();

    /** null removes the listener. */
    void setOnInventoryListener(OnSpdInventoryListener listener);
}
