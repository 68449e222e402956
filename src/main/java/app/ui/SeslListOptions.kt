package app.ui

import androidx.recyclerview.widget.RecyclerView

// Samsung's SESL RecyclerView list options (fill bottom, go-to-top button, rounded last corner, index
// tip, fast scroller) under the names the decompiled calls use; the androidx RecyclerView served here
// has none of these features, so each one leaves the list as it is.
fun RecyclerView.H0() {}

fun RecyclerView.G0() {}

fun RecyclerView.J0(enabled: Boolean) {}

fun RecyclerView.L0() {}

fun RecyclerView.K0() {}

fun RecyclerView.I0(enabled: Boolean) {}
