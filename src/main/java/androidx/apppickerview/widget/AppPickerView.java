/*
 * Shows the installed apps in a RecyclerView. setAppPickerView does the main work. It reads each
 * package that getInstalledApplications returns and finds a label for each one from a content
 * provider or the PackageManager. It sorts the items by label order and hands them to an n_2 that
 * becomes the adapter, unless custom view items are enabled, in which case the adapter from
 * setCustomAdapter is kept. It then picks a linear or grid layout by type. setGridSpanCount,
 * setCustomViewItemEnabled and setCustomAdapter matter only if called before it, and
 * setAppLabelOrder and setSearchFilter need O2 already set.
 */
package androidx.apppickerview.widget;

import G0.q0_2;
import G0.z0;

import I.p_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b5.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import r.b_2;
import r.d_2;
import r.e_2;
import r.g_2;
import r.i_2;
import r.j;
import r.l_2;
import r.m_2;
import r.n_2;

public class AppPickerView extends RecyclerView implements q0_2 {
    public final d_2 P2;
    /**
     * Picker type from setAppPickerView; types 7 and 8 get a grid layout and all other types a
     * linear one.
     */
    public int X2;
    /**
     * Label order, reset to 2 by each setAppPickerView call and changed afterwards by
     * setAppLabelOrder.
     */
    public int V2;
    public ArrayList T2;
    public n.b_2 S2;
    /**
     * When true, setAppPickerView skips building its own item list and keeps whatever adapter is
     * already in O2.
     */
    public boolean U2;
    /**
     * Grid span count, default 4; read only when setAppPickerView builds the grid layout and, the
     * first time, R2.
     */
    public int W2;
    public g_2 R2;
    public b_2 O2;
    public final Context Q2;

    public AppPickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.Q2 = context;
        this.W2 = 4;
        this.U2 = false;

        // Registers this view, through q0_2, as the listener for holders being recycled.
        this.setRecyclerListener(this);

