package opendelegate

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.brabetra.gmh.data.sources.local.custom_profiles_db.AppDatabase_Impl

/**
 * Schema (version 2) of the custom refresh-rate profile database: custom_profile and
 * custom_profile_f, one row per package with its mode text and category.
 */
class AppDatabaseOpenDelegate(private val database: AppDatabase_Impl) :
    RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        for (table in TABLES) connection.execSQL(createTableSql(table))
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        for (table in TABLES) connection.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Room's own delegate is an inner class of the database and calls this protected
        // member directly; from outside it is reached by reflection.
        val init = RoomDatabase::class.java.getDeclaredMethod(
            "internalInitInvalidationTracker", SQLiteConnection::class.java
        )
        init.isAccessible = true
        init.invoke(database, connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for (table in TABLES) {
            val expected = expectedTable(table)
            val existing = TableInfo.read(connection, table)
            if (expected != existing) {
                return ValidationResult(false, "$table(${database.javaClass.name}).\n Expected:\n$expected\n Found:\n$existing")
            }
        }
        return ValidationResult(true, null)
    }

    private companion object {
        const val IDENTITY_HASH = "4f1c2b7e9a0d3c5e8b6a1f2d7c9e0b3a"
        val TABLES = listOf("custom_profile", "custom_profile_f")

        fun createTableSql(table: String) =
            "CREATE TABLE IF NOT EXISTS `$table` (`packageName` TEXT NOT NULL, `mode` TEXT NOT NULL, " +
                "`category` INTEGER NOT NULL, PRIMARY KEY(`packageName`))"

        fun expectedTable(table: String) = TableInfo(
            table,
            mapOf(
                "packageName" to TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                "mode" to TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                "category" to TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            ),
            emptySet(),
            emptySet()
        )
    }
}
