/*
 * Declares the Room database for custom profiles and exposes its DAO through an abstract getter
 * and a forwarding accessor.
 */
package com.brabetra.gmh.data.sources.local.custom_profiles_db

import androidx.room.RoomDatabase
import app.profiles2.CustomProfileDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getCustomProfileDao(): CustomProfileDao

    fun customProfileDao(): CustomProfileDao = getCustomProfileDao()
}
