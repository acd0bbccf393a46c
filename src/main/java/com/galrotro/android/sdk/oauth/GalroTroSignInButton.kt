package com.galrotro.android.sdk.oauth

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import com.google.android.material.color.MaterialColors
import com.galrotro.android.sdk.api.R
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.util.SdkNotInitializedException
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.view.extensions.setCompoundDrawablesRelativeCompat
import javax.inject.Inject

/**
 * A preconfigured button for launching the GalroTro oauth workflow.
 * The SDK client must be initialized before it is added to any view.
 */
class GalroTroSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sgGalroTroSignInButtonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    @Inject lateinit var oAuthClient: OAuthClient

    /**
     * initButton must run first: the click listener reads oAuthClient, which is only set by
     * injection, so construction throws before any styling if the SDK component is missing.
     */
    init {
        initButton()
        initStyle()
        initClick()
    }

    private fun initButton() {
        // Inject the `OAuthClient` from the SDK component; fails if the SDK
        // has not been initialized.
        val sdkComponent = SdkComponentManager.getSdkComponent()
        SdkNotInitializedException.throwIfNull(sdkComponent)
        sdkComponent.inject(this)
    }

    private fun initStyle() {
        // Base unit from which the icon size and paddings are derived
        val margin = 4f.dpToPx(context).toInt()
        val padding = 6f.dpToPx(context).toInt()
        // With margin at 4dp: icon gap 12dp, icon 44dp, horizontal padding 68dp.
        val iconMargin = margin * 3
        val iconSize = margin * 11
        val horizontalPadding = margin * 17

        // The start padding is reduced by the icon gap so the icon plus its gap sits inside the
        // same 68dp inset as the end side.
        setPadding(horizontalPadding - iconMargin, padding, horizontalPadding, padding)
        background = AppCompatResources.getDrawable(
            /* context = */ context,
            /* resId = */ R.drawable.sg_sign_in_button_background,
        )

        // Title styling
        TextViewCompat.setTextAppearance(this, R.style.SgBrandTextAppearance_Headline3)
        setTextColor(MaterialColors.getColor(this, R.attr.sgColorTextAltPrimary))
        isAllCaps = false

        // Icon styling
        val icon = AppCompatResources.getDrawable(
            /* context = */ context,
            /* resId = */ R.drawable.sg_ic_logo_raster,
        )!!

        // Compound drawables are drawn at their bounds, so without an explicit size the icon would
        // not be scaled to iconSize.
        icon.bounds = Rect().apply {
            right = iconSize
            bottom = iconSize
        }

        setCompoundDrawablesRelativeCompat(
            /* start = */ icon,
            null,
            null,
            null,
        )

        compoundDrawablePadding = iconMargin
    }

    private fun initClick() {
        // Register the click handler for the button to trigger the GalroTro
        // authentication process when the button is tapped.
        setText(R.string.sge_sign_in_button_text)

        // The Activity is resolved at tap time rather than at construction, so the button may be
        // created with any context as long as an Activity is reachable when clicked.
        setOnClickListener {
            // Begin the OAuth process on the Activity behind `context`. If no
            // Activity is found, the developer has forgotten to add
            // `GalroTroSignInButton` to an `Activity`.

            // NON-LOCALIZABLE
            oAuthClient.beginOAuth(
                unwrap(context) ?: throw IllegalStateException(
                    "${GalroTroSignInButton::class.java.simpleName} must be added to an Activity, " +
                        "context was: $context",
                ),
            )
        }
    }

    companion object {
        /**
         * Retrieves the base [Activity] from a [Context] [ContextWrapper]-decorated hierarchy
         */
        private fun unwrap(context: Context): Activity? {
            if (context is Activity) {
                return context
            }

            // Walks baseContext links until an Activity is found or a non-wrapper context ends the
            // chain; null means none was found.
            var w = context

            while (w is ContextWrapper) {
                w = w.baseContext

                if (w is Activity) {
                    return w
                }
            }

            return null
        }
    }
}