        this.P2 = new d_2(context);
    }

    // Drops the listeners of a recycled holder so it keeps no stale callbacks.
    public final void N0(z0 holder) {
        l_2 appHolder = (l_2) holder;
        View view = appHolder.u;
        // setOnClickListener also makes a non-clickable view clickable, so null is set only where
        // a listener exists and other views keep their clickability.
        if (view != null && view.hasOnClickListeners()) {
            view.setOnClickListener(null);
        }

        View otherView = appHolder.v;
        if (otherView != null && otherView.hasOnClickListeners()) {
            otherView.setOnClickListener(null);
        }

        CompoundButton checkable = appHolder.x;
        if (checkable != null) {
            checkable.setOnCheckedChangeListener(null);
        }

        View itemView = appHolder.a;
        if (itemView != null && itemView.hasOnClickListeners()) {
            itemView.setOnClickListener(null);
        }

        CompoundButton toggle = appHolder.A;
        if (toggle != null) {
            toggle.setOnCheckedChangeListener(null);
        }

    }

    public void setAppLabelOrder(int appLabelOrder) {
        this.V2 = appLabelOrder;
        b_2 adapter = this.O2;
        adapter.v = appLabelOrder;
        // List.sort needs API 24, so below that the lists keep their order; o and p are both
        // sorted so the full and filtered lists stay in the same order.
        if (Build.VERSION.SDK_INT >= 24 && b_2.h(appLabelOrder) != null) {
            adapter.o.sort(b_2.h(appLabelOrder));
            adapter.p.sort(b_2.h(appLabelOrder));
        }
        adapter.k();
        adapter.j_2.b();

    }

    public void setAppPickerView(int type) {
        TypedValue themed = new TypedValue();
        this.Q2.getTheme().resolveAttribute(2130969697, themed, true);
        this.S2 = new n.b_2(this.Q2, false);
        this.S2.c(15);
        // S2 gets the themed resource under 15 only when the attribute resolves to a real resource
        // id.
        if (themed.resourceId > 0) {
            this.S2.b(15, p_2.b(this.getResources(), themed.resourceId, null));
        }

        PackageManager packageManager = this.Q2.getPackageManager();
        List<ApplicationInfo> installed = packageManager.getInstalledApplications(0);
        ArrayList<String> packageNames = new ArrayList<>();

        for (ApplicationInfo info : installed) {
            packageNames.add(info.packageName);
        }

        this.X2 = type;
        // Each rebuild resets the label order to 2, dropping any earlier setAppLabelOrder value.
        this.V2 = 2;
        if (!this.U2) {
            d_2 provider = this.P2;
            n_2 builder;
            // Types from 7 up build with last argument 0, and lower types use 1 and also clear the
            // static n_2.D, which every n_2 shares.
            if (type >= 7) {
                builder = new n_2(this.Q2, type, provider, 0);
            } else {
                builder = new n_2(this.Q2, type, provider, 1);
                n_2.D = false;
            }

            builder.g(true);
            ArrayList items = builder.o;
            items.clear();
            Context builderContext = builder.n;
            HashMap<String, String> labels = new HashMap<>();
            // Labels come from the search provider when it is used, else from the app title table.
            if (m_2.b) {
                Cursor cursor = null;
                try {
                    Uri uri = Uri.withAppendedPath(Uri.parse("content://"
                            .concat(m_2.c ? "com.samsung.android.scs.ai.search/v1"
                            : "com.samsung.android.bixby.service.bixbysearch/v1")),
                            "application");
                    Bundle bundle = new Bundle();
                    // Asks for all apps, up to 10000 rows; an exception is printed and the labels
                    // read so far are kept, and the finally block closes the cursor either way.
                    bundle.putString("android:query-arg-sql-selection", "*");
                    bundle.putBoolean("query-arg-all-apps", true);
                    bundle.putInt("android:query-arg-limit", 10000);
                    cursor = o_2.k(builderContext.getContentResolver(), uri, bundle);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String label = cursor.getString(cursor.getColumnIndex("label"));
                            labels.put(cursor.getString(cursor.getColumnIndex("packageName")), label);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                // The other source reads the package_name and app_title columns of m_2.a; a null
                // cursor leaves the label map empty.
                Cursor cursor = builderContext.getContentResolver().query(m_2.a, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            labels.put(cursor.getString(cursor.getColumnIndex("package_name")),
                                    cursor.getString(cursor.getColumnIndex("app_title")));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            }

            ArrayList<e_2> appItems = new ArrayList<>();
            for (String packageName : packageNames) {
                String label = labels.get(packageName);
                // A package with no label from the source falls back to its PackageManager label,
                // or to "Unknown" if the package can no longer be found, for example one removed
                // after the list was read.
                if (label == null) {
                    label = "Unknown";
                    try {
                        PackageManager builderPackageManager = builderContext.getPackageManager();
                        ApplicationInfo applicationInfo = builderPackageManager.getApplicationInfo(packageName, 0);
                        label = applicationInfo != null ? builderPackageManager.getApplicationLabel(applicationInfo).toString()
                                : "Unknown";
                    } catch (PackageManager.NameNotFoundException e) {
                        // The label stays "Unknown".
                    }
                }
                appItems.add(new e_2(packageName, label, ""));
            }

            items.addAll(appItems);
            // Sorting happens before the all_apps entry is inserted, so that entry stays at index
            // 0.
            if (Build.VERSION.SDK_INT >= 24 && b_2.h(builder.v) != null) {
                items.sort(b_2.h(builder.v));
            }
            // The all_apps entry is added only when builder.i() is true and at least one app
            // exists, so an empty list stays empty.
            if (builder.i() && !items.isEmpty()) {
                items.add(0, new e_2("all_apps", "", ""));
            }
            // p starts as a full copy of o, so before any filter is applied both hold the same
            // items.
            ArrayList filtered = builder.p;
            filtered.clear();
            filtered.addAll(items);
            builder.k();

            this.O2 = builder;
        }

        // Types 0 to 6 pass a new i_2 to j on every call, and types outside 0 to 8 get neither.
        switch(this.X2){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                this.j(new i_2(this, this.Q2, this.X2));
                break;
            case 7:
            case 8:
                // The grid item is created once and keeps the W2 it had then; later calls for type
                // 7 or 8 reuse it.
                if (this.R2 == null) {
                    this.R2 = new g_2(this, this.W2);
                    this.j(this.R2);
                }
            break;
        }

        this.setLayoutManager(type != 7 && type != 8 ? new LinearLayoutManager(1) : new GridLayoutManager(this.W2));
        this.setAdapter(this.O2);
        C0();
        if (Build.VERSION.SDK_INT >= 24) {
            B0();
        }

        // GridLayoutManager extends LinearLayoutManager, so a grid layout in r1 passes this check
        // too.
        if (this.r1 instanceof LinearLayoutManager) {
            this.t0 = true;
            this.requestLayout();
        }

        this.T2 = new ArrayList();
    }

    /**
     * Only stores the adapter; setAppPickerView keeps it only if setCustomViewItemEnabled(true)
     * came first, otherwise it is replaced.
     */
    public void setCustomAdapter(b_2 adapter) {
        this.O2 = adapter;
    }

    public void setOnBindListener(j viewBindListener) {
        b_2 adapter = this.O2;
        if (adapter != null) {
            adapter.getClass();
        }

    }

    public void setSearchFilter(String filter) {
        b_2 adapter = this.O2;
        adapter.getClass();
        (new Z.d_2(adapter)).filter(filter);
    }

    public int getAppLabelOrder() {
        return this.V2;
    }

    public int getType() {
        return this.X2;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.P2.getClass();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.P2.getClass();
        super.onDetachedFromWindow();
    }

    public void setCustomViewItemEnabled(boolean customViewItemEnabled) {
        this.U2 = customViewItemEnabled;
    }

    /**
     * Takes effect on the next setAppPickerView call, and an existing R2 keeps its old count.
     */
    public void setGridSpanCount(int gridSpanCount) {
        this.W2 = gridSpanCount;
    }
}
