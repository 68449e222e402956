package dividers

/** Item divider rule handed to DividerDecoration: every row of the language and shortcut lists gets a divider. */
object DividerStyle
