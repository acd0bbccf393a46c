/*
 * Builds the animation choreography for moving from a compact ticket card in a list fragment to an
 * event-tickets fragment and back again. A single applyTo call reads the card's event id, child
 * views and header color. It then assigns shared-element enter and return transitions, plus enter
 * and return transitions, to the new fragment, and exit and reenter transitions to the old one.
 * Views are matched either by View instance or by transition names built from the event id, and
 * names excluded from one child transition are often the sole targets of another. Both fragments'
 * enter transitions are postponed at the end, so the caller must start them.
 */
package com.galrotro.android.dayofevent.mytickets.transition

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeImageTransform
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.google.android.material.appbar.AppBarLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlideReturn
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewReturn
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsCompactSlantEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsCompactSlantReturn
import com.galrotro.android.ui.animation.TransitionListener
import com.galrotro.android.ui.animation.transitions.CardRadiusChange
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay.OverlayMode
import com.galrotro.android.ui.animation.transitions.SlideAndFade
import com.galrotro.android.ui.utilities.addTargets
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.excludeTargets
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.java.util.toColorIntOrNull

/**
 * Holds no state. Each applyTo call builds fresh transition objects and stores them on the two
 * fragments, so repeated calls only overwrite what the previous call set.
 */
object MyTicketsCompactToEventTicketsTransition {

    /**
     * This value is passed to every top-level set's setDuration. Because it is negative, androidx
     * TransitionSet does not push it down to its children, so a child keeps a duration set on it
     * directly, such as the 100 on the enter CardRadiusChange.
     */
    private const val DURATION: Long = -1L

