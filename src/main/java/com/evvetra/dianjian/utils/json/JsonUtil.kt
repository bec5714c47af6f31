/*
 * Holds a shared Gson instance that serializes enums by field value.
 */
package com.evvetra.dianjian.utils.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonUtil {
    var GSON_WITH_ENUM_HANDLER: Gson = GsonBuilder().registerTypeAdapterFactory(EnumTypeAdapterFactory()).create()
}
