/*
 * Shows the sheet only for a non-empty items list; an empty list returns at once and onShown is
 * never called. Otherwise onShown runs straight after the sheet's onClick returns.
 */
package com.meltetia.sponge.ui.controls.header

import android.content.Context
import app.ui.count.MultiClickListener

/**
 * Opens the header's "more" menu as a bottom sheet listing the header's bottom menu items. The
 * sheet itself is MultiClickListener kind 2, which reads the items from the header; a tap on a row
 * runs that item's action and closes the sheet. The items argument is what the caller checked to be
 * non-empty. onShown runs once the sheet is showing.
 */
fun Context.showBottomMenu(header: HeaderView, items: List<*>, onShown: () -> Unit) {
    if (items.isEmpty()) return
    MultiClickListener(2, this, header).onClick(header)
    onShown()
}
