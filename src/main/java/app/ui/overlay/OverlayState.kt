package app.ui.overlay

/** State of a cross-fading overlay: the view currently shown, if any. */
class OverlayState {
    var current: Any? = null
}
