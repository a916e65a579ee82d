package com.teldavex.converter.liverate.exchange.LandingPage.ItemTouchHelper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder callback for a list: each move hands the dragged row's adapter position and the
 * target's to the listener, which reorders its data. Swiping does nothing.
 */
class DragRVTouchHelper(
    private val listener: DragRVTouchHelperListener,
    dragDirs: Int,
    swipeDirs: Int
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface DragRVTouchHelperListener {
        fun onMove(originalPos: Int, newPos: Int)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        listener.onMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
