package com.galrotro.android.ui.utilities

import android.content.Context
import com.galrotro.android.ui.RxFragment
import com.trello.rxlifecycle.android.FragmentEvent

/**
 * A [PropertyDelegate] bound to some [com.galrotro.android.ui.RxFragment], reading its value on the fragment's
 * first lifecycle event until [FragmentEvent.CREATE]
 *
 */
abstract class FragmentPropertyDelegate<out T : Any>(private val rxFragment: RxFragment, extractFun: (Context) -> T?) :
  PropertyDelegate<T>(
    { rxFragment.context }, extractFun
  ) {

  // The value is read at most once, on the first lifecycle event; the subscription ends at CREATE,
  // so an event after that never triggers the read.
  init {
    // read the value once on the first lifecycle event
    rxFragment.lifecycle()
      .compose(rxFragment.bindUntilEvent(FragmentEvent.CREATE))
      .take(1)
      .subscribe {
        value
      }
  }
}
