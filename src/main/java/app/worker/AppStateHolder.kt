/*
 * A holder whose five untyped fields mean different things depending on which constructor built
 * it, with that choice recorded in kind. Kind 0 lazily fetches and caches a ViewModel, kind 1
 * gathers assets for a Lottie drawable, kind 4 wraps a context for notification checks, kind 6
 * bundles the display objects used by applyResolution, and kind 7 builds overlay fade animators.
 * Each method casts the fields to the types its role stored, so calling a method that belongs to
 * another role throws ClassCastException.
 */
package app.worker

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.util.Property
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity as ActivityHost
import app.battery.RefreshRateController
import app.delegate.resolution.MultiDelegate
import app.http.holders.CompatAdapter as DisplayController
import app.battery2.DisplayInfo
import app.model.resolution.Resolution
import app.model.resolution.ResolutionFormat
import app.ui.animation.AnimatorEndListener
import app.ui.overlay.FadeOutListener
import app.ui.overlay.OverlayState
import app.util.ContextUtils
import app.util.MultiKindHolder
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import dev.oneuiproject.oneui.layout.ToolbarLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow

// One holder shared by several roles; `kind` tells which role an instance plays.
class AppStateHolder : Lazy<Any?>, ViewBinding {
    val kind: Int
    val host: Any?
    val helper: Any?
    val holder: Any?
    var extra: Any? = null
    var cache: Any? = null

    /**
     * Stores every field as given; putAndNotify expects host, holder and extra built this way as
     * LinkedHashMaps.
     */
    constructor(host: Any?, helper: Any?, holder: Any?, extra: Any?, cache: Any?, kind: Int) {
        this.kind = kind
        this.host = host
        this.helper = helper
        this.holder = holder
        this.extra = extra
        this.cache = cache
    }

    /**
     * Kind 4: helper is the registered flag exposed as registered, and holder is a second flag
     * that openNotificationSettings clears.
     */
    constructor(context: Context?) {
        kind = 4
        this.host = context
        this.helper = AtomicBoolean(false)
        this.holder = AtomicBoolean(false)
        // Mode NONE adds no locking, so the NotificationManager is made on first access and that
        // access should stay on one thread.
        cache = lazy(LazyThreadSafetyMode.NONE) {
            (host as Context).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        // Tells [listener] whether the net-speed channel was blocked, as the extras tab registers it
        // while the indicator is on.
        extra = app.receiver.ChannelBlockReceiver { listener }
    }

    /** Role 4: told whether the net-speed notification channel is blocked (ExtraToggleCallback kind 0). */
    var listener: ((Boolean) -> Unit)? = null

    /**
     * Kind 7: holder is the fade-in, extra the fade-out, and cache an AnimatorSet that plays both.
     */
    constructor(frameLayout: FrameLayout) {
        kind = 7
        host = frameLayout
        helper = OverlayState()
        val interpolator: Interpolator = AnimationUtils.loadInterpolator(
            frameLayout.context,
            R.interpolator.sesl_interpolator_0_0_1_1
        )
        val property: Property<View, Float> = View.ALPHA
        // The animator is built with a null target, so a view has to be set before it starts.
        val fadeIn = ObjectAnimator.ofFloat<View>(null, property, 0.0f, 1.0f)
        fadeIn.interpolator = interpolator
        fadeIn.duration = 200L
        fadeIn.startDelay = 100L
        fadeIn.addListener(AnimatorEndListener(1, fadeIn))
        holder = fadeIn
        val fadeOut = ObjectAnimator.ofFloat<View>(null, property, 1.0f, 0.0f)
        fadeOut.interpolator = interpolator
        fadeOut.duration = 100L
        fadeOut.addListener(FadeOutListener(fadeOut, this))
        extra = fadeOut
        val set = AnimatorSet()
        // Both start together, but the fade-in waits 100 ms, so the fade-out runs from 0 to 100 ms
        // and the fade-in from 100 to 300 ms.
        set.playTogether(fadeOut, holder as Animator)
        cache = set
    }

    /**
     * Kind 6: applyResolution reads host as the context and holder as the RefreshRateController;
     * the other fields are only stored.
     */
    constructor(
        context: Context?,
        controller: DisplayController?,
        refreshRateModeManager: RefreshRateController,
        delegate: MultiDelegate?,
        displayInfo: DisplayInfo
    ) {
        kind = 6
        this.host = context
        helper = controller
        holder = refreshRateModeManager
        extra = delegate
        cache = displayInfo
    }

    /**
     * Kind 1: host is a MultiKindHolder, helper and holder start as empty maps, and cache holds
     * the string ".ttf".
     */
    constructor(callback: Drawable.Callback?) {
        kind = 1

        host = MultiKindHolder(1, false)
        helper = HashMap<Any?, Any?>()
        holder = HashMap<Any?, Any?>()
        cache = ".ttf"

        // Assets can only be reached through a View's context; any other callback logs a warning
        // and leaves extra null.
        val fontAssetManager: AssetManager? = if (callback is View) {
            callback.context.assets
        } else {
            com.airbnb.lottie.utils.Logger.warning("LottieDrawable must be inside of a view for images to work.")
            null
        }
        extra = fontAssetManager
    }

    /**
     * Kind 0: the three lambdas are not called here but on the first read of value.
     */
    constructor(
        viewModelClass: KClass<*>,
        store: (() -> ViewModelStore)?,
        factory: (() -> ViewModelProvider.Factory)?,
        extras: (() -> CreationExtras)?
    ) {
        kind = 0
        this.host = viewModelClass
        this.helper = store
        this.holder = factory
        this.extra = extras
    }

    /**
     * Returns the cached ViewModel if present; otherwise it invokes the store, factory and extras
     * lambdas, asks a ViewModelProvider for the class under the default key prefix plus its
     * qualified name, and caches the result. Later reads reuse it without calling the lambdas
     * again, and nothing synchronizes two first reads.
     */
    override val value: Any?
        get() {
            val cache0 = cache as ViewModel?
            return if (cache0 != null) {
                cache0
            } else {
                @Suppress("UNCHECKED_CAST")
                val store = (helper as () -> ViewModelStore).invoke()
                @Suppress("UNCHECKED_CAST")
                val factory = (holder as () -> ViewModelProvider.Factory).invoke()
                @Suppress("UNCHECKED_CAST")
                val extras = (extra as () -> CreationExtras).invoke()
                val l = ViewModelProvider(store, factory, extras)
                val modelClass = host as KClass<*>
                // Local and anonymous classes have no qualified name, so no key can be formed and
                // the read throws.
                val className = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                l.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java as Class<ViewModel>).also { cache = it }
            }
        }

