/*
 * Bundles many unrelated small roles into one type. The constructor picks a kind number and stores
 * the object the role works on in target, and each method casts target to the type its role
 * expects, so a method only works on holders built for that role. Roles shown include reading and
 * writing the global animation scales through a ContentResolver, binding SQL arguments, menu and
 * insets callbacks, descriptor visiting, reading from a byte stream, hashing an int key and
 * storing a protobuf config. Holders can nest: kind 23 wraps a kind 20 holder, and build wraps the
 * holder in target in a WrappingLoader.
 */
package ui.widget;

import app.startup.AppComponent2;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import ui.toast.ToastHelper;

import android.animation.ObjectAnimator;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import kotlin.Triple;
import kotlin.Unit;

import actions.ActionHandler;
import animation.AnimatorCallbacks;
import actions.SuspendTask;
import app.delegate.resolution.MultiDelegate;
import app.device.MenuClickRouter;
import app.device.NavigationState;
import app.display.refresh.RefreshRateConfig;
import app.loader.AssetFetcherFactory;
import app.loader.AssetLoader;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.perapp.PerAppProvider;
import app.loader.adapters.WrappingLoader;
import app.util.InsetsListener;
import app.util.ViewHelpers;
import app.util.WindowInsetsWrapper;
import async.UnsupportedDescriptorError;
import binary.ArgumentVisitor;
import binary.ArrayVisitor;
import androidx.viewbinding.ViewBinding;
import checks.NullChecks;
import config.MutableOptions;
import config.Option;
import config.OptionComparators;
import config.Priority;
import constants.ClassLiteralValue;
import data.DataSerializer;
import androidx.datastore.core.CorruptionException;
import data.WriteScope;
import database.BoundQuery;
import descriptors.CallableDesc;
import descriptors.DescriptorUtils;
import descriptors.DescriptorVisitor;
import descriptors.FragmentSource;
import descriptors.PackageFragment;
import descriptors.PackageProvider;
import descriptors.impl.AnnotationArgumentDesc;
import descriptors.impl.ClassDesc;
import descriptors.impl.ConstructorDesc;
import descriptors.impl.EnumEntryDesc;
import descriptors.impl.FunctionDeclDesc;
import descriptors.impl.GetterDesc;
import descriptors.impl.PropertyDesc;
import descriptors.impl.ReturnValueDesc;
import descriptors.impl.TypeAliasDesc;
import descriptors.impl.TypeParameterDesc;
import descriptors.impl.TypeParameterOwnerDesc;
import descriptors.impl.ValueArgumentDesc;
import deserialization.ClassDataEntry;
import deserialization.ClassDataSource;
import deserialized.DeserializedFragment;
import engine.JobFactory;
import engine.JobListener;
import executors.TaskExecutor;
import factories.JobFactoryHolder;
import fetchers.AssetFetcher;
import fetchers.Fetcher;
import flow.FlowUtil;
import fragments.ExtraFragmentHost;
import fragments.FragmentHostManager;
import fragments.HostWrapper;
import fragments.LaunchedInfo;
import fragments.MenuEntry;
import imageheader.ByteReader;
import imageheader.EndOfDataException;
import menu.MenuCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import names.ClassIdentifier;
import names.SimpleName;
import navigation.BottomNavView;
import options.KeyUpdater;
import pools.PoolFactory;
import com.google.protobuf.InvalidProtocolBufferException;
import provider.QuerySource;
import readers.ArrayCollector;
import reflection.DeclarationContainer;
import reflection.FunctionRef;
import reflection.ValProperty0;
import reflection.ValProperty1;
import reflection.ValProperty2;
import reflection.VarProperty0;
import reflection.VarProperty1;
import reflection.VarProperty2;
import result.FragmentResultListener;
import tasker.result.ResultData;
import scopes.LazyScope;
import sqlite.QueryProgram;
import sqlite.SqlQuery;
import storage.StorageUtils;
import support.ObjectPool;
import kotlinx.coroutines.CoroutineScope;
import targets.TargetOptions;
import text.TextHelper;
import views.KeyRegistry;
import visibility.VisibilityCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Multi-purpose holder; {@link #kind} selects the role and {@link #target} holds the wrapped object.
 */
public class MultiHolder implements ViewBinding, DataSerializer, ComponentSupplier {
    public final int kind;
    public Object target;

    public MultiHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a default target for kinds 14, 15, 20, 23 and 26; any other number leaves target
     * null.
     */
    public MultiHolder(int i) {
        this.kind = i;
        switch (i) {
            case 14:
                // Options are kept in a TreeMap ordered by OptionComparators.byId, and each option
                // maps to a map from Priority to value.
                TreeMap treeMap = new TreeMap(OptionComparators.byId);
                MutableOptions mutableOptions = new MutableOptions(treeMap);
                this.target = mutableOptions;
                Option classOption = TargetOptions.targetClass;
                Map map = (Map) treeMap.get(classOption);
                Object cls = null;
                Object obj;
                if (map == null) {
                    obj = null;
                } else {
                    // The value stored under the smallest Priority key is taken as the option's
                    // current value.
                    obj = map.get((Priority) Collections.min(map.keySet()));
                }
                Class cls2 = (Class) obj;
                // An existing target class other than FlowUtil is refused. The map here is new and
                // empty, so map is null and the check passes.
                if (cls2 != null && !cls2.equals(FlowUtil.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls2);
                }
                mutableOptions.insertOption(classOption, FlowUtil.class);
                Option nameOption = TargetOptions.targetName;
                Map map2 = (Map) treeMap.get(nameOption);
                if (map2 != null) {
                    cls = map2.get((Priority) Collections.min(map2.keySet()));
                }
                // A name is generated only when none is set: FlowUtil's canonical name, then "-",
                // then a random UUID.
                if (cls == null) {
                    mutableOptions.insertOption(nameOption, FlowUtil.class.getCanonicalName() + "-" + UUID.randomUUID());
                    return;
                }
                return;
            case 15:
                RefreshRateConfig defaultInstance = RefreshRateConfig.getDefaultInstance();
                NullChecks.checkExpression(defaultInstance, "getDefaultInstance(...)");
                this.target = defaultInstance;
                return;
            case 20:
                this.target = new PerAppProvider(500L);
                return;
            case 23:
                this.target = new MultiHolder(20);
                return;
            case 26:
                // Four bytes, the size of one int, reused by updateKey for every call.
                this.target = ByteBuffer.allocate(4);
                return;
            default:
                return;
        }
    }

    /**
     * Reads the three global scales multiplied by 100, so 0.5 becomes 50. If any read fails, all
     * three values are 100, meaning a scale of 1.
     */
    public Triple<Float, Float, Float> readAnimationScales() {
        try {
            Float valueOf = Float.valueOf(100.0f);
            ContentResolver contentResolver = (ContentResolver) this.target;
            try {
                // The global scales are returned as percentages.
                float f = 100;
                return new Triple<>(Float.valueOf(Settings.Global.getFloat(contentResolver, "animator_duration_scale") * f),
                        Float.valueOf(Settings.Global.getFloat(contentResolver, "window_animation_scale") * f),
                        Float.valueOf(Settings.Global.getFloat(contentResolver, "transition_animation_scale") * f));
            } catch (Throwable th) {
                // Cancellation is rethrown rather than turned into the default scales.
                if (th instanceof CancellationException) {
                    throw th;
                }
                return new Triple<>(valueOf, valueOf, valueOf);
            }
        } catch (Throwable undeclared) {
            // Passes on anything that escapes, checked or not, without declaring it.
            throw rethrow(undeclared);
        }
    }

    public void refresh() {
        ((HostWrapper) this.target).owner.update();
    }

    /**
     * Marks the view GONE only while it is attached to a parent, but always reports visibility 0
     * to the callback held in target.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((VisibilityCallback) this.target).onVisibilityChanged(0);
    }

    /**
     * Fades the delegate's view from fully opaque to transparent over 350 ms at a constant rate,
     * with AnimatorCallbacks(2, ...) attached. The animator is then handed to a coroutine task
     * launched in the target scope on the main dispatcher.
     */
    public void startFadeAnimation(MultiDelegate multiDelegate) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(((KeyRegistry) multiDelegate.target).getView(), View.ALPHA, 1.0f, 0.0f);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.setDuration(350L);
        ofFloat.addListener(new AnimatorCallbacks(2, multiDelegate));
        CoroutineScope scopeOwner = (CoroutineScope) this.target;
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        BuildersKt.launch(scopeOwner, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SuspendTask(ofFloat, null));
    }

    public void handle(MultiDelegate multiDelegate) {
        startFadeAnimation(multiDelegate);
    }

    /**
     * Inverse of readAnimationScales: the inputs are percentages, so 50 is written as "0.5". With
     * enabled false, all three scales are written as "1" whatever the inputs.
     */
    public void setAnimationScales(boolean enabled, float animatorScale, float windowScale, float transitionScale) {
        ContentResolver contentResolver = (ContentResolver) this.target;
        try {
            String str = "1";
            String valueOf = !enabled ? "1" : String.valueOf(animatorScale / 100.0f);
            String valueOf2 = !enabled ? "1" : String.valueOf(windowScale / 100.0f);
            if (enabled) {
                str = String.valueOf(transitionScale / 100.0f);
            }
            // The three writes run in order, so a failure on a later key leaves the earlier ones
            // already changed.
            Settings.Global.putString(contentResolver, "animator_duration_scale", valueOf);
            Settings.Global.putString(contentResolver, "window_animation_scale", valueOf2);
            Settings.Global.putString(contentResolver, "transition_animation_scale", str);
        } catch (Throwable th) {
            // Failures other than cancellation, such as a SecurityException when the app may not
            // write global settings, are dropped without a trace.
            if (!(th instanceof CancellationException)) {
            } else {
                throw th;
            }
        }
    }

    /**
     * Binds each argument recorded in the BoundQuery by its type code: 1 long, 2 double, 3 string,
     * 4 blob, 5 null. Any other code binds nothing at that index.
     */
    public void writeValues(QueryProgram program) {
        BoundQuery query = (BoundQuery) this.target;
        int length = query.bindingTypes.length;
        // Index 0 is unused; bindings start at 1.
        for (int i = 1; i < length; i++) {
            int type = query.bindingTypes[i];
            if (type == 1) {
                program.bindLong(i, query.longBindings[i]);
            } else if (type == 2) {
                program.bindDouble(i, query.doubleBindings[i]);
            } else if (type == 3) {
                String value = query.stringBindings[i];
                // String and blob slots must be filled for their type codes; a null here fails the
                // check.
                NullChecks.checkNotNull(value);
                // The string binder takes the value before the index, unlike the other binders.
                program.bindString(value, i);
            } else if (type == 4) {
                byte[] blob = query.blobBindings[i];
                NullChecks.checkNotNull(blob);
                program.bindBlob(i, blob);
            } else if (type == 5) {
                program.bindNull(i);
            }
        }
    }

    public String getSql() {
        return ((BoundQuery) this.target).sql;
    }

    /**
     * Forwards the change to the menu view's callback and does nothing when none is set.
     */
    public void onMenuModeChange(MenuBuilder menuPresenter) {
        MenuCallback callback = ((ActionMenuView) this.target).D;
        if (callback != null) {
            callback.onMenuModeChange(menuPresenter);
        }
    }

    /**
     * The menu view's listener is a holder whose target is a Toolbar. The toolbar's menu providers
     * are asked first, in list order, and the first whose handleClick returns true ends the
     * search. Only if none does, the toolbar's own item-click listener decides. Returns false when
     * the menu view has no such listener.
     */
    public boolean onMenuItemSelected(MenuBuilder menuPresenter, MenuItem menuItem) {
        boolean z;
        CpuState cpuState = ((ActionMenuView) this.target).I;
        if (cpuState != null) {
            Toolbar toolbar = (Toolbar) ((MultiHolder) cpuState).target;
            // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
            // meanwhile do not disturb the loop.
            Iterator it = ((CopyOnWriteArrayList) toolbar.T.providers).iterator();
            while (true) {
                if (!it.hasNext()) {
                    MenuItemClickListener listener = toolbar.V;
                    z = false;
                    if (listener != null) {
                        z = listener.onMenuItemClick(menuItem);
                    }
                    break;
                }
                if (((MenuEntry) it.next()).provider.handleClick()) {
                    z = true;
                    break;
                }
            }
            if (!z) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The kind 22 client can be null when no provider matched the URI, so release is guarded.
     */
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * The data argument must be a non-null Unit. The callable is wrapped in a FunctionRef bound to
     * the DeclarationContainer in target; the annotation argument, getter and value argument
     * visits all go through here.
     */
    public Object createSuspendLambda(CallableDesc callable, Object obj) {
        Unit unit = (Unit) obj;
        NullChecks.checkParameter(unit, "data");
        return new FunctionRef((DeclarationContainer) this.target, callable);
    }

    public Object createPropertyDescriptor(PropertyDesc descriptor, Object obj) {
        Unit unit = (Unit) obj;
        DeclarationContainer container = (DeclarationContainer) this.target;
        NullChecks.checkParameter(descriptor, "descriptor");
        NullChecks.checkParameter(unit, "data");
        boolean z = true;
        if (descriptor.dispatchReceiver == null) {
            z = false;
        }
        int i = 0;
        // Number of receivers decides which property implementation is used.
        int receiverCount = (z ? 1 : 0) + (descriptor.extensionReceiver == null ? 0 : 1);
        if (!descriptor.isVar) {
            if (receiverCount == 0) {
                return new ValProperty0(container, descriptor);
            }
            if (!(receiverCount == 1)) {
                if (!(receiverCount == 2)) {
                    throw new UnsupportedDescriptorError("Unsupported property: " + descriptor);
                }
                return new ValProperty2(container, descriptor);
            }
            return new ValProperty1(container, descriptor);
        }
        if (receiverCount == 0) {
            return new VarProperty0(container, descriptor);
        }
        if (receiverCount == 1) {
            return new VarProperty1(container, descriptor);
        }
        if (receiverCount == 2) {
            i = 1;
        }
        if (i == 0) {
            throw new UnsupportedDescriptorError("Unsupported property: " + descriptor);
        }
        return new VarProperty2(container, descriptor);
    }

    /**
     * This holder ignores the callbacks for definitions, class loads, unknown values and reset.
     */
    public void onDefinition(SimpleName name, ClassLiteralValue classLiteralValue) {
    }

    public void onLoadClass(SimpleName name, ClassIdentifier classIdentifier, SimpleName name2) {
    }

    public void onUnknown(SimpleName name, Object obj) {
    }

    public void onReset() {
    }

    /**
     * Stores the insets on the layout only when it fits system windows, and stores null otherwise.
     * A layout pass is requested only when the stored value changes, so repeated identical insets
     * cause no relayout. The returned value comes from consumeInsets whether or not the insets
     * were stored.
     */
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
        WeakHashMap weakHashMap = ViewHelpers.viewMap;
        WindowInsetsWrapper lastInsets = null;
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            lastInsets = insets;
        }
        if (!Objects.equals(collapsingToolbarLayout.a0, lastInsets)) {
            collapsingToolbarLayout.a0 = lastInsets;
            collapsingToolbarLayout.requestLayout();
        }
        return insets.impl.consumeInsets();
    }

    /**
     * Only the name "b" gets a collector, built over this holder; any other name returns null, so
     * it is not visited.
     */
    public ArrayVisitor findFacade(SimpleName name) {
        if ("b".equals(name.asString())) {
            return new ArrayCollector(this, 2);
        }
        return null;
    }

    /**
     * For kind 15, the default RefreshRateConfig set in the constructor.
     */
    @Override
    public Object getDefaultValue() {
        return (RefreshRateConfig) this.target;
    }

    /**
     * Reads until length bytes are in buffer or the stream ends, so the result can be short:
     * asking for 10 with 4 bytes left returns 4. End of data is thrown only when the stream ended
     * before any byte was read, and a length of 0 returns 0 without reading.
     */
    public int readFully(int length, byte[] buffer) throws IOException {
        int total = 0;
        int count = 0;
        while (total < length) {
            count = ((InputStream) this.target).read(buffer, total, length - total);
            if (count == -1) {
                break;
            }
            total += count;
        }
        if (total == 0 && count == -1) {
            throw new EndOfDataException();
        }
        return total;
    }

    /**
     * Parse failures are reported as CorruptionException; other I/O errors pass through unchecked.
     */
    @Override
    public Object readFrom(FileInputStream fileInputStream) throws CorruptionException {
        try {
            return RefreshRateConfig.parseFrom(fileInputStream);
        } catch (InvalidProtocolBufferException e) {
            throw new CorruptionException("Cannot read proto.", e);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * Serializes the config given as obj, not the one held in target.
     */
    @Override
    public Unit writeTo(Object obj, WriteScope output) {
        try {
            // The output buffer never grows past 4096 bytes and is flushed at the end.
            ((RefreshRateConfig) obj).writeTo((java.io.OutputStream) output);
        } catch (IOException e) {
            throw rethrow(e);
        }
        return Unit.INSTANCE;
    }

    public ArgumentVisitor findSubClass(ClassIdentifier classIdentifier, SimpleName name) {
        return null;
    }

    public Object visitAnnotationArgument(AnnotationArgumentDesc descriptor, Object obj) {
        return createSuspendLambda(descriptor, obj);
    }

    /**
     * Class descriptors, constructors, enum entries, functions, return values, type aliases and
     * type parameters all yield null.
     */
    public Object visitClassDescriptor(ClassDesc descriptor, Object obj) {
        return null;
    }

    public Object visitConstructor(Object obj, ConstructorDesc descriptor) {
        return null;
    }

    public Object visitEnumEntry(EnumEntryDesc descriptor, Object obj) {
        return null;
    }

    public Object visitFunction(FunctionDeclDesc descriptor, Object obj) {
        return null;
    }

    public Object visitGetter(GetterDesc descriptor, Object obj) {
        return createSuspendLambda(descriptor, obj);
    }

    public Object visitReturnValue(ReturnValueDesc descriptor, Object obj) {
        return null;
    }

    public Object visitTypeAlias(TypeAliasDesc descriptor, Object obj) {
        return null;
    }

    public Object visitTypeParameter(TypeParameterDesc descriptor, Object obj) {
        return null;
    }

    public Object visitTypeParameterOf(TypeParameterOwnerDesc descriptor, Object obj) {
        return null;
    }

    public Object visitValueArgument(ValueArgumentDesc descriptor, Object obj) {
        return createSuspendLambda(descriptor, obj);
    }

    /**
     * The most recently launched request is taken from the end of the queue and removed first, so
     * it is consumed even when its fragment is no longer active. The result then goes to that
     * fragment with the request code saved at launch.
     */
    public void onActivityResult(Object obj) {
        ResultData resultData = (ResultData) obj;
        FragmentHostManager manager = (FragmentHostManager) this.target;
        LaunchedInfo info = (LaunchedInfo) manager.launchedFragments.pollLast();
        if (info == null) {
            return;
        }
        String str = info.who;
        ExtraFragmentHost fragment = manager.store.findActiveByWho(str);
        if (fragment == null) {
            return;
        }
        int resultCode = resultData.resultCode;
        Intent intent = resultData.data;
        if (FragmentHostManager.isLoggingEnabled(2)) {
            fragment.toString();
            Objects.toString(intent);
        }
        fragment.onActivityResult(info.requestCode, resultCode, intent);
    }

    /**
     * Searches the package fragments of the class's package and returns the first class data found
     * in a deserialized fragment. Other fragment kinds are passed over, and null means no fragment
     * had the class.
     */
    public ClassDataEntry findClassData(ClassIdentifier classId) {
        NullChecks.checkParameter(classId, "classId");
        for (PackageFragment fragment : (ArrayList<PackageFragment>) DescriptorUtils.packageFragments((FragmentSource) this.target, classId.packageName)) {
            if (fragment instanceof DeserializedFragment) {
                ClassDataEntry entry = ((DeserializedFragment) fragment).classDataSource.findClassData(classId);
                if (entry != null) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * Big-endian: the bytes 0x12 then 0x34 give 0x1234. Each byte lies in 0 to 255, so the result
     * stays in 0 to 65535.
     */
    public int readUnsignedShort() throws IOException {
        return readShort() << 8 | readShort();
    }

    /**
     * Returns one byte as a value from 0 to 255, and throws at end of stream instead of returning
     * -1.
     */
    public short readShort() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfDataException();
    }

    /**
     * Returns how many bytes were actually passed over: with count 10 and 6 bytes left, it returns
     * 6. A negative count skips nothing.
     */
    public long skip(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        InputStream inputStream = (InputStream) this.target;
        long remaining = count;
        while (remaining > 0) {
            long skip = inputStream.skip(remaining);
            if (skip <= 0) {
                // skip() made no progress; read a single byte to detect the end of the stream.
                if (inputStream.read() == -1) {
                    break;
                }
                // The probe read consumed one byte, so that byte counts as skipped.
                skip = 1;
            }
            remaining -= skip;
        }
        return count - remaining;
    }

    /**
     * A null value leaves the digest untouched, not even adding the key bytes. Otherwise the key
     * bytes go in first, then the int as four big-endian bytes.
     */
    public void updateKey(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer integer = (Integer) value;
        if (integer == null) {
            return;
        }
        messageDigest.update(keyBytes);
        // All calls on this holder share the four-byte buffer. The lock keeps one caller's
        // position reset, write and array read together, and the reset lets putInt fit again after
        // an earlier call filled the buffer.
        synchronized ((ByteBuffer) this.target) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putInt(integer.intValue()).array());
            return;
        }
    }

    /** Kind 21: builds the application component for the application held in target. */
    @Override
    public Object get() {
        return new AppComponent2(new ApplicationContextModule((Context) this.target), new ComponentRegistry(), new ToastHelper());
    }

    /**
     * Builds a JobFactory from the executors, listeners and pool gathered in the holder held in
     * target.
     */
    public Object create() {
        JobFactoryHolder holder = (JobFactoryHolder) this.target;
        return new JobFactory((TaskExecutor) holder.diskCacheExecutor, (TaskExecutor) holder.sourceExecutor,
                (TaskExecutor) holder.unlimitedExecutor, (TaskExecutor) holder.animationExecutor,
                (JobListener) holder.jobListener, (JobListener) holder.resourceListener, (ObjectPool) holder.pool);
    }

    public Fetcher createTypeface(AssetManager assetManager, String str) {
        return new AssetFetcher(assetManager, str, 1);
    }

    /**
     * Kind 24 prints the scope followed by the keys of its cached map; every other kind uses
     * Object's default form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 24:
                LazyScope scope = (LazyScope) this.target;
                return scope + ": " + ((Map) StorageUtils.getValue(scope.cache, LazyScope.properties[0])).keySet();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 19 loads from the AssetManager in target and passes this holder along. Any other kind
     * wraps the holder in target, such as the kind 20 holder that kind 23 creates.
     */
    public Loader build(LoaderRegistry loaderRegistry) {
        switch (this.kind) {
            case 19:
                return new AssetLoader(0, (AssetManager) this.target, this);
            default:
                return new WrappingLoader((MultiHolder) this.target);
        }
    }

    /**
     * Both branches return the LinearLayout held in target, as set by the kind 12 constructor.
     */
    @Override
    public View getRoot() {
        switch (this.kind) {
            case 12:
                return (LinearLayout) this.target;
            default:
                return (LinearLayout) this.target;
        }
    }

    /**
     * Returns null when no client was acquired or when the provider call fails with
     * RemoteException. Otherwise it returns the cursor, filtered by "query = ?" with selectionArgs
     * filling the placeholder.
     */
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        Cursor cursor = null;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            cursor = contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException unused) {
        }
        return cursor;
    }

    /**
     * Kind 16: the toolbar and the bottom navigation each get their own MenuClickRouter over the
     * same ActionHandler, so clicks from either one reach that single handler.
     */
    public MultiHolder(BottomNavView bottomNavView, Toolbar toolbar, ActionHandler actionHandler) {
        this.kind = 16;
        NullChecks.checkParameter(bottomNavView, "bottomNavView");
        NullChecks.checkParameter(toolbar, "toolbar");
        this.target = new NavigationState(toolbar, bottomNavView);
        toolbar.setOnMenuItemClickListener(new MenuClickRouter(actionHandler));
        bottomNavView.setOnItemSelectedListener(new MenuClickRouter(actionHandler));
    }

    /**
     * Kind 12 keeps only the layout; the text view is not stored.
     */
    public MultiHolder(LinearLayout linearLayout, TextView textView) {
        this.kind = 12;
        this.target = linearLayout;
    }

    public MultiHolder(TextView textView) {
        this.kind = 9;
        this.target = new TextHelper(textView);
    }

    /**
     * Kind 22: an unstable client can be null when no provider serves the URI, and both close and
     * query allow for that.
     */
    public MultiHolder(Context context, Uri uri) {
        this.kind = 22;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 6: readAnimationScales and setAnimationScales use this resolver.
     */
    public MultiHolder(Context context) {
        this.kind = 6;
        this.target = context.getContentResolver();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
        // that path as ending.
        throw (T) thrown;
    }
}
