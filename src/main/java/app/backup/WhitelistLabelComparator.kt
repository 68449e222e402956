package app.backup

/** Orders whitelist entries by label, ignoring case; [kind] 11 is the doze whitelist order. */
class WhitelistLabelComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        String.CASE_INSENSITIVE_ORDER.compare((a as SystemWhitelistApp).label, (b as SystemWhitelistApp).label)
}
