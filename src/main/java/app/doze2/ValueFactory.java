package app.doze2;

import app.backup.SystemWhitelistApp;
import app.model.resolution.RefreshRateSpec;
import app.profile.CustomProfile;
import app.profile.CustomProfileF;
import app.util3.live.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * One function class for several small roles, picked by kind: 2 and 8 are result callbacks that
 * need no action, 4 and 5 give the fast-scroll label of a list item, 10 and 11 read all custom
 * profiles from custom_profile_f and custom_profile.
 */
public final class ValueFactory implements Function1 {
    public final int kind;
    public final Object owner;

    public ValueFactory(int kind) {
        this(null, kind);
    }

    public ValueFactory(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 4:
                if (arg instanceof DozeItem) {
                    String date = ((DozeItem) arg).formattedDate;
                    return date != null ? date : "";
                }
                return ((SeparatorItem) arg).indexText;
            case 5:
                return ((SystemWhitelistApp) arg).label;
            case 10:
                return readAll((SQLiteConnection) arg, "SELECT * FROM custom_profile_f", true);
            case 11:
                return readAll((SQLiteConnection) arg, "SELECT * FROM custom_profile", false);
            default:
                return Unit.INSTANCE;
        }
    }

    private static List readAll(SQLiteConnection connection, String sql, boolean fileTable) {
        SQLiteStatement stmt = connection.prepare(sql);
        try {
            int packageNameIndex = m6.c_2.u(stmt, "packageName");
            int modeIndex = m6.c_2.u(stmt, "mode");
            int categoryIndex = m6.c_2.u(stmt, "category");
            List result = new ArrayList();
            while (stmt.step()) {
                String packageName = stmt.getText(packageNameIndex);
                RefreshRateSpec spec = AppHelpers.parseValue(stmt.getText(modeIndex));
                int category = (int) stmt.getLong(categoryIndex);
                result.add(fileTable ? new CustomProfileF(packageName, spec, category) : new CustomProfile(packageName, spec, category));
            }
            return result;
        } finally {
            stmt.close();
        }
    }
}
