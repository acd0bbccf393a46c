package com.galrotro.android.ui.view

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.widgets.GalroTroTextView
import javax.inject.Inject

/**
 * Shows Markdown text, rendered by the injected [MarkdownTextProcessor]. Links in the text go to
 * the [LinkLauncher] given with [setLinkLauncher]; with none, tapping a link does nothing.
 */
class MarkdownTextViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Turns Markdown into styled text.
     */
    interface MarkdownTextProcessor {
        fun process(markdownText: String): Spanned
    }

    interface Injector {
        fun inject(view: MarkdownTextViewLayout)
    }

    @Inject
    lateinit var markdownTextProcessor: MarkdownTextProcessor

    /**
     * Shares [attrs], so text attributes set on this layout style the inner text view.
     */
    private val textView = GalroTroTextView(context, attrs).also {
        // Without LinkMovementMethod, taps never reach ClickableSpan.onClick, and LauncherSpan
        // would never fire.
        it.movementMethod = LinkMovementMethod.getInstance()
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    private var linkLauncher: LinkLauncher? = null

    @StyleRes
    private var linkStyle: Int = 0

    private var markdown: String? = null

    init {
        if (!isInEditMode) {
            // Skipped in the layout editor, where markdownTextProcessor is then never set.
            GalroTroDaggerUtils.getViewComponent<Injector>(context).inject(this)
        }
    }

    fun setMarkdown(markdown: String?) {
        // Kept so that setLinkStyle can render the same text again.
        this.markdown = markdown
        if (markdown.isNullOrEmpty()) {
            textView.text = null
            return
        }

        val rendered = markdownTextProcessor.process(markdown)
        // Copied into a Spannable because the spans of a Spanned cannot be removed or added.
        val text = Spannable.Factory.getInstance().newSpannable(rendered)
        // Every link of the rendered text is routed to the launcher instead of opening by itself.
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            // Reusing the URLSpan's flags gives the new spans the same behavior at their edges.
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            text.setSpan(LauncherSpan(span.url), start, end, flags)
            // 0 means no link style; links then keep ClickableSpan's default look, link color and
            // underline.
            if (linkStyle != 0) {
                text.setSpan(TextAppearanceSpan(context, linkStyle), start, end, flags)
            }
        }
        textView.text = text
    }

    /**
     * The text appearance of the links; the text is shown again with it.
     */
    fun setLinkStyle(@StyleRes linkStyle: Int) {
        this.linkStyle = linkStyle
        // Only text already set is rendered again; with none, just the style is stored.
        markdown?.let { setMarkdown(it) }
    }

    fun setLinkLauncher(linkLauncher: LinkLauncher?) {
        this.linkLauncher = linkLauncher
    }

    private inner class LauncherSpan(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            linkLauncher?.launchLink(url)
        }
    }
}
