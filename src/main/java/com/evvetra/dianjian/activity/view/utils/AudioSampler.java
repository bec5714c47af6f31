/*
 * An empty public class with no fields or methods of its own.
 */
package com.evvetra.dianjian.activity.view.utils;

public class AudioSampler {
}
