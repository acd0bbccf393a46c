/*
 * Opens an authenticated URI by adding an AuthenticatedRedirectorFragment through the given
 * fragment manager, under a tag on the back stack. When that fragment resumes after its launch,
 * the same tag is popped so the redirect fragment goes away again.
 */
package com.galrotro.android.dayofevent.membershipcards

import android.net.Uri

import androidx.fragment.app.FragmentManager

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment

class MembershipCardAuthenticatedRedirector(val fragmentManager: FragmentManager) : AuthenticatedRedirector {

    override fun loadAuthenticatedUri(uri: Uri, analyticsTarget: String) {
        val fragment = fragmentManager.beginTransaction()
        // The same tag names the back stack entry and the pop target, so both must stay equal.
        val tag = "AuthenticatedUrlRedirect"
        val authenticatedFragment = AuthenticatedRedirectorFragment.newInstance(
                AuthenticatedRedirectorFragment.Config(
                    AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Origin.EVENT_TICKETS,
                    AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Target.ApiProvidedTarget(analyticsTarget),
                    uri
                )
            )
        authenticatedFragment.apply {
            // Popping inclusively by tag removes the redirect's own back stack entry, not only
            // entries above it, so returning from the launched page leaves nothing of the redirect
            // behind.
            onResumeAfterLaunch = {
                this@MembershipCardAuthenticatedRedirector.fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        // The container id must exist in the views that this fragment manager's host places
        // fragments into, or the transaction fails when it runs.
        fragment.add(
            R.id.sg_fragment_container,
            authenticatedFragment
        )
        fragment
            .addToBackStack(tag)
            .commit()
    }
}
