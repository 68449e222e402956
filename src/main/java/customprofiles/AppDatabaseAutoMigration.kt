package customprofiles

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.execSQL

/** Room's automatic migration of the profile database: version 2 adds the per-app table custom_profile_f. */
class AppDatabaseAutoMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(CREATE_PER_APP_TABLE)
    }

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(CREATE_PER_APP_TABLE)
    }

    private companion object {
        const val CREATE_PER_APP_TABLE = "CREATE TABLE IF NOT EXISTS `custom_profile_f` (`packageName` TEXT NOT NULL, " +
            "`mode` TEXT NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`packageName`))"
    }
}
