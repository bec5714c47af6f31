/*
 * FileProvider subclass that adds no behavior of its own.
 */
package com.ixmero.wskbase;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