    /**
     * Sets six transitions in total: four on newFragment and two on oldFragment. They take effect
     * only for fragment transactions that run after this call, and both fragments are left
     * postponed.
     */
    @Suppress("LongMethod")
    fun applyTo(
        view: MyTicketsBuzzfeedEventTicketsPointerCompactView,
        oldFragment: Fragment,
        newFragment: Fragment
    ) {
        // Unchecked cast. newFragment must implement TransitionListener, or a ClassCastException
        // is thrown before any transition is assigned.
        val listener = newFragment as TransitionListener

        // Every name-based target below is derived from this id, so the names on the card and in
        // the new fragment must be built from the same event id to match.
        val eventId = view.data.data.eventId

        // These are looked up as View instances inside the card. The old fragment's exit
        // transition targets the instances, while the reenter transition targets the text views by
        // their transition names.
        val sharedViewImageLogoSecondary = view.findViewById<View>(R.id.image_logo_secondary)
        val sharedViewBackground = view.findViewById<View>(R.id.view_background)
        val sharedViewTextPrimary = view.findViewById<View>(R.id.text_title_primary) // Title
        val sharedViewTextSecondary = view.findViewById<View>(R.id.text_title_secondary) // Subtitle
        val sharedViewTextTertiary = view.findViewById<View>(R.id.text_datetime) // Date

        // The color comes from the display info only when its layout is TWO_LOGO. If displayInfo,
        // colors or headerBackground is null, the layout differs, or the string does not parse as
        // a color, sg_black is used. It feeds both the slant enter and the slant return on the
        // recycler.
        val headerBackground = view
            .data
            .data
            .displayInfo
            ?.takeIf { it.layout == EventTicketDisplayInfoLayout.TWO_LOGO }
            ?.colors
            ?.headerBackground
            ?.toColorIntOrNull()
            ?: view.context.getColorCompat(R.color.sg_black)

        // The shared-element enter set leaves the background image, the title text and its
        // children out of the bounds change. The header is targeted by its own background enter
        // transition, and the card, found by view.transitionName, gets both a corner-radius change
        // and a SlideAndFade.
        newFragment.sharedElementEnterTransition = TransitionSet().apply {
            addTransition(
                EventTicketsChangeBounds(newFragment, false)
                    .excludeTargets(
                        MyTicketsToEventTicketsTransition.backgroundChildView(eventId, R.id.image),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_datetime),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_title_primary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_title_secondary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_info),
                        MyTicketsToEventTicketsTransition.titleTextView(eventId)
                    )
            )
            addTransition(ChangeImageTransform()) // scales ImageView + keeping aspect ratio
            addTransition(
                EventTicketsBackgroundViewEnter(newFragment)
                    .forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.header(eventId))
            )
            // Corners go from 8dp to 0dp, converted with the card's context. This child's own 100
            // duration survives because the negative set duration is not propagated to it.
            addTransition(
                CardRadiusChange(8f.dpToPx(view.context), 0f.dpToPx(view.context))
                    .forSupport()
                    .addTarget(view.transitionName)
                    .also { it.duration = 100 }
            )
            // slideProgressTo is 0.8 here, while the slide on the same card target starts at 0.0.
            addTransition(
                SlideAndFade(slideProgressFrom = 0.0f, slideProgressTo = 0.8f)
                    .forSupport()
                    .addTarget(view.transitionName)
            )
        }
            .setDuration(DURATION)
            .setInterpolator(FastOutSlowInInterpolator())

        // This mirrors the enter set. The header is also excluded from the bounds change, because
        // EventTicketsBackgroundViewReturn handles it, and no SlideAndFade runs on the card.
        newFragment.sharedElementReturnTransition = TransitionSet().apply {
            addTransition(
                EventTicketsChangeBounds()
                    .excludeTarget(MyTicketsToEventTicketsTransition.header(eventId), true)
                    .excludeTargets(
                        MyTicketsToEventTicketsTransition.backgroundChildView(eventId, R.id.image),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_datetime),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_title_primary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_title_secondary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_info),
                        MyTicketsToEventTicketsTransition.titleTextView(eventId)
                    )
            )
            addTransition(ChangeImageTransform())
            addTransition(
                EventTicketsBackgroundViewReturn()
                    .forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.header(eventId))
            )
            // The reverse of the enter radius change, from 0dp back to 8dp. No own duration is set
            // here.
            addTransition(
                CardRadiusChange(0f.dpToPx(view.context), 8f.dpToPx(view.context))
                    .forSupport()
                    .addTarget(view.transitionName)
            )
        }
            .setDuration(DURATION)
            .setInterpolator(AccelerateDecelerateInterpolator())

        // The first SlideAndFade moves everything except the recycler, the title texts and the
        // primary logo. Those excluded names are then picked up by the later children: the primary
        // logo by its own SlideAndFade and the recycler by the slant enter.
        newFragment.enterTransition = TransitionSet().apply {
            addTransition(
                SlideAndFade(
                    fadeFrom = 0f,
                    fadeTo = 1f,
                    slideFractionFromY = 1f,
                    slideFractionToY = 0f,
                    overlayMode = OverlayMode.GHOST
                )
                    .forSupport()
                    .excludeTargets(
                        "recyclerEventTickets",
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_datetime),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_title_primary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_title_secondary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_info),
                        MyTicketsToEventTicketsTransition.titleTextView(eventId),
                        MyTicketsToEventTicketsTransition.imageLogoPrimary(eventId)
                    )
            )
            // The primary logo's SlideAndFade uses fade and slide progress starts of 0.8 and a
            // slide fraction of 0.25. The general one uses 1 and leaves the progress starts at
            // their defaults.
            addTransition(
                SlideAndFade(
                    fadeFrom = 0f,
                    fadeTo = 1f,
                    fadeProgressFrom = 0.8f,
                    slideFractionFromY = 0.25f,
                    slideFractionToY = 0f,
                    slideProgressFrom = 0.8f,
                    overlayMode = OverlayMode.GHOST
                )
                    .forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.imageLogoPrimary(eventId))
            )
            // Uses the headerBackground resolved above, so a non-TWO_LOGO ticket gets sg_black.
            addTransition(
                EventTicketsCompactSlantEnter(newFragment, headerBackground)
                    .forSupport()
                    .addTarget("recyclerEventTickets")
            )
        }
            .addListener(
                // Forwards the enter transition's lifecycle to the new fragment
                object : Transition.TransitionListener {
                    // The listener is attached only to the enter set. The new fragment learns
                    // nothing about the shared-element or return transitions through it.
                    override fun onTransitionEnd(transition: Transition) {
                        listener.onTransitionEnd()
                    }

                    // A resume is reported as a start, and a pause or cancel as an end. The
                    // fragment therefore sees only start and end calls, possibly several starts
                    // for one transition.
                    override fun onTransitionResume(transition: Transition) {
                        listener.onTransitionStart()
                    }

                    override fun onTransitionPause(transition: Transition) {
                        listener.onTransitionEnd()
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        listener.onTransitionEnd()
                    }

                    override fun onTransitionStart(transition: Transition) {
                        listener.onTransitionStart()
                    }
                }
            )
            .setDuration(DURATION)
            .setInterpolator(FastOutSlowInInterpolator())

        // The return set splits the new fragment's views three ways. The recycler slants back, the
        // four title texts fade and slide down, and EventTicketsSlideReturn moves the rest. It
        // excludes the texts, the recycler, the logos, the background image, the header and its
        // own mapHoverViewName.
        newFragment.returnTransition = TransitionSet().apply {
            addTransition(
                EventTicketsCompactSlantReturn(newFragment, headerBackground)
                    .forSupport()
                    .addTarget("recyclerEventTickets")
            )
            // The texts run the fade from 1 to 0 over progress 0 to 0.3 and slide a full height
            // down. FRAMEWORK_VISIBILITY is used here, whereas the enter children use GHOST.
            addTransition(
                SlideAndFade(
                    fadeFrom = 1f,
                    fadeTo = 0f,
                    fadeProgressFrom = 0f,
                    fadeProgressTo = 0.3f,
                    slideFractionFromY = 0f,
                    slideFractionToY = 1f,
                    overlayMode = OverlayMode.FRAMEWORK_VISIBILITY
                )
                    .forSupport()
                    .addTargets(
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_datetime),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_title_primary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_title_secondary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_info)
                    )
            ) // Texts
            addTransition(
                EventTicketsSlideReturn()
                    .forSupport()
                    .excludeTargets(
                        EventTicketsSlideReturn.mapHoverViewName,
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_datetime),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_title_primary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_title_secondary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.text_info),
                        "recyclerEventTickets",
                        MyTicketsToEventTicketsTransition.imageLogoSecondary(eventId),
                        MyTicketsToEventTicketsTransition.imageBackgroundView(eventId),
                        MyTicketsToEventTicketsTransition.header(eventId)
                    )
            )
        }
            .setDuration(DURATION)
            .setInterpolator(AccelerateDecelerateInterpolator())

        // Everything in the old fragment fades, except the card background, the app bar and the
        // three card texts. Those excluded views are instead targeted by the SlideAndFade children
        // below.
        oldFragment.exitTransition = TransitionSet().apply {
            addTransition(
                Fade()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .excludeTarget(sharedViewBackground, true)
                    .excludeTarget(AppBarLayout::class.java, true)
                    .excludeTarget(sharedViewTextPrimary, true)
                    .excludeTarget(sharedViewTextSecondary, true)
                    .excludeTarget(sharedViewTextTertiary, true)
            )
            // fadeProgressFrom and fadeProgressTo are equal here, and the start is delayed by 16
            // ms.
            addTransition(
                SlideAndFade(fadeProgressFrom = 0.0001f, fadeProgressTo = 0.0001f, fadeFrom = 1f, fadeTo = 0f)
                    .forSupport()
                    .addTarget(sharedViewBackground)
                    .addTarget(sharedViewImageLogoSecondary)
                    .setStartDelay(16)
            )
            // Z is given as the negative card elevation at both ends. For example, an elevation of
            // 4 gives -4 from start to finish while the card slides.
            addTransition(
                SlideAndFade(
                    slideProgressFrom = 0.0001f,
                    slideProgressTo = 1f,
                    slideRawFromZ = -view.cardElevation,
                    slideRawToZ = -view.cardElevation
                )
                    .forSupport()
                    .addTarget(view)
            )
            // The texts fade from 1 to 0 within the first 0.15 of progress while sliding up by
            // half their height. forceVisible is false here, unlike the other children.
            addTransition(
                SlideAndFade(
                    fadeProgressFrom = 0f,
                    fadeProgressTo = 0.15f,
                    fadeFrom = 1f,
                    fadeTo = 0f,
                    slideFractionFromY = 0f,
                    slideFractionToY = -0.5f,
                    overlayMode = OverlayMode.GHOST,
                    forceVisible = false
                )
                    .forSupport()
                    .addTarget(sharedViewTextPrimary)
                    .addTarget(sharedViewTextSecondary)
                    .addTarget(sharedViewTextTertiary)
            )
            // The app bar is matched by class and moves up by a quarter. The bottom navigation,
            // matched by transition name, moves down by a quarter.
            addTransition(
                SlideAndFade(
                    slideFractionFromY = 0f,
                    slideFractionToY = -0.25f,
                    overlayMode = OverlayMode.GHOST
                )
                    .forSupport()
                    .addTarget(AppBarLayout::class.java)
            )
            addTransition(
                SlideAndFade(
                    slideFractionFromY = 0f,
                    slideFractionToY = 0.25f,
                    overlayMode = OverlayMode.GHOST
                )
                    .forSupport()
                    .addTarget("viewBottomNavigation")
            )
        }
            .setDuration(DURATION)

        // Replays the exit in reverse when the old fragment comes back.
        oldFragment.reenterTransition = TransitionSet().apply {
            // Fades everything back in except the shared card itself
            val re = object : SlideAndFade(fadeFrom = 0f, fadeTo = 1f, fadeProgressFrom = 0.5f) {
                // Skips any view whose transition name equals the card's. Together with the
                // excludeTargets call below, this keeps the card out of the general fade.
                override fun shouldRun(checkView: View): Boolean {
                    return checkView.transitionName != view.transitionName
                }
            }
                .forSupport()
                .setInterpolator(FastOutSlowInInterpolator())
                .excludeTarget(AppBarLayout::class.java, true)

            // The app bar was already excluded by class when re was built, because it gets its own
            // slide further down.
            addTransition(
                re.excludeTargets(view.transitionName)
            ) // Everything
            // Fade is held at 1 throughout, and the slide runs only in the last hundredth of
            // progress, ending at Z 0.
            addTransition(
                SlideAndFade(
                    slideProgressFrom = 0.990f,
                    slideProgressTo = 1f,
                    fadeFrom = 1f,
                    fadeTo = 1f,
                    fadeProgressFrom = 0f,
                    fadeProgressTo = 0f,
                    slideRawToZ = 0f
                )
                    .forSupport()
                    .addTarget(sharedViewBackground)
                    .addTarget(sharedViewImageLogoSecondary)
            )
            // This child and the next one lift the card's Z from 0 to twice its elevation over the
            // first 0.20 of progress, then bring it back to 0 over the rest. For example, an
            // elevation of 4 peaks at 8.
            addTransition(
                SlideAndFade(
                    slideProgressFrom = 0f,
                    slideProgressTo = 0.20f,
                    fadeFrom = 1f,
                    fadeTo = 1f,
                    fadeProgressFrom = 0f,
                    fadeProgressTo = 0f,
                    slideRawFromZ = 0f,
                    slideRawToZ = view.cardElevation * 2
                )
                    .forSupport()
                    .addTarget(view.transitionName)
            )
            addTransition(
                SlideAndFade(
                    slideProgressFrom = 0.20f,
                    slideProgressTo = 1f,
                    slideRawFromZ = view.cardElevation * 2,
                    slideRawToZ = 0f
                )
                    .forSupport()
                    .addTarget(view.transitionName)
            )
            // The texts are matched by transition name here, not by View instance as in the exit.
            // They fade from 0 to 1 over progress 0.25 to 1.
            addTransition(
                SlideAndFade(
                    slideProgressFrom = 0.99f,
                    slideProgressTo = 1f,
                    fadeFrom = 0f,
                    fadeTo = 1f,
                    fadeProgressFrom = 0.25f,
                    fadeProgressTo = 1f,
                    slideRawToZ = 0f,
                    forceVisible = false
                )
                    .forSupport()
                    .addTarget(sharedViewTextPrimary.transitionName)
                    .addTarget(sharedViewTextSecondary.transitionName)
                    .addTarget(sharedViewTextTertiary.transitionName)
            )
            // Reverses the exit offsets of the app bar and the bottom navigation, bringing them
            // from -0.25 and 0.25 back to 0.
            addTransition(
                SlideAndFade(slideFractionFromY = -0.25f, slideFractionToY = 0f)
                    .forSupport()
                    .addTarget(AppBarLayout::class.java)
                    .setInterpolator(FastOutSlowInInterpolator())
            )
            addTransition(
                SlideAndFade(slideFractionFromY = 0.25f, slideFractionToY = 0f, overlayMode = OverlayMode.GHOST)
                    .forSupport()
                    .addTarget("viewBottomNavigation")
                    .setInterpolator(FastOutSlowInInterpolator())
            )
        }
            .setDuration(DURATION)

        // Both fragment transactions stay postponed until startPostponedEnterTransition is called
        // on each fragment. Without that call, none of the transitions above begin.
        oldFragment.postponeEnterTransition()
        newFragment.postponeEnterTransition()
    }
}
