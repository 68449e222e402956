/*
 * Shows a network speed screen of five radio buttons, a card item and a switch item inside a
 * ToolbarLayout, bound once in onCreate into an ActivityNetSpeedBinding. onClick picks a branch by
 * comparing the clicked view's id with each bound view. The two unit buttons hand a SpeedUnit to a
 * new SpeedJob for the NetSpeedViewModel, the three direction buttons call setStreamDirection
 * directly, and the data usage card opens the system data usage settings activity. After binding,
 * onCreate passes CollectStatesJob and CollectUnitJob to A_2.o. The options menu opens a
 * ConfirmDialogFragment, and setup and teardown of statsHelper follow the same steps as the other
 * screens.
 */
package com.brabetra.gmh.ui.nsi;

import H4.A_2;

import a2.a_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import callbacks.ContextCallback;
import callbacks.StoreProducer;

import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton;

import device.DeviceInfo;

import dialogcontents.DialogContents;

import dialogs.ConfirmDialogFragment;

import h4.b_2;
import h4.c_2;

import i.m_2;

import netspeedbinding.ActivityNetSpeedBinding;

import netspeedmodel.CollectStatesJob;
import netspeedmodel.CollectUnitJob;
import netspeedmodel.NetSpeedViewModel;
import netspeedmodel.SpeedJob;

import netspeedtypes.SpeedUnit;
import netspeedtypes.StreamDirection;

import sem.design.layout.ToolbarLayout;
import sem.design.widget.CardItemView;
import sem.design.widget.SwitchItemView;

import u0.U_2;
import u0.b0_2;

import v1.t_2;

import x4.h_2;
import x4.p_2;

public final class NetSpeedActivity extends m_2 implements View.OnClickListener, b_2 {
    public static final int DEFAULT_STATE;
    public final Object lock;
    public volatile f4.b_2 componentManager;
    public boolean injected;
    public final M1.a_2 viewModel$delegate;
    public M1.a_2 extraViewModel;
    public ActivityNetSpeedBinding binding;
    public a_2 statsHelper;

    static {
        DEFAULT_STATE = 0;
    }

    public NetSpeedActivity() {
        this.lock = new Object();
        this.injected = false;

        this.m(new ContextCallback(this, 7));
        StoreProducer ownerProducer = new StoreProducer(this, 21);
        // The view model is read only through getViewModel, which casts what the delegate's b()
        // returns.
        this.viewModel$delegate = new M1.a_2(p_2.a(NetSpeedViewModel.class), new StoreProducer(this, 22), ownerProducer, new StoreProducer(this, 23));
    }

    public final NetSpeedViewModel getViewModel() {
        return (NetSpeedViewModel) this.viewModel$delegate.b();
    }

    // Lazily creates the component manager with double-checked locking.
    public final f4.b_2 getComponentManager() {
        if (this.componentManager == null) {
            Object lockObject = this.lock;
            synchronized (lockObject) {
                // Checked a second time under the lock so that two threads passing the outer check
                // cannot both create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new f4.b_2((Activity) this);
                }
            }
        }

