/*
 * Shows a vertical list of support topics taken from the Parcelable Configuration in the
 * arguments. Tapping a row replaces this fragment in the parent's container with a
 * ContactSupportSelectMethodFragment for that topic. Each row's model carries its list position,
 * and the click listener uses it to look the topic's contact methods back up in
 * configuration.topics. The list's height is capped once after it is measured and kept in the
 * fragment state, so a recreated view applies the same maximum before drawing. actionClickListener
 * is read when a row is tapped and handed to the next fragment.
 */
package com.galrotro.android.support.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.Topic
import com.galrotro.android.support.ui.databinding.SgContactSupportSelectOptionFragmentBinding
import com.galrotro.android.support.ui.view.ContactSupportTopicItemView
import com.galrotro.android.support.ui.view.ContactSupportTopicItemViewModel_
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.dimenRes
import com.galrotro.android.utilities.requireParcelable
import kotlinx.android.parcel.Parcelize

/**
 * Lists the available support topics
 */
class ContactSupportSelectTopicFragment :
        BaseGalroTroFragment<ContactSupportSelectTopicFragment.Companion.State, ContactSupportSelectTopicFragment.Injector>() {

    /**
     * Default does nothing; the value current at tap time is copied onto the method fragment's
     * contactMethodClickListener.
     */
    var actionClickListener: () -> Unit = {}

    /**
     * Read lazily from the arguments set by newInstance, so it must not be accessed before
     * arguments are attached.
     */
    private val configuration: Configuration by lazy {
        requireArguments().requireParcelable<Configuration>(ARG_CONFIGURATION)
    }

    /**
     * Assigned in onCreateCustomView, then used by onViewCreated and the pre-draw callback.
     */
    internal lateinit var binding: SgContactSupportSelectOptionFragmentBinding

    /**
     * Upper bound for the list itself; the list's top and bottom margins are added on top when
     * capping the container.
     */
    private val maxOptionsListHeight by dimenRes(R.dimen.sg_contact_support_recyclerview_height)

    override fun injectSelf(injector: Injector) = injector.inject(this)

    override fun createInitialState() = State()

    /**
     * Every caller of getContext, including requireContext, receives the host context wrapped in
     * the SDK theme.
     */
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned into the themed context so the layout resolves its attributes
        // from the SDK theme rather than the host's.
        binding = SgContactSupportSelectOptionFragmentBinding.inflate(inflater.cloneInContext(requireContext()), container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A height stored by an earlier pre-draw pass is reapplied right away, before the list is
        // measured again.
        val cachedHeight = fragmentState.height

        if (cachedHeight != null) {
            binding.layoutContactSupportSelectOptionFragmentContainer.setMaxHeight(cachedHeight)
        }

        // The position is used as both the id and the index, so ids stay unique and match the
        // topic's slot in configuration.topics.
        val modelInitializers = configuration.topics.asSequence()
                .mapIndexed { index, topic ->
                    ContactSupportTopicItemViewModel_()
                            .id(index)
                            .index(index)
                            .title(topic.title)
                            .subtitle(topic.subtitle)
                            .listener(listener)
                }
                .toList()


        // With no topics the list is hidden, and no adapter or height cap is set up.
        binding.recyclerOptions.isVisible = modelInitializers.isNotEmpty()

        if (modelInitializers.isNotEmpty()) {
            binding.recyclerOptions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.recyclerOptions.adapter = NoDuplicateSimpleEpoxyController().apply {
                setModels(modelInitializers)
            }.adapter

            // Caps the container height once the list has been measured
            binding.recyclerOptions.doOnPreDraw {
                // Example: a list measuring 500 px against a 300 px limit, with 8 px top and
                // bottom margins, caps the container at 316 px; a list at or under the limit
                // leaves the container untouched.
                if (it.height > maxOptionsListHeight) {
                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    val height = maxOptionsListHeight + layoutParams.topMargin + layoutParams.bottomMargin
                    // Stored so that onViewCreated can restore the cap when the view is recreated.
                    fragmentState.height = height
                    binding.layoutContactSupportSelectOptionFragmentContainer.setMaxHeight(height)
                }
            }
        }
    }

    override fun trackScreenView() {
        // No screen view is tracked for this fragment
    }

    /**
     * Created when the fragment is constructed, before onViewCreated hands it to every row model.
     */
    private val listener = object : ContactSupportTopicItemView.Listener {
        override fun onClick(view: ContactSupportTopicItemView) {
            parentFragmentManager.beginTransaction().apply {

                // view.index is the position assigned in onViewCreated, so it selects the same
                // topic whose title and subtitle the row shows.
                val contactMethodsFragment = ContactSupportSelectMethodFragment.newInstance(ContactSupportSelectMethodFragment.Configuration.WithTopic(
                        supportOrigin = configuration.supportOrigin,
                        supportsChat = configuration.supportsChat,
                        contactTopicTitle = view.title,
                        contactTopicSubtitle = view.subtitle,
                        contactTopicIndex = view.index,
                        contactMethods = configuration.topics[view.index].contactMethods
                ))

                contactMethodsFragment.contactMethodClickListener = actionClickListener

                // Lollipop and newer use framework transitions, with the tapped row as a shared
                // element named from its index; older versions fall back to plain fragment
                // animations.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val inflater = TransitionInflater.from(requireContext())
                    contactMethodsFragment.sharedElementEnterTransition = inflater.inflateTransition(android.R.transition.move)
                    contactMethodsFragment.sharedElementReturnTransition = inflater.inflateTransition(android.R.transition.fade)

                    contactMethodsFragment.enterTransition = inflater.inflateTransition(android.R.transition.slide_bottom)
                    contactMethodsFragment.returnTransition = inflater.inflateTransition(android.R.transition.no_transition)

                    addSharedElement(view, "option${view.index}")
                } else {
                    // The arguments are enter, exit, pop enter and pop exit: the new fragment
                    // fades in, and fades out on back, while this one stays still.
                    setCustomAnimations(
                            R.anim.sg_fade_in,
                            R.anim.sg_nothing, // Exiting fragment
                            R.anim.sg_nothing, // Undo Exiting fragment
                            R.anim.sg_fade_out
                    )
                }

                // Added to the back stack so that back returns to the topic list.
                replace(R.id.layout_contact_support_fragment_container, contactMethodsFragment).addToBackStack(null).commit()
            }
        }
    }

    @Parcelize
    data class Configuration(
            val supportOrigin: SupportOrigin,
            val topics: List<Topic>,
            val supportsChat: Boolean
    ) : Parcelable

    companion object {
        /**
         * Built from the class's canonical name so the key is specific to this fragment.
         */
        private val ARG_CONFIGURATION = ContactSupportSelectTopicFragment::class.java.canonicalName + ".topics"

        fun newInstance(configuration: Configuration) = ContactSupportSelectTopicFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CONFIGURATION, configuration)
            }
        }

        @Parcelize
        data class State(var height: Int? = null) : Parcelable
    }

    /**
     * injectSelf passes this fragment to the implementation for dependency injection.
     */
    interface Injector {
        fun inject(fragment: ContactSupportSelectTopicFragment)
    }
}
