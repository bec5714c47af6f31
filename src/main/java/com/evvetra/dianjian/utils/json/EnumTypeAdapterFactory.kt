/*
 * A Gson factory that turns each enum constant into the value of a primitive or String field
 * declared on its enum class. If the class has no such field, it uses the constant's toString().
 * create builds a constant-to-value map once per enum type. The returned adapter writes from that
 * map and reads by matching the incoming text against each stored value.
 */
package com.evvetra.dianjian.utils.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class EnumTypeAdapterFactory : TypeAdapterFactory {
    /**
     * Pairs a constant's extracted value with its kind, so write can call the matching JsonWriter
     * overload.
     */
    data class ValueType(var value: Any, var type: BasicType)

    /**
     * Matching uses Class.getName, so primitive fields report "int" or "long", while boxed
     * java.lang.Integer fields are not recognised.
     */
    enum class BasicType(var value: String) {
        INT("int"), STRING("java.lang.String"), LONG("long"), DOUBLE("double"), BOOLEAN("boolean");

        companion object {
            fun isBasicType(name: String): Boolean {
                return values().any { it.value == name }
            }

            /**
             * first throws NoSuchElementException for unlisted names, so isBasicType must pass
             * beforehand.
             */
            fun get(name: String): BasicType {
                return values().first { it.value == name }
            }
        }
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {

        // 检查是否是枚举类型
        val rawType = type.rawType
        // Returning null tells Gson this factory does not handle the type, and Gson moves on to
        // other factories.
        if (!rawType.isEnum) {
            return null
        }

        // 收集枚举类型值的映射
        val map: MutableMap<Any, ValueType> = mutableMapOf()

        // 获取枚举类型的常量
        type.rawType.enumConstants.asSequence().filterNotNull().forEach {
            // 获取枚举的类型字段
            val fields = rawType.declaredFields.filter { type -> BasicType.isBasicType(type.type.name) }
            // For example, in enum class E(val value: Int) the value field qualifies, so each
            // constant maps to its Int.
            if (fields.isNotEmpty()) {
                // When several fields qualify, only the first one in the order reflection returns
                // is used.
                val f = fields.first()
                // 必要的标记，否则exception
                f.isAccessible = true
                // 确定基本类型，挨个处理
                val baseType = BasicType.get(f.type.name)

                // 确定字段值
                val value = when (baseType) {
                    BasicType.INT -> f.getInt(it)
                    BasicType.STRING -> f.get(it) as String
                    BasicType.LONG -> f.getLong(it)
                    BasicType.DOUBLE -> f.getDouble(it)
                    BasicType.BOOLEAN -> f.getBoolean(it)
                }

                // 添加到映射关系内
                map[it] = ValueType(value, baseType)
            } else {
                // 不指定字段则直接字符串
                map[it] = ValueType(it.toString(), BasicType.STRING)
            }
        }

        // 将枚举类型映射交给适配器
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<Any>() {

            override fun write(out: JsonWriter, value: Any?) {
                if (value == null) {
                    out.nullValue()
                } else {
                    val pa = map[value]!!
                    // Writes the value with its original JSON type; an Int field holding 2 is
                    // written as the number 2.
                    when (pa.type) {
                        BasicType.INT -> out.value(pa.value as Int)
                        BasicType.STRING -> out.value(pa.value as String)
                        BasicType.LONG -> out.value(pa.value as Long)
                        BasicType.DOUBLE -> out.value(pa.value as Double)
                        BasicType.BOOLEAN -> out.value(pa.value as Boolean)
                    }
                }
            }

            override fun read(reader: JsonReader): Any? {
                if (reader.peek() === JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                // nextString also returns a JSON number as its text, but it throws on a boolean
                // token.
                val enumValue = reader.nextString()
                var ret: Any? = null
                // Comparison is by text, so unmatched input returns null. When constants share a
                // value, the last one in declaration order wins.
                map.forEach { (o, vp) -> if (vp.value.toString() == enumValue) ret = o }
                return ret
            }

        } as TypeAdapter<T>
    }
}
