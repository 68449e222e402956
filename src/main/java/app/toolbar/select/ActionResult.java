package app.toolbar.select;

/** The outcome of a toolbar action; Failed is the failing case. */
public interface ActionResult {
}
