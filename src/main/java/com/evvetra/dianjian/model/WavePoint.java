/*
 * One three-axis sample of a time-series waveform, a value n plus X, Y and Z, whose setters return
 * this so a point can be built in one chained call.
 */
package com.evvetra.dianjian.model;

/**
 * 时序波形数据实体
 **/
public class WavePoint {
    private float n;
    private float x;
    private float y;
    private float z;

    public float getN() {
        return n;
    }

    /**
     * Takes an int but stores it in a float field, so values above 2^24 lose precision and getN
     * returns a float.
     */
    public WavePoint setN(int n) {
        this.n = n;
        return this;
    }

    public float getX() {
        return x;
    }

    public WavePoint setX(float x) {
        this.x = x;
        return this;
    }

    public float getY() {
        return y;
    }

    public WavePoint setY(float y) {
        this.y = y;
        return this;
    }

    public float getZ() {
        return z;
    }

    public WavePoint setZ(float z) {
        this.z = z;
        return this;
    }
}
