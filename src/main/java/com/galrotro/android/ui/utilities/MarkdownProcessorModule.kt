/*
 * Binds the Markdown processor interface to MarkwonMarkdownTextProcessor for injection.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import dagger.Module
import dagger.Provides

/**
 * Provides the Markdown renderer of [MarkdownTextViewLayout].
 */
@Module
object MarkdownProcessorModule {

    /**
     * Unscoped, so each injection builds a new processor from the bound Context.
     */
    @Provides
    fun provideMarkdownTextProcessor(application: Context): MarkdownTextViewLayout.MarkdownTextProcessor =
        MarkwonMarkdownTextProcessor(application)
}
