package app.migration;

import app.data.Database;

/** A schema migration step run on the open database. */
public interface MigrationProvider {
    void migrate(Database db);
}
