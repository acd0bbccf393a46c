/*
 * Adds one action resolver for CHECK_IN and checks three things: an unknown feature opens nothing,
 * and actions and features are looked up separately.
 */
package com.belravel.nba.mobile.util.urlresolver

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.belravel.common.android.util.AbstractYcUrlResolver
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YCUrlResolverTest {

    @Test
    fun aFeatureThatNoResolverNamesOpensNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val resolver = YCUrlResolver.get()
        resolver.addActionResolver(object : AbstractYcUrlResolver() {
            override fun getFeatures() = arrayOf("CHECK_IN")
            override fun resolve(ycUrl: YCUrl, context: Context) = Intent(context, Activity::class.java)
        })

        // The overload taking a LaunchType also starts the activity. A false return and no started
        // activity show that an unknown feature fails without launching anything.
        assertFalse(resolver.resolveUrl(YCUrl("yc://feature/NO_SUCH_FEATURE"), activity, URLResolver.LaunchType.PUSH_TOP))
        assertNull(shadowOf(activity).nextStartedActivity)
        // actions and features are looked up apart
        assertNull(resolver.resolveUrl("yc://feature/CHECK_IN", activity))
        // Only the action link matches, because getFeatures was registered through
        // addActionResolver.
        assertNotNull(resolver.resolveUrl("yc://action/CHECK_IN", activity))
    }
}
