package com.evvetra.dianjian.model.dj;

/**
 * A point of a plan's point list. No caller reads or sets a field of it: it is a Gson type only.
 */
public class PointM {
}
