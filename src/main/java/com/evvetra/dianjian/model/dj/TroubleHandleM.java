package com.evvetra.dianjian.model.dj;

/**
 * A trouble to handle, of the handler's list. No caller reads or sets a field of it: it is a Gson type only.
 */
public class TroubleHandleM {
}
