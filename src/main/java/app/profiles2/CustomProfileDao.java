/*
 * Data access for custom profiles over a RoomDatabase. insert hands a DispatchingLambda to
 * DBUtil.performSuspending, and each observe method wraps a ValueFactory in a Room flow tied to
 * one table. The two CustomProfileAdapter fields are built with kinds 0 and 1 and receive this
 * DAO.
 */
package app.profiles2;

import app.doze2.ValueFactory;

import app.listeners.live.DispatchingLambda;

import app.profile.CustomProfile;

import app.util3.live.AppHelpers;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;

public final class CustomProfileDao {
  
  public CustomProfileDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new CustomProfileAdapter(this, 0);
    this.updateAdapter = new CustomProfileAdapter(this, 1);
  }

  public final AppHelpers converters = new AppHelpers();
  public final RoomDatabase database;
  public final CustomProfileAdapter insertAdapter;
  public final CustomProfileAdapter updateAdapter;

  public final Object insert(final CustomProfile[] args, final kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
    final DispatchingLambda _call = new DispatchingLambda(17, this, args);
    // Arguments false and true ask Room for a writable connection inside a transaction.
    final Object _result = DBUtil.performSuspending(this.database, false, true, _call, continuation);
    // The suspension marker must be returned as is so the coroutine machinery can resume the
    // caller later; otherwise completion yields Unit.
    if (_result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _result;
    }
    return kotlin.Unit.INSTANCE;
  }

  public final Flow observeProfiles() {
    final String tableName = "custom_profile";
    final String[] tables = { tableName };
    final ValueFactory factory = new ValueFactory(this, 11);
    // Room re-runs the factory and emits again whenever custom_profile is invalidated.
    return androidx.room.coroutines.FlowUtil.createFlow(this.database, false, tables, factory);
  }

  public final Flow observeFileProfiles() {
    final String tableName = "custom_profile_f";
    final String[] tables = { tableName };
    final ValueFactory factory = new ValueFactory(this, 10);
    return androidx.room.coroutines.FlowUtil.createFlow(this.database, false, tables, factory);
  }

}
