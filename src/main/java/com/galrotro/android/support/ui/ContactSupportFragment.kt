/*
 * Shows contact-support options in a bottom sheet over a tappable background, and picks the child
 * screen from the parcelable Configuration passed through newInstance. The configuration is read
 * in onCreate and the themed layout is inflated in onCreateView. onViewCreated then adds or reuses
 * the child fragment and sets up the sheet. Choosing a method or topic action, tapping outside the
 * sheet, or hiding it all lead to exitScreen, which only tells the Listener to dismiss.
 */
package com.galrotro.android.support.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.ui.databinding.SgContactSupportFragmentBinding
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.requireParcelable

internal class ContactSupportFragment(
) : Fragment() {

    private lateinit var binding: SgContactSupportFragmentBinding
    private lateinit var configuration: Configuration
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Not stored in the arguments, so a recreated fragment has no listener until the host sets it
     * again.
     */
    var listener: Listener? = null
    var helpCenterNavigator: HelpCenterNavigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when there are no arguments, so instances must come from
        // newInstance.
        configuration = requireArguments().requireParcelable(ARG_CONFIGURATION)
    }

    /**
     * Wraps the host context in the SDK theme, so requireContext and the inflater cloned in
     * onCreateView resolve the layout against that theme. Returns null while the fragment is
     * detached.
     */
    override fun getContext(): Context? {
        val context = super.getContext()
        return if (context == null) {
            null
        } else {
            ContextThemeWrapper(context, SdkTheme.requireTheme())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SgContactSupportFragmentBinding.inflate(
            inflater.cloneInContext(requireContext()),
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.supportTitle.setTextOrGoneIfEmpty(configuration.title)

        // Reuses a child already in the container, such as one restored after recreation. A new
        // child is built and committed only when none is found.
        val fragment =
            childFragmentManager.findFragmentById(R.id.layout_contact_support_fragment_container)
                ?: when (val configuration = configuration) {

                    is Configuration.MultipleTopics -> {
                        // MultipleTopics starts at topic selection. The other two cases go
                        // straight to method selection, given either an explicit method list or
                        // only the origin and a failure fallback.
                        ContactSupportSelectTopicFragment.newInstance(
                            ContactSupportSelectTopicFragment.Configuration(
                                supportOrigin = configuration.supportOrigin,
                                topics = configuration.topics,
                                supportsChat = configuration.supportsChat
                            )
                        )
                    }

                    is Configuration.OnlyMethods -> {
                        ContactSupportSelectMethodFragment.newInstance(
                            ContactSupportSelectMethodFragment.Configuration.WithoutTopic(
                                supportOrigin = configuration.supportOrigin,
                                supportsChat = configuration.supportsChat,
                                forceChat = configuration.forceChat,
                                contactMethods = configuration.contactMethods
                            )
                        )
                    }

                    is Configuration.OnlyOrigin -> {
                        ContactSupportSelectMethodFragment.newInstance(
                            ContactSupportSelectMethodFragment.Configuration.OnlyOrigin(
                                supportOrigin = configuration.supportOrigin,
                                supportsChat = configuration.supportsChat,
                                forceChat = configuration.forceChat,
                                failureFallback = configuration.failureFallback
                            )
                        )
                    }
                }.also {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.layout_contact_support_fragment_container, it)
                        .commit()
                }

        // The click lambdas are not restored with the child, so they are attached again each time
        // the view is created. Other fragment types get no callback.
        when (fragment) {
            is ContactSupportSelectMethodFragment -> fragment.contactMethodClickListener = { exitScreen() }
            is ContactSupportSelectTopicFragment -> fragment.actionClickListener = { exitScreen() }
        }

        binding.layoutCoordinator.setOnClickListener {
            exitScreen()
        }

        // Because the sheet is hideable and skips the collapsed state, a downward drag goes from
        // expanded straight to hidden. The callback below turns that into exitScreen.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet).apply {
            isHideable = true
            skipCollapsed = true
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED

            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // ignored
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        exitScreen()
                    }
                }
            })
        }
    }

    /**
     * Ignores transit and nextAnim and returns a 0-to-1 ValueAnimator with its default duration.
     * Entering fades the background in and expands the sheet; exiting hides the sheet at once and
     * fades the background out. For example, at animatedFraction 0.25 the alpha is 0.25 on enter
     * and 0.75 on exit.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return ValueAnimator.ofFloat(0f, 1f).also {
            if (enter) {
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        // Not implemented
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Not implemented
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // Not implemented
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // The expansion is posted to run 100 ms after the enter animation starts
                        // rather than being set immediately.
                        binding.layoutBottomSheet.postDelayed({
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }, 100)
                    }

                })
                it.addUpdateListener {
                    binding.viewBackground.alpha = it.animatedFraction
                }
            } else {

                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        // Not implemented
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Not implemented
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // Not implemented
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // Hides the sheet as the exit starts; the sheet callback reacts to
                        // STATE_HIDDEN by calling exitScreen.
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                })

                it.addUpdateListener {
                    binding.viewBackground.alpha = 1 - it.animatedFraction
                }
            }
        }
    }

    /**
     * Only notifies the listener, and does nothing when none is set; removing the fragment is up
     * to the host.
     */
    private fun exitScreen() {
        listener?.onDismiss()
    }

    interface Listener {
        fun onDismiss()
    }

    companion object {
        val BACKSTACK_TAG = ContactSupportFragment::class.java.canonicalName + ".backstack_tag"
        private val ARG_CONFIGURATION =
            ContactSupportFragment::class.java.canonicalName + ".configuration"

        /**
         * Throws IllegalArgumentException for a MultipleTopics configuration with no topics. Any
         * other configuration is stored unchecked in the arguments bundle.
         */
        fun newInstance(configuration: Configuration): ContactSupportFragment {

            if (configuration is Configuration.MultipleTopics && configuration.topics.isEmpty()) {
                throw IllegalArgumentException("Must not have a TopicsAndTopicMethods configuration without topics")
            }

            return ContactSupportFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIGURATION, configuration)
                }
            }
        }
    }
}
