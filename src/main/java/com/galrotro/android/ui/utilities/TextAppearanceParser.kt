/*
 * Reads a text appearance style into size, colors, caps, shadow, letter spacing and font settings,
 * then applies them to TextPaint objects. The constructor reads every attribute once, and the font
 * methods share the cached font and the fontResolved flag. Once that flag is set, later calls
 * reuse the cached font. updateDrawState calls updateMeasureState, which loads the font
 * synchronously or asynchronously depending on TextAppearanceConfig. It then sets the color and
 * shadow for the paint's drawable state. When no font resource loads, the font falls back to the
 * named family, then to the typeface constant, each combined with textStyle.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.util.Log

import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.ResourcesCompat.FontCallback
import androidx.core.provider.FontsContractCompat

import com.google.android.material.R
import com.google.android.material.resources.MaterialResources
import com.google.android.material.resources.TextAppearanceConfig

class TextAppearanceParser(private val context: Context, textAppearance: Int) {

    private val TAG = "TextAppearance"

    /**
     * These are the typeface attribute values that createFallbackFont maps to platform families;
     * any other value gives Typeface.DEFAULT.
     */
    private val TYPEFACE_SANS = 1
    private val TYPEFACE_SERIF = 2
    private val TYPEFACE_MONOSPACE = 3

    var textSize: Float

    var textColor: ColorStateList?
    var textColorHint: ColorStateList?
    var textColorLink: ColorStateList?

    var textStyle: Int = -1
    var typeface: Int = -1

    /**
     * This is 0 when the family is a plain name or absent, and then getFontAsync treats the
     * fallback as final.
     */
    private var fontFamilyResourceId: Int = -1
    /**
     * Set after the first attempt whether or not it succeeds, so a failed load is never retried.
     */
    private var fontResolved: Boolean = false

    /**
     * The cached typeface, already combined with textStyle.
     */
    private var font: Typeface? = null

    var textAllCaps: Boolean

    var shadowColor: ColorStateList?
    var shadowDx: Float
    var shadowDy: Float
    var shadowRadius: Float

    var letterSpacing: Float = 0f
    var fontFamily: String?

    init {
        // Attributes related to appearance
        val array = context.obtainStyledAttributes(textAppearance, R.styleable.TextAppearance)
        textSize = array.getDimension(R.styleable.TextAppearance_android_textSize, 0f)
        textColor =
            MaterialResources.getColorStateList(context, array, R.styleable.TextAppearance_android_textColor)
        textColorHint =
            MaterialResources.getColorStateList(context, array, R.styleable.TextAppearance_android_textColorHint)
        textColorLink =
            MaterialResources.getColorStateList(context, array, R.styleable.TextAppearance_android_textColorLink)
        textStyle = array.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL)
        typeface = array.getInt(R.styleable.TextAppearance_android_typeface, TYPEFACE_SANS)

        // The app-namespace fontFamily takes priority over android:fontFamily, and both the
        // resource id and the name are read from the chosen index.
        val fontFamilyKey = if (array.hasValue(R.styleable.TextAppearance_fontFamily)) {
            R.styleable.TextAppearance_fontFamily
        } else {
            R.styleable.TextAppearance_android_fontFamily
        }

        fontFamilyResourceId = array.getResourceId(fontFamilyKey, /* defaultValue= */0)
        fontFamily = array.getString(fontFamilyKey)
        textAllCaps = array.getBoolean(R.styleable.TextAppearance_textAllCaps, /* defaultValue= */false)
        shadowColor =
            MaterialResources.getColorStateList(context, array, R.styleable.TextAppearance_android_shadowColor)
        shadowDx = array.getFloat(R.styleable.TextAppearance_android_shadowDx, /* defaultValue= */0f)
        shadowDy = array.getFloat(R.styleable.TextAppearance_android_shadowDy, /* defaultValue= */0f)
        shadowRadius = array.getFloat(R.styleable.TextAppearance_android_shadowRadius, /* defaultValue= */0f)
        array.recycle()
        // Uses a separate one-entry attribute array, so index 0 is letterSpacing; below Lollipop
        // it stays 0f.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Attributes related to sizing
            val sizeAppearance =
                context.obtainStyledAttributes(textAppearance, intArrayOf(android.R.attr.letterSpacing))
            letterSpacing = sizeAppearance.getFloat(0, /* defaultValue= */0f)
            sizeAppearance.recycle()
        }
    }

    /**
     * getFont resolves the font synchronously, so the first call may block while the font loads.
     */
    fun toTextPaint(): TextPaint {
        return TextPaint().apply {
            typeface = getFont(context)
            textSize = this@TextAppearanceParser.textSize
            // Falls back to black when the appearance defines no textColor.
            color = this@TextAppearanceParser.textColor?.defaultColor ?: Color.BLACK
            letterSpacingCompat = this@TextAppearanceParser.letterSpacing
        }
    }

    /**
     * Tries the font resource and applies textStyle to it, then lets createFallbackFont fill in a
     * null result. A restricted context skips the resource load entirely.
     */
    fun getFont(context: Context): Typeface? {
        if (fontResolved) {
            return font
        }

        if (!context.isRestricted) {
            try {
                font = ResourcesCompat.getFont(context, fontFamilyResourceId)

                if (font != null) {
                    font = Typeface.create(font!!, textStyle)
                }
            } catch (e: UnsupportedOperationException) {
                // Expected if it is not a font resource.
            } catch (e: Resources.NotFoundException) {
                // Expected if it is not a font resource.
            } catch (e: Exception) {
                Log.d(TAG, "Error loading font ${fontFamily!!}", e)
            }
        }

        // Runs on success too, but does nothing once font is set.
        createFallbackFont()
        fontResolved = true
        return font
    }

    /**
     * Before delivering anything, it makes sure font is set: a full synchronous load when the
     * config asks for it, otherwise only the fallback. If there is no resource, or the font is
     * already resolved, the callback gets the current font at once. Otherwise the resource loads
     * asynchronously.
     */
    fun getFontAsync(context: Context, callback: FontCallback) {
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            getFont(context)
        } else {
            createFallbackFont()
        }

        // Without a font resource there is nothing to load, so the fallback is final.
        if (fontFamilyResourceId == 0) {
            fontResolved = true
        }

        if (fontResolved) {
            callback.onFontRetrieved(font!!)
            return
        }

        try {
            ResourcesCompat.getFont(
                context,
                fontFamilyResourceId,
                object : FontCallback() {
                    override fun onFontRetrieved(typeface: Typeface) {
                        // Replaces the fallback that was set earlier with the loaded font, styled
                        // with textStyle.
                        font = Typeface.create(typeface, textStyle)
                        fontResolved = true
                        callback.onFontRetrieved(font!!)
                    }

                    override fun onFontRetrievalFailed(reason: Int) {
                        fontResolved = true
                        callback.onFontRetrievalFailed(reason)
                    }
                },
                null
            )
        } catch (e: Resources.NotFoundException) {
            fontResolved = true
            // Reports the font as not found when the resource is missing.
            callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND)
        } catch (e: Exception) {
            Log.d(TAG, "Error loading font ${fontFamily!!}", e)
            fontResolved = true
            // Any other failure is reported as a load error.
            callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR)
        }
    }

    /**
     * Puts the fallback font on the paint right away so measuring can go ahead, then swaps in the
     * loaded font when it arrives. On failure the fallback stays on the paint.
     */
    fun getFontAsync(context: Context, textPaint: TextPaint, callback: FontCallback) {
        updateTextPaintMeasureState(textPaint, getFallbackFont())
        getFontAsync(
            context,
            object : FontCallback() {
                override fun onFontRetrieved(typeface: Typeface) {
                    updateTextPaintMeasureState(textPaint, typeface)
                    callback.onFontRetrieved(typeface)
                }

                override fun onFontRetrievalFailed(reason: Int) {
                    callback.onFontRetrievalFailed(reason)
                }
            }
        )
    }

    fun getFallbackFont(): Typeface? {
        createFallbackFont()
        return font
    }

    /**
     * Does nothing while font is set. Example: with fontFamily null and typeface 3, font becomes
     * MONOSPACE combined with textStyle.
     */
    private fun createFallbackFont() {
        if (font == null && fontFamily != null) {
            font = Typeface.create(fontFamily, textStyle)
        }

        // If no custom font and fontFamily attribute provided,
        // check for typeface attribute
        if (font == null) {
            when (typeface) {
                TYPEFACE_SANS -> font = Typeface.SANS_SERIF
                TYPEFACE_SERIF -> font = Typeface.SERIF
                TYPEFACE_MONOSPACE -> font = Typeface.MONOSPACE
                else -> font = Typeface.DEFAULT
            }
            // If there's a text style attribute, set that as well
            font = Typeface.create(font, textStyle)
        }
    }

    /**
     * Color and shadow are picked for the paint's drawableState, falling back to each list's
     * default color. Text becomes black when there is no textColor, and the shadow color is 0 when
     * there is no shadowColor.
     */
    fun updateDrawState(
        context: Context,
        textPaint: TextPaint,
        callback: ResourcesCompat.FontCallback
    ) {
        updateMeasureState(context, textPaint, callback)
        textPaint.color = textColor?.getColorForState(textPaint.drawableState, textColor!!.defaultColor)
            ?: Color.BLACK
        textPaint.setShadowLayer(
            shadowRadius,
            shadowDx,
            shadowDy,
            shadowColor?.getColorForState(textPaint.drawableState, shadowColor!!.defaultColor) ?: 0
        )
    }

    fun updateMeasureState(
        context: Context,
        textPaint: TextPaint,
        callback: ResourcesCompat.FontCallback
    ) {
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            updateTextPaintMeasureState(textPaint, getFont(context))
        } else {
            getFontAsync(context, textPaint, callback)
        }
    }

    fun updateTextPaintMeasureState(textPaint: TextPaint, typeface: Typeface?) {
        textPaint.typeface = typeface
        // fakeStyle keeps only the textStyle bits that the typeface does not provide. Example:
        // textStyle BOLD_ITALIC (3) on a BOLD (1) typeface gives 3 and ~1 = 2, so there is no fake
        // bold but a -0.25 italic skew.
        val fakeStyle: Int = textStyle and typeface!!.style.inv()
        textPaint.isFakeBoldText = fakeStyle and Typeface.BOLD != 0
        textPaint.textSkewX = if (fakeStyle and Typeface.ITALIC != 0) -0.25f else 0f
        textPaint.textSize = textSize
    }
}
