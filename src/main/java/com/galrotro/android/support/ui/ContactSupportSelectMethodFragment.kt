/*
 * Shows a support screen that lists ways to reach support (call, email or chat), optionally under
 * a topic card, and opens the one the user taps. The Configuration given to newInstance is stored
 * as the fragment argument and becomes the ViewModel's initial State. The ViewModel's init then
 * either uses the configured methods directly or, for OnlyOrigin, fetches them from
 * SupportInfoApi. buildUiModel reduces State to an Async<UiModel>, dropping chat entries unless
 * chat is supported, and the Epoxy controller turns that into a loading row, or a topic row plus
 * one row per method. Taps go through listener to SupportInfoNavigator and then to
 * contactMethodClickListener.
 */
package com.galrotro.android.support.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.fragmentViewModel
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.ui.fragments.requireInstance
import com.galrotro.android.mvrx.SgMvRxFragment
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.android.support.api.model.Action
import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.toSupportSource
import com.galrotro.android.support.ui.databinding.SgContactSupportSelectMethodFragmentBinding
import com.galrotro.android.support.ui.view.SupportContactMethodItemView
import com.galrotro.android.support.ui.view.SupportContactMethodItemViewModel_
import com.galrotro.android.support.ui.view.ContactSupportTopicItemViewModel_
import com.galrotro.android.support.ui.view.SupportLoadingViewModel_
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.recycler.GridSpacingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.KeylineView
import com.galrotro.android.utilities.requireParcelable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Hosts its list in R.id.recycler_actions, the id handed to the base fragment. The injected fields
 * are set only once onViewCreated has run.
 */
