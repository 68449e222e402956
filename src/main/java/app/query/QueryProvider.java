package app.query;

/** Supplies the SQL text of a fixed query. */
public interface QueryProvider {
    String getQuery();
}
