/*
 * Creates a WebViewAssetLoader that serves the app's bundled asset files to a WebView.
 */
package com.evvetra.dianjian.utils.webbrowser

import android.content.Context
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewAssetLoader.AssetsPathHandler

fun buildAssetLoader(context: Context): WebViewAssetLoader {
    // Only request paths under /assets/ are handled, resolved against the APK's assets folder;
    // other paths are left unhandled.
    val assetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", AssetsPathHandler(context))
        .build()
    return assetLoader
}
