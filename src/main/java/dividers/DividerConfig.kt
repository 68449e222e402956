package dividers

/**
 * Sub-header divider rule handed to DividerDecoration after the item rule (DividerStyle): the
 * language and shortcut lists draw no sub-header dividers.
 */
object DividerConfig
