/*
 * Converts values Room cannot store directly: Date to and from epoch milliseconds, and integer
 * lists, string lists and string maps to and from JSON text via Gson.
 */
package com.dalmefen.hospice.service.database.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return if (value != null) Date(value) else null
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun saveIntList(list: List<Int>?): String? {
        // Gson serializes a null list as the text null, so the column is not left SQL NULL.
        return Gson().toJson(list)
    }

    @TypeConverter
    fun getIntList(list: String?): List<Int>? {
        // The TypeToken keeps the element type that erasure would otherwise drop, so Gson knows to
        // build a List of Int.
        val listType = object : TypeToken<List<Int>>() {}.type
        return Gson().fromJson(list, listType)
    }

    @TypeConverter
    fun saveStringList(list: List<String>): String? {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun getStringList(list: String): List<String> {
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(list, listType)
    }

    @TypeConverter
    fun fromHashMap(value: Map<String, String>?): String? {
        return if (value != null) Gson().toJson(value) else null
    }

    @TypeConverter
    fun toHashMap(value: String?): Map<String, String>? {
        return Gson().fromJson(value, object : TypeToken<Map<String, String>>() {}.type)
    }
}
