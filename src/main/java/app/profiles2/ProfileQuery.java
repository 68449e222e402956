/*
 * Looks up one saved profile by package name on the connection passed to invoke. kind 0 reads
 * custom_profile and builds a CustomProfile; any other kind reads custom_profile_f and builds a
 * CustomProfileF with the same column mapping. Each branch returns null when no row matches, and
 * any Throwable is rethrown unchanged.
 */
package app.profiles2;

import app.model.resolution.RefreshRateSpec;

import app.profile.CustomProfile;

import app.profile.CustomProfileF;

import app.util3.AppHelpers;

import o4.a_2;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class ProfileQuery implements Function1 {
  
  public ProfileQuery(String packageName, CustomProfileDao dao, int kind) {
    this.kind = kind;
    this.packageName = packageName;
    this.dao = dao;
  }
  public final int kind;
  public final CustomProfileDao dao;
  public final String packageName;
  
  @Override
  public final Object invoke(Object _connection) {
    try {
      switch (this.kind) {
        case 0: {
          String packageName = this.packageName;
          a_2 connection = (a_2)_connection;
          SQLiteStatement stmt = connection.K("SELECT * FROM custom_profile WHERE packageName = ?");
          try {
            stmt.bindText(1, packageName);
            // Column positions are looked up by name through m6.c_2.u rather than fixed indexes.
            int packageNameIndex = m6.c_2.u(stmt, "packageName");
            int modeIndex = m6.c_2.u(stmt, "mode");
            int categoryIndex = m6.c_2.u(stmt, "category");
            // Only the first row is read; in custom_profile_f packageName is the primary key, so
            // at most one row can match there.
            if (stmt.step()) {
              String profilePackage = stmt.getText(packageNameIndex);
              String mode = stmt.getText(modeIndex);
              // The mode text is parsed by AppHelpers.parseValue into a RefreshRateSpec before the
              // profile is built.
              RefreshRateSpec spec = AppHelpers.parseValue(mode);
              // category is stored as INTEGER, read as a long and narrowed to int.
              int category = (int) stmt.getLong(categoryIndex);
              return new CustomProfile(profilePackage, spec, category);
            }
            return null;
          } finally {
            // finally closes the statement on both the found and the null return.
            stmt.close();
          }
        }
        default: {
          String packageName = this.packageName;
          a_2 connection2 = (a_2)_connection;
          SQLiteStatement stmt2 = connection2.K("SELECT * FROM custom_profile_f WHERE packageName = ?");
          try {
            stmt2.bindText(1, packageName);
            int packageNameIndex = m6.c_2.u(stmt2, "packageName");
            int modeIndex = m6.c_2.u(stmt2, "mode");
            int categoryIndex = m6.c_2.u(stmt2, "category");
            if (stmt2.step()) {
              String profilePackage = stmt2.getText(packageNameIndex);
              String mode = stmt2.getText(modeIndex);
              RefreshRateSpec spec = AppHelpers.parseValue(mode);
              int category = (int) stmt2.getLong(categoryIndex);
              return new CustomProfileF(profilePackage, spec, category);
            }
            return null;
          } finally {
            stmt2.close();
          }
        }
      }
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }
  
  private static <T extends Throwable> RuntimeException rethrow$(final Throwable th) throws T {
    throw (T)th;
  }
}
