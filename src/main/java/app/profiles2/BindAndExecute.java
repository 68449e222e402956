/*
 * Runs one write statement on a connection: invoke casts its argument to a_2, prepares sql through
 * K, binds every element of args as text, steps once and closes the statement. The kind branches
 * do the same work, and any Throwable escapes unchanged through rethrow$.
 */
package app.profiles2;

import kotlin.Unit;

import o4.a_2;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class BindAndExecute implements Function1 {
  
  public BindAndExecute(String sql, String[] args, int kind) {
    this.kind = kind;
    this.sql = sql;
    this.args = args;
  }
  
  public final String[] args;
  public final String sql;
  public final int kind;
  
  
  @Override
  public Object invoke(Object obj) {
  switch (kind) {
    default: {
      try {
        String[] args = this.args;
        a_2 connection = (a_2)obj;
        SQLiteStatement statement = connection.K(this.sql);
        try {
          // SQLite parameters are 1-based, so args[0] binds to the first placeholder and args[1]
          // to the second.
          int index = 1;
          final int size = args.length;
          for (int i = 0; i < size; ++i) {
            final String element = args[i];
            statement.bindText(index, element);
            ++index;
          }
          statement.step();
        } finally {
          // Closing in finally frees the statement even when binding or step throws.
          statement.close();
        }
        return Unit.INSTANCE;
      } catch (final Throwable t) {
        throw rethrow$(t);
      }
    }
    case 0: {
      try {
        final String[] $args = this.args;
        final a_2 _connection = (a_2)obj;
        final SQLiteStatement _stmt = _connection.K(this.sql);
        try {
          int _argIndex = 1;
          for (final String item : $args) {
            _stmt.bindText(_argIndex, item);
            ++_argIndex;
          }
          _stmt.step();
          return Unit.INSTANCE;
        } finally {
          _stmt.close();
        }
      } catch (final Throwable t2) {
        throw rethrow$(t2);
      }
    }
  }
  }
  /**
   * The erased generic cast lets a checked Throwable leave invoke without being wrapped or
   * declared.
   */
  private static <T extends Throwable> RuntimeException rethrow$(final Throwable $this$rethrow) throws T {
    throw (T)$this$rethrow;
  }
}
