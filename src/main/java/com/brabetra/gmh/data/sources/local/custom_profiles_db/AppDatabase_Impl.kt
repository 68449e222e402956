/*
 * Implements AppDatabase with Room's hooks: it names the tables the invalidation tracker watches,
 * supplies the open delegate and registers one automatic migration. The DAO is created lazily on
 * first access and reused after that. The invalidation tracker and clearAllTables use the same two
 * table names, custom_profile and custom_profile_f.
 */
package com.brabetra.gmh.data.sources.local.custom_profiles_db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import customprofiles.AppDatabaseAutoMigration
import app.profiles2.CustomProfileDao
import app.profiles2.CustomProfileDao as CustomProfileDao_Impl
import opendelegate.AppDatabaseOpenDelegate
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * lazy defaults to synchronized mode, so concurrent first calls to getCustomProfileDao get one
   * instance.
   */
  private val _customProfileDao: Lazy<CustomProfileDao> = lazy { CustomProfileDao_Impl(this) }

  /**
   * The two empty maps mean no shadow tables and no view-to-table mappings, so observers are
   * notified only for changes to the two named tables.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "custom_profile",
      "custom_profile_f")

  public override fun createOpenDelegate(): RoomOpenDelegate =
      AppDatabaseOpenDelegate(this)

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    // Only the step from schema version 1 to version 2 is migrated automatically.
    autoMigrations.add(AppDatabaseAutoMigration(1, 2))
    return autoMigrations
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The empty list records that the DAO needs no type converters.
    _typeConvertersMap.put(CustomProfileDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Empty because the registered migration takes no spec class.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  override fun getCustomProfileDao(): CustomProfileDao = _customProfileDao.value

  /** Empties both profile tables. */
  override fun clearAllTables() {
    // The first argument is false, marking the tables as having no foreign keys.
    super.performClear(false, "custom_profile", "custom_profile_f")
  }
}