        return this.componentManager;
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // statsHelper is set only when the application implements b_2, and its k field only when
        // p() is also true.
        if (this.getApplication() instanceof b_2 && (statsHelper = getComponentManager().c()).p()) {
            statsHelper.k = this.a();
        }
    }

    @Override
    public final Object d() {
        return this.getComponentManager().d();
    }

    @Override
    public void onClick(View v) {
        w0.a_2 scope;
        SpeedJob block;
        h_2.e(v, "v");

        NetSpeedViewModel viewModel;
        StreamDirection dir;
        NetSpeedViewModel viewModel2;
        // The id is compared against each bound view in turn; the first match wins, and an id that
        // matches none of them does nothing.
        int id = v.getId();

        ActivityNetSpeedBinding binding = this.binding;
        // binding is assigned only at the end of a successful onCreate, so a click that arrives
        // before then ends in h_2.h followed by throw null.
        if (binding == null){
            h_2.h("binding");
            throw null;
        }
        if (id == binding.bytePerSecButton.getId()) {
            viewModel2 = this.getViewModel();
            SpeedUnit unit = SpeedUnit.BYTE_PER_SEC;
            // Both unit buttons take this path and differ only in the SpeedUnit given to SpeedJob;
            // U_2.i receives the view model rather than the activity.
            scope = U_2.i(viewModel2);
            block = new SpeedJob(viewModel2, unit, null);
            A_2.o(scope, null, 0, block, 3);
        } else {

            ActivityNetSpeedBinding binding1 = this.binding;
            if (binding1 == null){
                h_2.h("binding");
                throw null;
            }

            if (id == binding1.bitPerSecButton.getId()) {
                viewModel2 = this.getViewModel();
                SpeedUnit unit = SpeedUnit.BIT_PER_SEC;
                scope = U_2.i(viewModel2);
                block = new SpeedJob(viewModel2, unit, null);
                A_2.o(scope, null, 0, block, 3);
            } else {

                ActivityNetSpeedBinding binding3 = this.binding;
                if (binding3 == null){
                    h_2.h("binding");
                    throw null;
                }
                if (id == binding3.downstreamButton.getId()) {
                    viewModel = this.getViewModel();
                    dir = StreamDirection.DOWNSTREAM;
                    // Direction changes are applied to the view model at once, unlike unit
                    // changes, which go through a SpeedJob.
                    viewModel.setStreamDirection(dir);
                } else {

                    ActivityNetSpeedBinding binding4 = this.binding;
                    if (binding4 == null){
                        h_2.h("binding");
                        throw null;
                    }
                    if (id == binding4.upstreamButton.getId()) {
                        viewModel = this.getViewModel();
                        dir = StreamDirection.UPSTREAM;
                        viewModel.setStreamDirection(dir);
                    } else {

                        ActivityNetSpeedBinding binding5 = this.binding;
                        if (binding5 == null){
                            h_2.h("binding");
                            throw null;
                        }
                        if (id == binding5.totalStreamButton.getId()) {
                            viewModel = this.getViewModel();
                            dir = StreamDirection.TOTAL_STREAM;
                            viewModel.setStreamDirection(dir);
                        } else {

                            ActivityNetSpeedBinding binding6 = this.binding;
                            if (binding6 == null){
                                h_2.h("binding");
                                throw null;
                            }
                            // The data usage card is the last case tried; any other id falls
                            // through without action.
                            if (id== binding6.dataUsageItem.getId()) {
                                // Any exception from starting the standard settings activity, for
                                // example when that component does not exist on the device, leads
                                // to the fallback below.
                                try {
                                    Intent intentNsi = new Intent();
                                    intentNsi.setClassName("com.android.settings","com.android.settings.Settings$DataUsageSummaryActivity");
                                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                                    intentNsi.setFlags(268435456);
                                    this.startActivity(intentNsi);
                                } catch (Exception e) {
                                    // The vendor activity is tried only when DeviceInfo.isOnePlus
                                    // is true; on other devices the first failure is swallowed,
                                    // and an exception from this second startActivity is not
                                    // caught.
                                    if (DeviceInfo.isOnePlus) {
                                        Intent intentNet = new Intent();
                                        intentNet.setClassName("com.android.settings", "com.android.settings.Settings$OPDataUsageSummaryActivity");
                                        intentNet.setFlags(268435456);
                                        this.startActivity(intentNet);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.injectOnCreate((Bundle) savedInstanceState);
        View root = this.getLayoutInflater().inflate(2131558439, null, false);
        // Id reported if a required view is missing.
        int missingId = 2131361961;
        // Before each lookup, missingId is set to the id about to be checked, so a null result
        // falls through the nested ifs to the throw with that id; for example, if 2131361963 is
        // absent, the first two buttons were found and the message names 2131361963.
        GmhRadioButton radioButton1 = (GmhRadioButton) c_2.h(root, 2131361961);
        if (radioButton1 != null) {
            missingId = 2131361962;
            GmhRadioButton radioButton2 = (GmhRadioButton) c_2.h(root, 2131361962);
            if (radioButton2 != null) {
                missingId = 2131361963;
                GmhRadioButton radioButton3 = (GmhRadioButton) c_2.h(root, 2131361963);
                if (radioButton3 != null) {
                    missingId = 2131361964;
                    GmhRadioButton radioButton4 = (GmhRadioButton) c_2.h(root, 2131361964);
                    if (radioButton4 != null) {
                        missingId = 2131361965;
                        GmhRadioButton radioButton5 = (GmhRadioButton) c_2.h(root, 2131361965);
                        if (radioButton5 != null) {
                            missingId = 2131362211;
                            CardItemView cardItem = (CardItemView) c_2.h(root, 2131362211);
                            if (cardItem != null) {
                                missingId = 2131362331;
                                // The scroll view is only checked for presence and is not kept in
                                // the binding.
                                if ((NestedScrollView) c_2.h(root, 2131362331) != null) {
                                    missingId = 2131362666;
                                    SwitchItemView switchItem = (SwitchItemView) c_2.h(root, 2131362666);
                                    if (switchItem != null) {
                                        ToolbarLayout layout = (ToolbarLayout) root;
                                        // layout is passed twice, once as the root and again as
                                        // the last argument.
                                        this.binding = new ActivityNetSpeedBinding(layout, radioButton1, radioButton2,
                                                radioButton3, radioButton4, radioButton5, cardItem, switchItem, layout);
                                        this.setContentView(layout);
                                        // Reached only after every required view was found and the
                                        // content view set, so binding is already assigned when
                                        // these jobs are handed over.
                                        A_2.o(
                                                U_2.g(this),
                                                null,
                                                0,
                                                new CollectStatesJob(this, null),
                                                3
                                        );
                                        A_2.o(
                                                U_2.g(this),
                                                null,
                                                0,
                                                new CollectUnitJob(this, null),
                                                3
                                        );
                                        // Returning here skips the throw that ends the method
                                        // whenever a view is missing.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId then holds that view's id.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final b0_2 r() {
        return t_2.t(this, super.r());
    }

    @Override
    public final void onDestroy() {
        // The superclass onDestroy runs before k is cleared; statsHelper remains null when the
        // application is not a b_2.
        super.onDestroy();
        a_2 holder = this.statsHelper;
        if (holder != null) {
            holder.k = null;
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        h_2.e(menu, "menu");
        this.getMenuInflater().inflate(2131689474, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        h_2.e(item, "item");
        boolean handled = true;
        // Only the item with id 2131362256 is handled here; every other item is passed to the
        // superclass, whose result is returned.
        if (item.getItemId() == 2131362256) {
            // The two strings are joined with a space and put in DialogContents' first slot, the
            // slot SoHzActivity fills with its title, with an empty second slot and a null fourth.
            String message = this.getString(2131951827) + " " + this.getString(2131952159);
            // 17039370 is android.R.string.ok, used as the only button text.
            String okText = this.getString(17039370);
            h_2.d(okText, "getString(...)");
            DialogContents dc = new DialogContents(message, "", okText, (String) null);
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("dialogContents", dc);
            // The "0X3" key is stored as null here, while SoHzActivity stores its own name under
            // it.
            args.putString("0X3", (String) null);
            dialog.S(args);
            dialog.Y(this.B(), (String) null);
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
