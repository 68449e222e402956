/*
 * Shows a seek bar for a doze value and writes the chosen value to a DozeViewModel. onCreate
 * inflates the layout, checks that every required child view exists, stores the views in binding
 * and starts two lifecycle-scoped coroutines. These coroutines observe the view model's state and
 * progress. While the bar is dragged, onProgressChanged relabels the text with ten times the bar
 * position. On release, onStopTrackingTouch sends that same scaled value to the view model through
 * SetSliderJob. binding must have been set by a successful onCreate before onDestroy or
 * updateProgressText runs.
 */
package com.brabetra.gmh.ui.dozemod;

import screens.ViewModelProducer;
import screens.ContextListener;

import support.ViewActionHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.core.widget.NestedScrollView;

import com.brabetra.gmh.R;

import managers.ActivityComponentHolder;

import components.ComponentProvider;
import components.ViewFinder;

import base.ThemedActivity;

import seekbar.SeekBarListener;

import sem.design.layout.RoundedLinearLayout;
import sem.design.layout.ToolbarLayout;
import sem.design.widget.CardItemView;

import lifecycle.ScopeProvider;
import app.ui.ProviderFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.tasker.ValueHolder;
import app.doze2.DozeViewModel;
import doze.ObserveStateJob;
import doze.ObserveProgressJob;
import doze.SetSliderJob;
import dialog.InfoDialogFragment;
import ib.DialogContents;
import factories.ViewModelFactories;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DozeActivity extends ThemedActivity implements SeekBarListener, ComponentProvider {

    /**
     * Volatile for the double-checked locking in getComponent.
     */
    public volatile ActivityComponentHolder componentHolder;
    public final Object lock = new Object();
    public boolean initialized = false;
    /**
     * Set only when the application is a ComponentProvider, so it stays null otherwise, and
     * releaseOnDestroy checks for that.
     */
    public ViewActionHelper sessionHolder;
    /**
     * onStopTrackingTouch takes the DozeViewModel from this holder through value().
     */
    public final ValueHolder viewModel;
    /**
     * Assigned only after every required view is found in onCreate.
     */
    public ValueHolder binding;

    public static final int DEFAULT_ID = 0;

    public DozeActivity() {
        super();

        addContextListener(new ContextListener(this,1));
        this.viewModel = new ValueHolder(
                Reflection.getOrCreateKotlinClass(DozeViewModel.class),
                new ViewModelProducer(this,4),
                new ViewModelProducer(this,3),
                new ViewModelProducer(this,5)
        );

    }

    public final ActivityComponentHolder getComponent() {
       // Checks again inside the lock so that concurrent callers share a single
       // ActivityComponentHolder.
       if (componentHolder == null) {
           synchronized (this.lock) {
               if (componentHolder == null) {
                   componentHolder = new ActivityComponentHolder((Activity) this);
               }
           }
       }

        return componentHolder;
   }

    @Override
    public final Object component() {
        return this.getComponent().component();
    }

    public final void initOnCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the layout is inflated and set.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentProvider) {
            sessionHolder = getComponent().holder();
            // Extras are stored only while the holder reports pending; otherwise the holder is
            // left unchanged.
            if (!sessionHolder.isPending()) return;
            sessionHolder.extras = defaultCreationExtras();
        }
    }

    public final void releaseOnDestroy() {
        super.onDestroy();
        if (sessionHolder != null) {
            ViewActionHelper sessionHolder = this.sessionHolder;
            // Clears the extras set in initOnCreate, so the holder keeps nothing from this
            // activity.
            sessionHolder.extras = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initOnCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131558431, null, false);
        // Each required child is looked up in turn; the id of the first missing one ends up in the exception
        int missingId = 2131361917;
        CardItemView cardItemView = (CardItemView) ViewFinder.find(rootView, 2131361917);
        if (cardItemView != null) {
            missingId = 2131361979;
            // The rounded layout and scroll view are only checked for presence, not kept.
            if ((RoundedLinearLayout) ViewFinder.find(rootView, 2131361979) != null) {
                missingId = 2131362331;
                if ((NestedScrollView) ViewFinder.find(rootView, 2131362331) != null) {
                    missingId = 2131362465;
                    // If this lookup returns null, missingId still holds the seek bar's id, and
                    // the exception below names it.
                    SeslSeekBar seekBar = (SeslSeekBar) ViewFinder.find(rootView, 2131362465);
                    if (seekBar != null) {
                        // The root itself is the toolbar layout, and it goes into the binding
                        // twice.
                        ToolbarLayout toolbarLayout = (ToolbarLayout) rootView;
                        TextView progressText = (TextView) ViewFinder.find(rootView, 2131362804);
                        if (progressText != null) {
                            TextView secondText = (TextView) ViewFinder.find(rootView, 2131362805);
                            if (secondText != null) {
                                if ((TextView) ViewFinder.find(rootView, 2131362812) != null) {
                                    // onDestroy reads the seek bar as third and updateProgressText
                                    // reads the progress text as fifth, so the argument order
                                    // matters.
                                    this.binding = new ValueHolder(toolbarLayout, cardItemView, seekBar, toolbarLayout, progressText, secondText, 4);
                                    setContentView(toolbarLayout);

                                    // Both jobs start only after binding and the content view are
                                    // set.
                                    BuildersKt.launch(ScopeProvider.lifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateJob(this, null));
                                    BuildersKt.launch(ScopeProvider.lifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveProgressJob(this, null));
                                    return;
                                }
                                missingId = 2131362812;
                            } else {
                                missingId = 2131362805;
                            }
                        } else {
                            missingId = 2131362804;
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroy() {
        ValueHolder binding = this.binding;
        // binding is null when onCreate failed before assigning it, and destroying then throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            ((SeslSeekBar) binding.third).setOnSeekBarChangeListener(null);
            releaseOnDestroy();
        }
    }

    @Override
    public final ProviderFactory viewModelFactory() {
        return ViewModelFactories.activityFactory(this, super.viewModelFactory());
    }


    public final void updateProgressText(float progress) {
        String fullText;

        // An exact comparison is safe because callers pass an int times ten, so 0 means the bar is
        // at 0.
        if (progress == 0.0f) {
            ValueHolder binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else {
                fullText = getString(R.string.doze_x_times);
                ((TextView) binding.fifth).setText(fullText);
            }
        } else {
            ValueHolder binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else {
                // The float is cut to an int for the format argument, so a bar position of 3
                // arrives as 30.0f and is shown as 30.
                fullText = getString(R.string.doze_x_times_seek_bar, (int) progress);
                ((TextView) binding.fifth).setText(fullText);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.doze_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled;
        // Only the description item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.menu_description) {
            String appInfoTitle = getString(R.string.info);
            Intrinsics.checkNotNullExpressionValue(appInfoTitle,"getString(...)");
            String info = getString(R.string.doze_info);
            Intrinsics.checkNotNullExpressionValue(info,"getString(...)");
            String ok = getString(android.R.string.ok);
            Intrinsics.checkNotNullExpressionValue(ok,"getString(...)");
            // The dialog shows doze_info as its body, with info as its title and the system OK
            // label.
            DialogContents dialogContents = new DialogContents(info, appInfoTitle, ok,null);
            InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("dialogContents",dialogContents);
            bundle.putString("0X3",null);
            infoDialogFragment.applyArguments(bundle);
            infoDialogFragment.showDialog(fragmentManager(), null);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }


    @Override
    public final void onStartTrackingTouch(SeslSeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Scales the bar position by ten for display, so position 5 shows as 50.
        updateProgressText(progress * 10.0F) ;
    }

    @Override
    public final void onStopTrackingTouch(SeslSeekBar slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        DozeViewModel vm = (DozeViewModel) this.viewModel.value();
        int progress=slider.getProgress();
        // Applies the same ten-times scaling as the label, so what is stored matches what was
        // shown; position 7 stores 70.
        int value=progress * 10;
        // The write runs in the view model's scope rather than the activity's lifecycle scope.
        BuildersKt.launch(ScopeProvider.viewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,new SetSliderJob(vm, value, null));
    }

}
