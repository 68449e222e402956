/*
 * Creates the custom_profile_f table through v.a_2.k, keyed by packageName; IF NOT EXISTS keeps a
 * repeated run harmless.
 */
package app.profiles2;

import h4.b_2;

import o4.a_2;

public final class CustomProfileMigration extends b_2 {
  public void a(a_2 connection) {
    v.a_2.k(connection, "CREATE TABLE IF NOT EXISTS `custom_profile_f` (`packageName` TEXT NOT NULL, `mode` TEXT NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
  }
  public CustomProfileMigration(int arg1, int arg2) {
    super(arg1, arg2);
  }
}
