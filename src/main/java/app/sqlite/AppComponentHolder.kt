package app.sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Settings of a framework SQLite open helper; a null name means an in-memory database. */
class AppComponentHolder(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean = false,
    val allowDataLoss: Boolean = false
) {
    var writeAheadLoggingEnabled = false
}
