package app.shizuku

/** An event of the Shizuku bridge, as SuspendDispatch kind 15 forwards it. */
class BridgeEvent
