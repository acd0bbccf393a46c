/*
 * Injects a MarkdownTextViewLayout's markdownTextProcessor field from a Provider. injectMembers
 * asks the provider for a value each time it runs. The static inject method assigns a given
 * processor directly.
 */
package com.galrotro.android.ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarkdownTextViewLayout_MembersInjector implements MembersInjector<MarkdownTextViewLayout> {
    private final Provider<MarkdownTextViewLayout.MarkdownTextProcessor> markdownTextProcessorProvider;

    public MarkdownTextViewLayout_MembersInjector(
        Provider<MarkdownTextViewLayout.MarkdownTextProcessor> markdownTextProcessorProvider) {
        this.markdownTextProcessorProvider = markdownTextProcessorProvider;
    }

    public static MembersInjector<MarkdownTextViewLayout> create(
        Provider<MarkdownTextViewLayout.MarkdownTextProcessor> markdownTextProcessorProvider) {
        return new MarkdownTextViewLayout_MembersInjector(markdownTextProcessorProvider);
    }

    public void injectMembers(MarkdownTextViewLayout instance) {
        // Calls provider.get() on each injection. Whether that yields a new processor depends on
        // how the provider is set up.
        injectMarkdownTextProcessor(instance, markdownTextProcessorProvider.get());
    }

    public static void injectMarkdownTextProcessor(MarkdownTextViewLayout instance,
                                                   MarkdownTextViewLayout.MarkdownTextProcessor markdownTextProcessor) {
        // The field is assigned directly, so it has to stay reachable from this package.
        instance.markdownTextProcessor = markdownTextProcessor;
    }
}
