/*
 * Adapts the delegate factory to the MembershipCardViewModel.Factory interface by forwarding each
 * create call's initial state to the delegate's get method. The static create wraps a single
 * adapter in an InstanceFactory, so every lookup through that provider returns the same adapter
 * object.
 */
package com.galrotro.android.dayofevent.membershipcards;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MembershipCardViewModel_Factory_Impl implements MembershipCardViewModel.Factory {
  private final MembershipCardViewModel_Factory delegateFactory;

  MembershipCardViewModel_Factory_Impl(MembershipCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MembershipCardViewModel create(MembershipCardState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<MembershipCardViewModel.Factory> create(
      MembershipCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MembershipCardViewModel_Factory_Impl(delegateFactory));
  }
}
