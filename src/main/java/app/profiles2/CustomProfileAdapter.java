package app.profiles2;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.profile.CustomProfile;
import app.profile.CustomProfileF;

/**
 * Room's insert adapter of the profile tables: kind 0 writes CustomProfileF rows into custom_profile_f,
 * kind 1 CustomProfile rows into custom_profile. An existing row of the same package is replaced.
 */
public final class CustomProfileAdapter extends EntityInsertAdapter<Object> {
    public final CustomProfileDao dao;
    public final int kind;

    public CustomProfileAdapter(CustomProfileDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        String table = kind == 0 ? "custom_profile_f" : "custom_profile";
        return "INSERT OR REPLACE INTO `" + table + "` (`packageName`,`mode`,`category`) VALUES (?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        if (kind == 0) {
            CustomProfileF profile = (CustomProfileF) entity;
            statement.bindText(1, profile.packageName);
            statement.bindText(2, String.valueOf(profile.mode));
            statement.bindLong(3, profile.category);
        } else {
            CustomProfile profile = (CustomProfile) entity;
            statement.bindText(1, profile.packageName);
            statement.bindText(2, String.valueOf(profile.mode));
            statement.bindLong(3, profile.category);
        }
    }

    /** Shrunk name the decompiled code calls for EntityInsertAdapter.insert(connection, entities). */
    public void C(SQLiteConnection connection, Object[] entities) {
        insert(connection, entities);
    }
}
