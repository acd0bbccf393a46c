/*
 * Wraps another Drawable so it keeps float bounds set through setPersistentBounds and ignores the
 * integer bounds pushed by views or parents. Each bounds change rounds the stored floats and
 * applies the same integer rectangle to both the wrapped drawable and this wrapper. Drawing,
 * state, tint, sizing and inflation calls are forwarded unchanged. The wrapper registers itself as
 * the wrapped drawable's callback, so invalidation and animation scheduling from it pass through
 * to this wrapper's own callback.
 */
package com.galrotro.android.ui.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Wraps a real drawable to offer floating point bounds.
 */
public class BoundsIgnorantDrawable extends Drawable implements Drawable.Callback {

    /**
     * The constructor takes over this drawable's callback; if other code replaces that callback,
     * its invalidations stop reaching this wrapper.
     */
    final Drawable realDrawable;
    /**
     * All four are 0 until setPersistentBounds runs, so any setBounds call before then gives both
     * drawables an empty 0,0,0,0 rectangle.
     */
    float left, top, right, bottom;

    public BoundsIgnorantDrawable(Drawable realDrawable) {
        this.realDrawable = realDrawable;
        // Registers the wrapper so invalidateDrawable and the scheduling methods at the end
        // receive the wrapped drawable's requests.
        realDrawable.setCallback(this);
    }

    /**
     * This is the only way to move the drawable; the values are stored as given and rounded only
     * when applied, e.g. 10.4 to 20.6 gives integer bounds 10 to 21.
     */
    public void setPersistentBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        setBoundsPriv();
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    /**
     * Computed from the unrounded floats, so it can differ from the integer bounds: left 0.4 and
     * right 10.6 give 10.2 here, but bounds 0 to 11, width 11.
     */
    public float getWidth() {
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        setBoundsPriv();
    }

    @Override
    public void setBounds(Rect bounds) {
        // Same as the int overload: the given Rect is ignored.
        setBoundsPriv();
    }

    private void setBoundsPriv() {
        // Adding 0.5 and casting truncates toward zero, which rounds half up for non-negative
        // values (10.5 becomes 11, 10.49 becomes 10); for negatives, -1.7 becomes -1.
        final int left = (int) (this.left + 0.5f);
        final int top = (int) (this.top + 0.5f);
        final int right = (int) (this.right + 0.5f);
        final int bottom = (int) (this.bottom + 0.5f);
        realDrawable.setBounds(left, top, right, bottom);
        // Calls Drawable's own setBounds through super; calling this.setBounds would loop back
        // into setBoundsPriv endlessly. It keeps the wrapper's getBounds equal to the wrapped
        // drawable's.
        super.setBounds(left, top, right, bottom);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Draws with the wrapped drawable's integer bounds; no fractional offset is applied to the
        // canvas.
        realDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Appearance state lives only in the wrapped drawable, and the matching getters delegate
        // too, so writes and reads agree.
        realDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        realDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return realDrawable.getOpacity();
    }

    @Override
    public Rect getDirtyBounds() {
        // By default a Drawable's dirty bounds equal its bounds, which here are the rounded
        // rectangle.
        return realDrawable.getDirtyBounds();
    }

    @Override
    public void setChangingConfigurations(int configs) {
        realDrawable.setChangingConfigurations(configs);
    }

    @Override
    public int getChangingConfigurations() {
        return realDrawable.getChangingConfigurations();
    }

    @Override
    public void setDither(boolean dither) {
        realDrawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        realDrawable.setFilterBitmap(filter);
    }

    @Override
    public boolean isFilterBitmap() {
        return realDrawable.isFilterBitmap();
    }

    @Override
    public int getLayoutDirection() {
        return realDrawable.getLayoutDirection();
    }

    @Override
    public boolean onLayoutDirectionChanged(int layoutDirection) {
        return realDrawable.onLayoutDirectionChanged(layoutDirection);
    }

    @Override
    public int getAlpha() {
        return realDrawable.getAlpha();
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        realDrawable.setColorFilter(color, mode);
    }

    @Override
    public void setTint(int tintColor) {
        realDrawable.setTint(tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        realDrawable.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        realDrawable.setTintMode(tintMode);
    }

    @Nullable
    @Override
    public ColorFilter getColorFilter() {
        return realDrawable.getColorFilter();
    }

    @Override
    public void clearColorFilter() {
        realDrawable.clearColorFilter();
    }

    @Override
    public void setHotspot(float x, float y) {
        realDrawable.setHotspot(x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        // Hotspot bounds are forwarded as given; unlike setBounds, they are not replaced by the
        // stored floats.
        realDrawable.setHotspotBounds(left, top, right, bottom);
    }

    @Override
    public void getHotspotBounds(@NonNull Rect outRect) {
        realDrawable.getHotspotBounds(outRect);
    }

    @Override
    public boolean isStateful() {
        return realDrawable.isStateful();
    }

    @Override
    public boolean setState(int[] stateSet) {
        // The result tells the caller whether the wrapped drawable's appearance changed.
        return realDrawable.setState(stateSet);
    }

    @NonNull
    @Override
    public int[] getState() {
        return realDrawable.getState();
    }

    @Override
    public void jumpToCurrentState() {
        realDrawable.jumpToCurrentState();
    }

    @NonNull
    @Override
    public Drawable getCurrent() {
        return realDrawable.getCurrent();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return realDrawable.setVisible(visible, restart);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        realDrawable.setAutoMirrored(mirrored);
    }

    @Override
    public boolean isAutoMirrored() {
        return realDrawable.isAutoMirrored();
    }

    @Override
    public void applyTheme(@NonNull Resources.Theme t) {
        realDrawable.applyTheme(t);
    }

    @Override
    public boolean canApplyTheme() {
        return realDrawable.canApplyTheme();
    }

    @Nullable
    @Override
    public Region getTransparentRegion() {
        return realDrawable.getTransparentRegion();
    }

    @Override
    public int getIntrinsicWidth() {
        return realDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return realDrawable.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return realDrawable.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return realDrawable.getMinimumHeight();
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return realDrawable.getPadding(padding);
    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        realDrawable.getOutline(outline);
    }

    @NonNull
    @Override
    public Drawable mutate() {
        // mutate() is applied to the wrapped drawable, and its result is returned rather than this
        // wrapper.
        return realDrawable.mutate();
    }

    @Override
    public void inflate(@NonNull Resources r, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs) throws XmlPullParserException, IOException {
        realDrawable.inflate(r, parser, attrs);
    }

    @Override
    public void inflate(@NonNull Resources r, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        realDrawable.inflate(r, parser, attrs, theme);
    }

    @Nullable
    @Override
    public ConstantState getConstantState() {
        // This is the wrapped drawable's constant state, so newDrawable() on it yields a copy of
        // that drawable without a wrapper.
        return realDrawable.getConstantState();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // Any invalidation from the wrapped drawable becomes an invalidation of this wrapper,
        // which is the drawable the host knows; who is ignored since only one drawable is wrapped.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        // Forwarded with this wrapper as the drawable, so the host's callback sees the wrapper it
        // holds.
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        unscheduleSelf(what);
    }
}
