package callbacks

/**
 * Receives whether the accessibility service is on after a request. Kind 3 is the start-up
 * request, whose outcome needs no answer: the screens show the service state themselves.
 */
class AccessCallback(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {}
}
