/*
 * Sets the fragment's analytics field from a provider after the fragment is constructed.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectAnalytics, which callers can also use directly with a value they already hold.
 */
package com.galrotro.android.dayofevent.membershipcards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipCardBottomSheetFragment_MembersInjector implements MembersInjector<MembershipCardBottomSheetFragment> {
  private final Provider<MembershipCardAnalytics> analyticsProvider;

  public MembershipCardBottomSheetFragment_MembersInjector(
      Provider<MembershipCardAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MembershipCardBottomSheetFragment> create(
      Provider<MembershipCardAnalytics> analyticsProvider) {
    return new MembershipCardBottomSheetFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MembershipCardBottomSheetFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(MembershipCardBottomSheetFragment instance,
      MembershipCardAnalytics analytics) {
    // Writes the field directly, so the field must be visible within this package; a null value is
    // stored without any check.
    instance.analytics = analytics;
  }
}
