/*
 * Subclasses the AndroidX FileProvider unchanged, adding no behavior of its own.
 */
package com.evvetra.dianjian;

import androidx.core.content.FileProvider;

public class MyJJFileProvider extends FileProvider {
}
