/*
 * Builds the shortcut list's UI state from the set of existing shortcut ids and the list of
 * available tiles. A tile is checked when its id is in the set. It stays enabled when checked, or
 * while the set is below the view model's maxProfileCount. invoke builds a fresh instance holding
 * the first two arguments and runs it, ignoring the third.
 */
package app.profiles;

import app.prefs.DeviceProfiles;
import app.tasks.CoroutineUtils;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import app.shortcuts.TileInfo;

public final class ShortcutItemsMapper extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Set existing;
    public List items;
    public final DevProfilesViewModel viewModel;

    public ShortcutItemsMapper(DevProfilesViewModel viewModel, Continuation continuation) {
        super(4, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object p2, Object p3, Object p4) {
        Set existing = (Set) value;
        List items = (List) p2;
        Continuation continuation = (Continuation) p4;
        ShortcutItemsMapper mapper = new ShortcutItemsMapper(this.viewModel, continuation);
        mapper.existing = existing;
        mapper.items = items;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Set existingIds = this.existing;
        Iterable tiles = this.items;
        CoroutineUtils.throwOnFailure(result);
        // New shortcuts can only be added while below the maximum count
        boolean canAddNew = existingIds.size() < this.viewModel.maxProfileCount;
        // collectionSizeOrDefault sizes the list from a collection's size, falling back to 10 when
        // the size is unknown.
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tiles, 10));
        for (TileInfo item : (Iterable<TileInfo>) tiles) {
            boolean isChecked = existingIds.contains(item.id);
            destination.add(new ShortcutUiState(item, isChecked, isChecked || canAddNew));
        }
        return destination;
    }
}
