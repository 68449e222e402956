/*
 * Implements a coroutine DisposableHandle whose dispose behaviour is picked by an integer type tag
 * and applied to an untyped target. Tag 0 works on an AllAppsSelectableItem, 1 cancels a
 * ScheduledFuture without interrupting it, 2 disposes each handle in a list, and any other tag
 * cancels a Job.
 */
package app.disposables

import app.listeners.ListSubmitter

import androidx.picker.loader.select.AllAppsSelectableItem
import androidx.picker.loader.select.SelectableItem


import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job


class Disposer : DisposableHandle {
	val type: Int
	val target: Any?

	constructor(type: Int, target: Any?) {
		this.type = type
		this.target = target
	}

	/**
	 * toList copies the list, so later changes to the passed ArrayList don't change what gets
	 * disposed.
	 */
	constructor(disposables: ArrayList<*>) {
		type = 2
		target = disposables.toList()
	}

	override fun dispose() {
		when (type) {
			0 -> {
				val allAppsItem = target as AllAppsSelectableItem
				val items = allAppsItem.selectableItemList
				// Capacity is the item count when the items form a Collection, otherwise 10.
				val destination = ArrayList<DisposableHandle>(if (items is Collection<*>) items.size else 10)
				val iterator = items.iterator()
				while (iterator.hasNext()) {
					destination.add((iterator.next() as SelectableItem).registerAfterChangeUpdateListener(ListSubmitter(9, allAppsItem)))
				}
				// Every handle collected above is disposed here, before dispose returns.
				val iterator2 = destination.iterator()
				while (iterator2.hasNext()) {
					iterator2.next().dispose()
				}
				return
			}
			1 -> {
				val future = target as ScheduledFuture<*>
				future.cancel(false)
				return
			}
			2 -> {
				val disposables = target as List<*>
				val iterator2 = disposables.iterator()
				while (iterator2.hasNext()) {
					(iterator2.next() as DisposableHandle).dispose()
				}
				return
			}
			else -> {
				val childJob = target as Job
				childJob.cancel()
				return
			}
		}
	}

	override fun toString(): String {
		return when (type) {
			1 -> "DisposableFutureHandle[" + target + "]"
			else -> super.toString()
		}
	}
}
