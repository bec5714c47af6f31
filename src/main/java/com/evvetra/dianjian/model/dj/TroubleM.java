package com.evvetra.dianjian.model.dj;

/**
 * A trouble record, listed and posted as a JSON body. No caller reads or sets a field of it: it is a Gson type only.
 */
public class TroubleM {
}
