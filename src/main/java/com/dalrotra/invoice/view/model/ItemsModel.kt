package com.dalrotra.invoice.view.model

import com.dalrotra.invoice.room.bean.ItemsBean
import java.io.Serializable

/**
 * Carries an invoice's item list between NewInvoiceActivity and AddItemsActivity as an extra.
 */
class ItemsModel : Serializable {
    var itemList: MutableList<ItemsBean> = ArrayList()
}
