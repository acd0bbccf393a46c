/*
 * Dagger factory for a Markdown text processor. Each get() takes a Context from the provider and
 * asks MarkdownProcessorModule.INSTANCE for a processor, with no caching here. create() builds the
 * factory, and the static method runs the provision directly.
 */
package com.galrotro.android.ui.utilities;

import android.content.Context;

import com.galrotro.android.ui.view.MarkdownTextViewLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory implements Factory<MarkdownTextViewLayout.MarkdownTextProcessor> {
  private final Provider<Context> applicationProvider;

  public MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarkdownTextViewLayout.MarkdownTextProcessor get() {
    return provideMarkdownTextProcessor(applicationProvider.get());
  }

  public static MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory create(
      Provider<Context> applicationProvider) {
    return new MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory(applicationProvider);
  }

  public static MarkdownTextViewLayout.MarkdownTextProcessor provideMarkdownTextProcessor(Context application) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(MarkdownProcessorModule.INSTANCE.provideMarkdownTextProcessor(application));
  }
}
