package com.galrotro.android.ui.utilities

import androidx.recyclerview.widget.RecyclerView

/**
 * Base scroll listener for lists whose subclasses react to scrolling as it starts, runs and stops.
 */
abstract class RecyclerViewStartStopScrollListener : RecyclerView.OnScrollListener()
