/*
 * Holds a shared static two-dimensional float array, initially empty.
 */
package com.evvetra.dianjian.fragment;

public class PointsData1  {
    public static float[][] points1 = new float[0][];
}
