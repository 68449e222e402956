package app.export;

import java.io.PrintWriter;
import java.io.Writer;

/** Comma-separated export: a header line of column names, then rows written through [writer]. */
public final class KeyRegistry {
    public final Object writer;
    public final Object newline = "\n";

    public KeyRegistry(Writer out) {
        this.writer = new PrintWriter(out);
    }

    public void writeHeader(String[] columns) {
        PrintWriter pw = (PrintWriter) writer;
        pw.write(String.join(",", columns) + newline);
    }
}
