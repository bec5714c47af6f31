package com.evvetra.dianjian.model.dj;

/**
 * An item of a library list (troubles, repairs, upkeep). No caller reads or sets a field of it: it is a Gson type only.
 */
public class WareM {
}
