/*
 * Shows a collapsible seat bar that offers to resume a live chat. Dependencies are injected in
 * init through the Context's view injector, and the bar starts hidden. On each attach it
 * subscribes to the chat call-to-action stream, disposed with the view's scope, and switches
 * between a badged new-messages state, a plain resume state and hidden.
 */
package com.galrotro.android.dayofevent.chat

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.galrotro.android.ui.seatbar.SgSeatBar
import com.galrotro.android.ui.utilities.drawableRes
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import javax.inject.Inject

class LiveChatBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SgSeatBar(context, attrs, defStyleAttr) {
    @Inject lateinit var chatFeatureDelegate: ChatFeatureDelegate
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2

    private val defaultIcon by drawableRes(R.drawable.sg_live_chat_seatbar_icon)
    private val badgedIcon by drawableRes(R.drawable.sg_live_chat_seatbar_icon_badged)

    init {
        // If no injector is found, the lateinit fields stay unset and reading them later throws.
        context.getViewInjector()?.inject(this)

        collapseDuration = 200

        icon = defaultIcon

        setOnClickListener {
            val intent = chatFeatureDelegate.getResumeChatIntent(context)
            // Nothing starts when the delegate returns no resume intent.
            if (intent != null) context.startActivity(intent)
        }

        hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        chatFeatureDelegate
            .showChatCallToAction()
            .onErrorReturn { ChatFeatureDelegate.ShowChatBar.Hide } // fail silently
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe {
                when (it) {
                    is ChatFeatureDelegate.ShowChatBar.Hide -> {
                        icon = defaultIcon
                        hide()
                    }
                    is ChatFeatureDelegate.ShowChatBar.Show -> {
                        if (it.isNewMessage) {
                            icon = badgedIcon
                            show(context.getString(R.string.sg_new_messages_from_galrotro), 4)
                        } else {
                            icon = defaultIcon
                            show(context.getString(R.string.sg_resume_chat), 4)
                        }
                    }
                }
            }
    }
}