class ContactSupportSelectMethodFragment :
    SgMvRxFragment(R.id.recycler_actions) {
    /**
     * Filled by injector.inject in onViewCreated. Because these fields are lateinit, reading any
     * of them before then throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var chatFeatureDelegate: ChatFeatureDelegate

    @Inject lateinit var supportInfoNavigator: SupportInfoNavigator

    @Inject lateinit var crashReporter: CrashReporter

    @Inject lateinit var analytics: SupportSelectContactMethodAnalytics

    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2

    /**
     * Mirrors the methods of the latest ui model as kept by onNewUiModel, and is emptied on every
     * state other than Success.
     */
    private val contactMethods: MutableList<ContactMethod> = mutableListOf()

    /**
     * Scoped to this fragment and built by ViewModel's companion factory from the argument set in
     * newInstance.
     */
    override val viewModel: ViewModel by fragmentViewModel()

    // Looked up through this fragment, its parent fragments and finally its activity.
    private val injector: Injector by lazy {
        requireInstance<Injector>()
    }

    private lateinit var binding: SgContactSupportSelectMethodFragmentBinding

    /**
     * Runs after each tap has been routed to the navigator; it does nothing unless a caller
     * replaces it.
     */
    var contactMethodClickListener: () -> Unit = {}

    /**
     * Read lazily from the argument that newInstance stores under ARG_CONFIGURATION, the same
     * value ViewModel.initialState puts into State.configuration.
     */
    private val configuration: Configuration by lazy {
        requireArguments().requireParcelable<Configuration>(ARG_CONFIGURATION)
    }

    /**
     * A tapped method is opened through the support navigator, then the screen is told to close.
     */
    internal val listener = object : SupportContactMethodItemView.Listener {
        // Reads supportInfoNavigator at click time, so a tap works only after injection in
        // onViewCreated.
        override fun onClick(contactMethod: ContactMethod) {
            when (contactMethod) {
                is ContactMethod.CallContactMethod -> supportInfoNavigator.openCallContactMethod(contactMethod)
                is ContactMethod.EmailContactMethod -> supportInfoNavigator.openEmailContactMethod(contactMethod)
                is ContactMethod.ChatContactMethod -> supportInfoNavigator.openChatContactMethod(contactMethod)
            }
            // Runs only after the navigator call has returned, so whatever a caller does here
            // happens after the method was opened.
            contactMethodClickListener()
        }
    }

    /**
     * Wraps the host context in SdkTheme's theme, so requireContext calls and the inflater cloned
     * in onCreateView resolve attributes from that theme. A detached fragment still gets null.
     */
    override fun getContext(): Context? {
        val context = super.getContext()
        return if (context == null) {
            null
        } else {
            ContextThemeWrapper(
                context,
                SdkTheme.requireTheme()
            )
        }
    }

    /**
     * Keeps contactMethods in step with the ui model: Uninitialized, Loading and Fail empty it,
     * and Success appends the model's methods.
     */
    override fun onNewUiModel(uiModel: Async<*>) {
        when (uiModel) {
            Uninitialized -> contactMethods.clear()
            is Loading -> contactMethods.clear()
            is Success -> contactMethods.addAll((uiModel.invoke() as UiModel).contactMethods)
            is Fail -> contactMethods.clear()
        }
    }

    /**
     * Maps each Async state to rows. Uninitialized and Loading give one loading row, Fail gives
     * none, and Success gives an optional topic row followed by one row per contact method in set
     * order.
     */
    override fun buildEpoxyController(): EpoxyController {
        return defaultSgMvRxEpoxyController { uiModel: Async<UiModel> ->
            when (uiModel) {
                Uninitialized, is Loading -> listOf(
                    SupportLoadingViewModel_()
                        .id("loading")
                )
                is Fail -> emptyList()
                is Success -> {
                    val models = mutableListOf<EpoxyModel<*>>()

                    val topic = uiModel.invoke().topic

                    // A topic exists only when the configuration carried one, so screens opened
                    // with WithoutTopic start straight with the methods.
                    if (topic != null) {
                        // The topic's index serves both as its Epoxy id and as its index property;
                        // the drawable gives the card a rounded brand border.
                        models += ContactSupportTopicItemViewModel_()
                            .id(topic.index)
                            .index(topic.index)
                            .title(topic.title)
                            .subtitle(topic.subtitle)
                            .background(R.drawable.sg_rounded_brand_border)
                    }

                    // Row ids are positions in the set. With {Call, Email}, the rows get ids 0 and
                    // 1, so the ids stay stable as long as the order does.
                    models += uiModel.invoke().contactMethods
                        .asSequence()
                        .mapIndexed { index, contactMethod ->
                            SupportContactMethodItemViewModel_()
                                .id(index)
                                .contactMethod(contactMethod)
                                .listener(listener)
                        }
                        .toList()

                    models
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating through an inflater cloned onto requireContext() applies the SDK theme from
        // getContext to this layout.
        binding = SgContactSupportSelectMethodFragmentBinding.inflate(
            inflater.cloneInContext(
                requireContext(),
            ),
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // super runs first, then injection, and the adapter below is attached only after both have
        // finished.
        super.onViewCreated(view, savedInstanceState)

        // Sets every @Inject field of this fragment; from here on the click listener can use
        // supportInfoNavigator.
        injector.inject(this)

        binding.recyclerActions.apply {
            // Adds 12dp of vertical spacing, converted to pixels with the themed context.
            // onViewCreatedExclusion is asked about each holder.
            addItemDecoration(
                GridSpacingItemDecoration.Builder()
                    .setSpacingVertical(12.dpToPx(requireContext()))
                    .setExclusionChecker { exclusionData, holder -> onViewCreatedExclusion(exclusionData, holder) }
                    .build(),
            )
            // A single span in vertical orientation, so the grid lays its rows out as a one-column
            // list.
            layoutManager = GridLayoutManager(
                context,
                1,
                RecyclerView.VERTICAL,
                false,
            )
            // epoxyController comes from the base fragment through buildEpoxyController; the !!
            // throws if it is still null at this point.
            adapter = epoxyController!!.adapter
        }
    }

    /**
     * Sets every flag in the exclusion data for holders whose view is a KeylineView, and leaves
     * all other holders untouched.
     */
    private fun onViewCreatedExclusion(
        data: GridSpacingItemDecoration.ExclusionData,
        holder: RecyclerView.ViewHolder,
    ) {
        if (holder.itemView is KeylineView) {
            data.setAll(true)
        }
    }

    /**
     * configuration does not change after creation. supportInfo starts as null and is filled in by
     * ViewModel.init.
     */
    data class State(
        val configuration: Configuration,
        val supportInfo: SupportInfoWrapper?,
    ) : MvRxState {
        /**
         * SupportInfoDirect holds methods that are ready to show. SupportInfoFromResponse holds a
         * request in progress together with the methods to show if that request fails.
         */
        sealed class SupportInfoWrapper {
            data class SupportInfoDirect(
                val title: String? = null,
                val contactMethods: Set<ContactMethod>,
                val topic: UiModel.Topic? = null,
            ) : SupportInfoWrapper()

            data class SupportInfoFromResponse(
                val failureFallback: Set<ContactMethod>,
                val async: Async<SupportInfoResponse>,
            ) : SupportInfoWrapper()
        }
    }

    /**
     * Turns Configuration into State on creation and, for OnlyOrigin, starts the request whose
     * result buildUiModel later converts.
     */
    class ViewModel @AssistedInject constructor(
        @Assisted initialState: State,
        supportInfoApi: SupportInfoApi,
    ) : SgMvRxViewModel<State, UiModel>(
        initialState,
    ) {
        /**
         * Works in two passes: first the state's wrapper becomes an Async of SupportInfoDirect,
         * then that becomes Async<UiModel>.
         */
        override fun buildUiModel(state: State): Async<UiModel> {
            // Keeps every non-chat method, and keeps chat methods only when supportsChat is true.
            // For example, {Call, Chat, Email} with supportsChat false becomes {Call, Email}, with
            // order kept by toSet.
            val chatSupportFilter: (ContactMethod) -> Boolean = { contactMethod ->
                contactMethod !is ContactMethod.ChatContactMethod || state.configuration.supportsChat
            }

            // A failed request does not surface as Fail; it becomes Success built from
            // failureFallback, so the user still sees methods. A successful response maps each
            // action to the matching ContactMethod and uses the response message as the title. A
            // topic is added only when the configuration is WithTopic. A null supportInfo maps to
            // Uninitialized.
            val wrapper: Async<State.SupportInfoWrapper.SupportInfoDirect> = state.supportInfo?.let { wrapper ->
                when (wrapper) {
                    is State.SupportInfoWrapper.SupportInfoDirect -> Success(
                        wrapper.copy(
                            contactMethods = wrapper.contactMethods.filter(chatSupportFilter).toSet(),
                        ),
                    )
                    is State.SupportInfoWrapper.SupportInfoFromResponse -> when (wrapper.async) {
                        Uninitialized -> Uninitialized
                        is Loading -> Loading()
                        is Fail -> Success(
                            State.SupportInfoWrapper.SupportInfoDirect(
                                contactMethods = wrapper.failureFallback.filter(chatSupportFilter).toSet(),
                            ),
                        )
                        is Success -> Success(
                            State.SupportInfoWrapper.SupportInfoDirect(
                                title = wrapper.async()!!.support.message,
                                contactMethods = wrapper.async()!!.support.actions.map { action ->
                                    when (action) {
                                        is Action.ChatAction -> ContactMethod.ChatContactMethod(
                                            title = action.text,
                                            zendeskNotes = action.meta.zendeskNotes,
                                            zendeskTags = null,
                                        )
                                        is Action.EmailAction -> ContactMethod.EmailContactMethod(
                                            title = action.text,
                                            emailAddress = action.meta.emailAddress,
                                            subject = action.meta.subject,
                                            body = action.meta.body,
                                        )
                                        is Action.CallAction -> ContactMethod.CallContactMethod(
                                            title = action.text,
                                            phoneNumber = action.meta.phoneNumber,
                                        )
                                    }
                                }.filter(chatSupportFilter).toSet(),
                                topic = (state.configuration as? Configuration.WithTopic)?.let { configuration ->
                                    UiModel.Topic(
                                        title = configuration.contactTopicTitle,
                                        subtitle = configuration.contactTopicSubtitle,
                                        index = configuration.contactTopicIndex,
                                    )
                                },
                            ),
                        )
                    }
                }
            } ?: Uninitialized

            // Both not-started and loading show the loading row, which also covers the moment
            // before init's setState has filled supportInfo.
            return when (wrapper) {
                Uninitialized, is Loading -> Loading()
                is Fail -> Fail(wrapper.error)
                is Success -> Success(
                    UiModel(
                        contactMethods = wrapper.invoke().contactMethods,
                        topic = wrapper.invoke().topic,
                        title = wrapper.invoke().title,
                    ),
                )
            }
        }

        /**
         * Chooses the wrapper from the configuration subtype: OnlyOrigin starts as Loading, while
         * the other two are complete immediately.
         */
        init {
            val supportInfoWrapper = when (val configuration = initialState.configuration) {
                is Configuration.OnlyOrigin -> {
                    State.SupportInfoWrapper.SupportInfoFromResponse(
                        failureFallback = configuration.failureFallback,
                        async = Loading(),
                    )
                }
                is Configuration.WithoutTopic -> {
                    State.SupportInfoWrapper.SupportInfoDirect(
                        title = null,
                        contactMethods = configuration.contactMethods,
                        topic = null,
                    )
                }
                is Configuration.WithTopic -> {
                    State.SupportInfoWrapper.SupportInfoDirect(
                        title = null,
                        contactMethods = configuration.contactMethods,
                        topic = UiModel.Topic(
                            title = configuration.contactTopicTitle,
                            subtitle = configuration.contactTopicSubtitle,
                            index = configuration.contactTopicIndex,
                        ),
                    )
                }
            }

            // State is written before the request starts, so the execute reducer below finds a
            // SupportInfoFromResponse to update.
            setState {
                copy(
                    supportInfo = supportInfoWrapper,
                )
            }

            // Only OnlyOrigin configurations trigger the network request.
            if (supportInfoWrapper is State.SupportInfoWrapper.SupportInfoFromResponse) {
                // Requests support info for the origin's source. The execute reducer copies each
                // Async it receives into the wrapper, and leaves supportInfo unchanged if it is no
                // longer a SupportInfoFromResponse.
                supportInfoApi.supportInfo(
                    initialState.configuration.supportOrigin.toSupportSource(),
                ).execute { async ->
                    copy(
                        supportInfo = (supportInfo as? State.SupportInfoWrapper.SupportInfoFromResponse)
                            ?.copy(async = async) ?: supportInfo,
                    )
                }
            }
        }

        @AssistedFactory
        interface Factory : SgMvRxViewModel.Factory<State, UiModel, ViewModel> {
            override fun create(initialState: State): ViewModel
        }

        /**
         * Builds ViewModel directly, taking SupportInfoApi from the Injector that InjectorResolver
         * finds for the view model context.
         */
        companion object : SgMvRxViewModelFactory<State, UiModel, ViewModel, Injector, Factory>(
            componentProvider = InjectorResolver,
        ) {
            override fun create(
                viewModelContext: ViewModelContext,
                state: State,
            ): ViewModel {
                return ViewModel(
                    initialState = state,
                    supportInfoApi = InjectorResolver(viewModelContext).supportInfoApi(),
                )
            }

            /**
             * Takes the Configuration from the fragment argument written by newInstance;
             * supportInfo stays null until init sets it.
             */
            override fun initialState(
                viewModelContext: ViewModelContext,
                injector: Injector,
            ): State {
                return State(
                    configuration = viewModelContext.args(),
                    supportInfo = null,
                )
            }
        }
    }

    /**
     * The rendered state: the filtered methods, the optional topic card data and the response
     * title, if there is one.
     */
    @Parcelize
    data class UiModel(
        val contactMethods: Set<ContactMethod>,
        val topic: Topic?,
        val title: String?,
    ) : Parcelable {
        @Parcelize
        data class Topic(
            val title: String,
            val subtitle: String?,
            val index: Int,
        ) : Parcelable
    }

    /**
     * Provides this fragment's field injection and the API that the companion factory passes to
     * ViewModel.
     */
    interface Injector : SgMvRxViewModelFactory.Component<ViewModel.Factory> {
        fun inject(fragment: ContactSupportSelectMethodFragment)

        fun supportInfoApi(): SupportInfoApi
    }

    /**
     * Three ways to open the screen: an origin to fetch methods for, with a fallback set; a fixed
     * set of methods; or a fixed set plus a topic card. In this file, supportOrigin is used only
     * for the OnlyOrigin request.
     */
    sealed class Configuration(
        open val supportOrigin: SupportOrigin,
        open val supportsChat: Boolean,
        open val forceChat: Boolean = false,
    ) : Parcelable {
        @Parcelize
        data class OnlyOrigin(
            override val supportOrigin: SupportOrigin,
            override val supportsChat: Boolean,
            override val forceChat: Boolean = false,
            val failureFallback: Set<ContactMethod>,
        ) : Configuration(supportOrigin, supportsChat)

        @Parcelize
        data class WithoutTopic(
            override val supportOrigin: SupportOrigin,
            override val supportsChat: Boolean,
            override val forceChat: Boolean = false,
            val contactMethods: Set<ContactMethod>,
        ) : Configuration(supportOrigin, supportsChat)

        @Parcelize
        data class WithTopic(
            override val supportOrigin: SupportOrigin,
            override val supportsChat: Boolean,
            override val forceChat: Boolean = false,
            val contactTopicTitle: String,
            val contactTopicSubtitle: String?,
            val contactTopicIndex: Int,
            val contactMethods: Set<ContactMethod>,
        ) : Configuration(supportOrigin, supportsChat)
    }

    companion object {
        /**
         * This is the key that MvRx's viewModelContext.args() reads, so both initialState and the
         * configuration property find the value that newInstance writes.
         */
        private const val ARG_CONFIGURATION = "mvrx:arg"

        /**
         * Creates a fresh fragment whose only argument is the given configuration, stored under
         * ARG_CONFIGURATION.
         */
        fun newInstance(configuration: Configuration): ContactSupportSelectMethodFragment {
            return ContactSupportSelectMethodFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIGURATION, configuration)
                }
            }
        }
    }
}