    /**
     * For kind 0 this turns true after the first read of value; the other constructors set cache
     * themselves.
     */
    override fun isInitialized(): Boolean {
        return cache != null
    }

    /**
     * Both branches cast host to ToolbarLayout, so any other host throws here.
     */
    override fun getRoot(): View {
        return when (kind) {
            9 -> host as ToolbarLayout
            else -> host as ToolbarLayout
        }
    }


    /** Role 4 (context): whether a receiver is registered, the context, and that receiver. */
    val registered: AtomicBoolean get() = helper as AtomicBoolean
    val context: Context get() = host as Context
    val receiver: android.content.BroadcastReceiver? get() = extra as android.content.BroadcastReceiver?

    fun areNotificationsAllowed(): Boolean {
        val context = host as Context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = notificationManager.getNotificationChannel("NSI")
                if (channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE) {
                    return true
                }
            }
            return false
        }
        return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()
    }


    /**
     * Clears the holder flag before launching settings; FLAG_ACTIVITY_NEW_TASK lets a context that
     * is not an Activity start the screen.
     */
    fun openNotificationSettings() {
        val context = host as Context
        (holder as AtomicBoolean).set(false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Opens the settings for a single channel
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, "NSI")
                context.startActivity(this)
            }
        } else {
            // Opens the settings for an app
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                // Before API 26 there are no channels, so the app-wide page is opened with the
                // package and uid as plain extras.
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }

    /**
     * Launches on the main dispatcher in the app scope, so it can be called from any thread.
     */
    fun showMessage(message: String) {
        GmhApp.appScope.launch(Dispatchers.Main) {
            Toast.makeText(host as Context, message, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Writes the value into the host map, then pushes it into any MutableStateFlow stored under
     * the same key in holder or extra; a key with no flow is skipped. A StateFlow does not emit
     * again when the new value equals its current one.
     */
    fun putAndNotify(value: Any?, key: String) {
        @Suppress("UNCHECKED_CAST")
        (host as LinkedHashMap<String, Any?>).put(key, value)
        ((holder as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?)?.let { it.value = value }
        ((extra as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?)?.let { it.value = value }
    }

    /**
     * With apply true it applies the stored rate and then shows the applied message; with false it
     * only shows the failure message.
     */
    fun applyResolution(resolution: Resolution, apply: Boolean) {
        val isGlobalContext = host as Context
        val context = if (isGlobalContext is ActivityHost) {
            isGlobalContext
        } else {
            // The !! throws NullPointerException if no context can be resolved.
            ContextUtils.resolveContext(isGlobalContext)!!
        }

        if (apply) {
            try {
                (holder as RefreshRateController)
                    .applyStoredRate(resolution, true)

                showMessage(
                    context.getString(R.string.reso_applied_s,
                        ResolutionFormat.format(resolution)))
            } catch (e: Throwable) {
                // Failures are ignored; only cancellation is passed on
                if (e is CancellationException) {
                    // Any other failure is dropped without a message, because the toast comes
                    // after the call in the try; cancellation is rethrown so a cancelled coroutine
                    // still stops.
                    throw e
                }
            }
        } else {
            showMessage(context
                .getString(R.string.switch_reso_failed)
            )
        }
    }
}
