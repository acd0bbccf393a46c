/*
 * Checks that a presenter holds view actions sent while no view is bound and delivers them to the
 * next view bound, while actions sent during a binding reach that view directly.
 */
package com.galrotro.android.mvp.presenter

import com.galrotro.android.mvp.view.UIView
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class BasePresenterTest {

    private class ScreenView : UIView {
        val shown = mutableListOf<String>()
        override fun resolveString(stringId: Int) = ""
    }

    private class ScreenPresenter : BasePresenter<ScreenView>(Schedulers.trampoline()) {
        fun show(text: String) = sendToView { it.shown += text }
    }

    @Test
    fun actionsSentWithoutAViewWaitForTheNextOne() {
        val presenter = ScreenPresenter()
        val first = ScreenView()
        val second = ScreenView()

        presenter.show("loading")
        presenter.bind(first)
        presenter.show("content")
        presenter.unbind()
        // Sent after unbind, so the first view never gets it and the second receives it on
        // binding.
        presenter.show("error")
        presenter.bind(second)

        assertEquals(listOf("loading", "content"), first.shown)
        assertEquals(listOf("error"), second.shown)
    }
}
