/*
 * Collects each list emitted by an items flow and passes it to the activity on the main
 * dispatcher, since the activity's views are updated there.
 */
package com.dalrotra.invoice.view.activity

import com.dalrotra.invoice.room.bean.ItemsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class FetchItemsCollector(private val activity: AddItemsActivity) :
    FlowCollector<List<ItemsBean>> {
    override suspend fun emit(value: List<ItemsBean>) {
        // Empty lists are dropped, so setItemsList is never called with an empty list.
        if (value.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                activity.setItemsList(value)
            }
        }
    }
}
