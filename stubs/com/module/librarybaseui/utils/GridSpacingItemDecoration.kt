/*
 * Stand-in for the maker's base UI library (com.module.librarybaseui), which no registry serves: even gaps
 * between the cells of a grid.
 */
package com.module.librarybaseui.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [spacingDp] pixels between the cells of a [numColumns]-column grid; [includeEdge] adds them at its edges too. */
class GridSpacingItemDecoration(private val numColumns: Int, private val spacingDp: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % numColumns
        if (includeEdge) {
            outRect.left = spacingDp - column * spacingDp / numColumns
            outRect.right = (column + 1) * spacingDp / numColumns
            if (position < numColumns) outRect.top = spacingDp
            outRect.bottom = spacingDp
        } else {
            outRect.left = column * spacingDp / numColumns
            outRect.right = spacingDp - (column + 1) * spacingDp / numColumns
            if (position >= numColumns) outRect.top = spacingDp
        }
    }
}
