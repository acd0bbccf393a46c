/*
 * Robolectric tests that add a TestFragment, a subclass of BaseGalroTroFragment, to a host
 * FragmentActivity and record the order in which the base class calls its hooks in the fragment's
 * events list. startWith sets up the activity and adds the fragment before any assertion runs. The
 * tests compare injection from the host's component with injection from a component the fragment
 * generates itself, check what changes after controller.recreate, and check that creation fails
 * when there is no component at all. OwnComponentFragment.generated is a static counter shared
 * across tests, so the test that reads it resets it first.
 */
package com.galrotro.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.rx.binder.PauseState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseGalroTroFragmentTest {

    /**
     * Counts its inject calls and marks the fragment with itself, so a test can tell which
     * component injected it and how many times.
     */
    class TestComponent {
        var injections = 0

        fun inject(fragment: TestFragment) {
            injections++
            fragment.events += "inject"
            fragment.injectedBy = this
        }
    }

    class HostActivity : FragmentActivity(), ComponentProvider {
        /**
         * The property is set up per activity instance, so the activity built by recreate holds a
         * new TestComponent and not the old one.
         */
        override val component = TestComponent()
    }

    /**
     * Each hook appends a marker to events. The before and after markers carry the
     * FragmentCreationState, so the tests see INITIAL on first creation and RESTORATION after
     * recreation.
     */
    open class TestFragment : BaseGalroTroFragment<Bundle, TestComponent>() {
        val events = mutableListOf<String>()
        var injectedBy: TestComponent? = null

        override fun injectSelf(component: TestComponent) = component.inject(this)

        override fun onCreate() {
            events += "onCreate"
        }

        /**
         * After recreation the expected events have no "createInitialState", so a restored
         * fragment takes its state from the saved instance and not from this method.
         */
        override fun createInitialState(): Bundle {
            events += "createInitialState"
            return Bundle().apply { putString("step", "initial") }
        }

        override fun onBeforeCreateView(creationState: FragmentCreationState, savedInstanceState: Bundle?) {
            events += "before:$creationState"
        }

        override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            events += "createView"
            return FrameLayout(inflater.context)
        }

        override fun onAfterCreateView(creationState: FragmentCreationState, savedInstanceState: Bundle?) {
            events += "after:$creationState"
        }

        override fun trackScreenView() {
            events += "track"
        }
    }

    class OwnComponentFragment : TestFragment() {
        /**
         * Counting through the companion lets the test see calls made on the instance the fragment
         * manager creates during recreate, as well as on the first instance.
         */
        override fun generateFragmentComponent(parentComponent: Any?): TestComponent {
            generated++
            return TestComponent()
        }

        companion object {
            var generated = 0
        }
    }

    /**
     * setup() takes the activity to resumed, and commitNow runs the add synchronously, so the
     * fragment's hooks and view creation have finished when this returns.
     */
    private fun <F : TestFragment> startWith(fragment: F) =
        Robolectric.buildActivity(HostActivity::class.java).setup().also {
            it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, TAG).commitNow()
        }

    @Test
    fun injectsFromTheHostBeforeTheHooksThenRestoresItsStateAfterRecreation() {
        val fragment = TestFragment()
        val controller = startWith(fragment)
        val pauseStates = mutableListOf<PauseState>()
        // The fragment is already resumed here, yet the expected list starts with RESUMED, so
        // pauseState hands its current value to a new subscriber. Only PAUSED follows, because
        // this subscription is to the old fragment and not to the one recreate builds.
        fragment.pauseState().subscribe { pauseStates += it }

        assertEquals(
            listOf("inject", "onCreate", "createInitialState", "before:INITIAL", "createView", "after:INITIAL", "track"),
            fragment.events,
        )
        assertSame(controller.get().component, fragment.injectedBy)

        fragment.state.putString("step", "changed")
        // recreate destroys the activity and this fragment and builds new ones from saved state,
        // so the old reference is detached and the new fragment has to be found by TAG.
        controller.recreate()
        val recreated = controller.get().supportFragmentManager.findFragmentByTag(TAG) as TestFragment

        assertEquals(listOf(PauseState.RESUMED, PauseState.PAUSED), pauseStates)
        assertEquals(
            listOf("inject", "onCreate", "before:RESTORATION", "createView", "after:RESTORATION", "track"),
            recreated.events,
        )
        assertEquals("changed", recreated.state.getString("step"))
    }

    @Test
    fun aComponentOfItsOwnIsBuiltOnceAndOutlivesRecreation() {
        OwnComponentFragment.generated = 0
        val fragment = OwnComponentFragment()
        val controller = startWith(fragment)
        val own = fragment.injectedBy!!

        controller.recreate()
        val recreated = controller.get().supportFragmentManager.findFragmentByTag(TAG) as OwnComponentFragment

        // generateFragmentComponent ran once across both instances, so the restored fragment
        // reuses the component built for the first one instead of making another.
        assertEquals(1, OwnComponentFragment.generated)
        assertSame(own, recreated.injectedBy)
        assertSame(own, recreated.component)
        // controller.get() is now the recreated activity, and its component was never used to
        // inject, because the fragment's own component took its place.
        assertEquals(0, controller.get().component.injections)
    }

    @Test
    fun withoutAnyComponentCreationFails() {
        // A plain FragmentActivity does not implement ComponentProvider, and TestFragment does not
        // override generateFragmentComponent, so there is no component to inject from and the
        // failure comes out of commitNow.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        assertThrows(IllegalStateException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TestFragment(), TAG).commitNow()
        }
    }

    private companion object {
        const val TAG = "fragment"
    }
}
