/*
 * Handles a back event against the host's stack of deferred actions, with the kind fixed at
 * construction picking one of two behaviours. Kind 0 picks the newest active entry, clears any
 * previous current entry, stores the new one as the host's current, and for a navigation entry
 * cancels its work and commits a TweakKeys change. Any other kind reuses the stored current entry,
 * or else the newest active one, and for a navigation entry forwards the event to the back
 * handlers and callbacks of its node tree. Both kinds share the host's stack and current fields.
 */
package app.runnables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import app.base.DeferredAction;

import app.navigation.BackHandler;
import app.navigation.CustomProfilesRepo;
import app.navigation.DownloadState;
import app.navigation.NavNode;
import app.navigation.NavigationHost;
import app.navigation.TweakKeys;

public final class BackEventHandler implements Function1 {
    public final FormatHost host;
    public final int kind;

    public BackEventHandler(FormatHost formatHost, int kind) {
        this.kind = kind;
        this.host = formatHost;
    }

    @Override
    public final Object invoke(Object obj) {
        DeferredAction deferredAction;
        DeferredAction deferredAction2;
        switch (this.kind) {
            case 0:
                // The cast and null check run before any host state is touched, so a wrong or null
                // argument fails without changing current.
                BackEvent backEvent = (BackEvent) obj;
                Intrinsics.checkNotNullParameter(backEvent, "backEvent");
                FormatHost formatHost = this.host;
                kotlin.collections.ArrayDeque reversibleList = formatHost.stack;
                // The iterator starts past the last element so previous() walks from newest to
                // oldest; for a stack [A active, B inactive, C active, D inactive] the loop skips
                // D and stops at C.
                ListIterator listIterator = reversibleList.listIterator(reversibleList.size());
                // Last active entry, searching from the end
                while (true) {
                    if (listIterator.hasPrevious()) {
                        Object previous = listIterator.previous();
                        if (((DeferredAction) previous).active) {
                            deferredAction = (DeferredAction) previous;
                            break;
                        }
                    } else {
                        // With no active entry the result is null, and that null is still stored
                        // as current below.
                        deferredAction = null;
                        break;
                    }
                }
                DeferredAction deferredAction3 = deferredAction;
                // clearCurrent runs while current still holds the earlier entry, so the old entry
                // is cleared before the new one replaces it.
                if (formatHost.current != null) {
                    formatHost.clearCurrent();
                }
                formatHost.current = deferredAction3;
                if (deferredAction3 != null) {
                    // Only kind 3 entries carry a NavigationHost payload; every other entry kind
                    // just gets the null check on the event.
                    switch (deferredAction3.kind) {
                        case 3:
                            NavigationHost navigationHost = (NavigationHost) deferredAction3.payload;
                            if (NavigationHost.isLoggable(3)) {
                                Objects.toString(navigationHost);
                            }
                            // Outstanding navigation work is cancelled before the TweakKeys change
                            // is committed, so the commit is not followed by work queued earlier.
                            navigationHost.cancelAll();
                            navigationHost.commit(new TweakKeys(navigationHost), false);
                            break;
                        default:
                            Intrinsics.checkNotNullParameter(backEvent, "backEvent");
                            break;
                    }
                }
                return Unit.INSTANCE;
            default:
                BackEvent backEvent2 = (BackEvent) obj;
                Intrinsics.checkNotNullParameter(backEvent2, "backEvent");
                FormatHost formatHost2 = this.host;
                // Unlike kind 0, this branch never writes current: a fallback entry found in the
                // stack is used for this one event only.
                DeferredAction deferredAction4 = formatHost2.current;
                if (deferredAction4 == null) {
                    // Same newest-first search as kind 0, run only when no current entry is
                    // stored.
                    kotlin.collections.ArrayDeque reversibleList2 = formatHost2.stack;
                    ListIterator listIterator2 = reversibleList2.listIterator(reversibleList2.size());
                    while (true) {
                        if (listIterator2.hasPrevious()) {
                            Object previous2 = listIterator2.previous();
                            if (((DeferredAction) previous2).active) {
                                deferredAction2 = (DeferredAction) previous2;
                                break;
                            }
                        } else {
                            deferredAction2 = null;
                            break;
                        }
                    }
                    deferredAction4 = deferredAction2;
                }
                if (deferredAction4 != null) {
                    switch (deferredAction4.kind) {
                        case 3:
                            NavigationHost navigationHost2 = (NavigationHost) deferredAction4.payload;
                            if (NavigationHost.isLoggable(2)) {
                                Objects.toString(navigationHost2);
                            }
                            // Without a root node nothing is forwarded, neither to node handlers
                            // nor to the callbacks list.
                            if (navigationHost2.rootNode != null) {
                                ArrayList arrayList = new ArrayList(Collections.singletonList(navigationHost2.rootNode));
                                // The returned set means each collected node is visited once,
                                // whatever the shape of the tree.
                                HashSet collectNodes = (HashSet) navigationHost2.collectNodes(arrayList, 0, 1);
                                Iterator it = collectNodes.iterator();
                                while (it.hasNext()) {
                                    NavNode navNode = (NavNode) it.next();
                                    navNode.getClass();
                                    Intrinsics.checkNotNullParameter(backEvent2, "backEvent");
                                    // Handlers of all the node's children are gathered into one
                                    // list before dispatch.
                                    ArrayList arrayList2 = navNode.children;
                                    ArrayList arrayList3 = new ArrayList();
                                    Iterator it2 = arrayList2.iterator();
                                    while (it2.hasNext()) {
                                        kotlin.collections.CollectionsKt.addAll(arrayList3, ((DownloadState) it2.next()).handlers);
                                    }
                                    // Going through a set drops duplicates, so a handler
                                    // registered on two children of one node is called once for
                                    // that node, in first-seen order.
                                    List distinctList = kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.toSet(arrayList3));
                                    int size = distinctList.size();
                                    // Each handler receives the event together with the key of the
                                    // node being processed.
                                    for (int i10 = 0; i10 < size; i10++) {
                                        ((BackHandler) distinctList.get(i10)).onBackProgressed(backEvent2, navNode.key);
                                    }
                                }
                                // The host's callbacks get the event once, after every node has
                                // been handled, and without a node key.
                                Iterator it3 = navigationHost2.callbacks.iterator();
                                while (it3.hasNext()) {
                                    ((CustomProfilesRepo) it3.next()).onBackProgressed(backEvent2);
                                }
                                break;
                            }
                            break;
                        default:
                            Intrinsics.checkNotNullParameter(backEvent2, "backEvent");
                            break;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
