package contexts

import android.content.Context
import android.content.ContextWrapper

/** A context already wrapped for the app's chosen language, so it is not wrapped a second time. */
class WrappedContext(base: Context) : ContextWrapper(base)
