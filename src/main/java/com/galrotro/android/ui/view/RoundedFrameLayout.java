/*
 * Clips everything its children draw to a rectangle with optionally rounded corners, inset by the
 * padding. Constructors read radius and corner flags from attributes; onSizeChanged and setPadding
 * recompute the padded bounds and rebuild a clip path from them, and dispatchDraw applies that
 * path before drawing children. The path is rebuilt only on size or padding changes, and the
 * corner settings come from construction.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.ui.R;

/**
 * This Layout clips its contents to a rounded outline.
 *
 * Examples:
 * <RoundedFrameLayout
 *          android:layout_width="wrap_content"
 *          android:layout_height="match_parent"
 *          android:layout_margin="@dimen/app_margin"
 *          app:sgCornerRadius="@dimen/sg_spacing_one"
 *          app:sgCornersRounded="bottom_right|bottom_left"
 *          android:elevation="3dp">
 * </RoundedFrameLayout>
 */
public class RoundedFrameLayout extends FrameLayout {
    /**
     * Corner bit flags; 3 (1 | 2) keeps only the top corners rounded.
     */
    public static final int FLAG_TOP_LEFT = 1;
    public static final int FLAG_TOP_RIGHT = 2;
    public static final int FLAG_BOTTOM_LEFT = 4;
    public static final int FLAG_BOTTOM_RIGHT = 8;

    private boolean roundTopLeft = true;
    private boolean roundTopRight = true;
    private boolean roundBottomLeft = true;
    private boolean roundBottomRight = true;

    private float radiusX;
    private float radiusY;

    private RectF bounds = new RectF();
    private Path path = new Path();

    public RoundedFrameLayout(@NonNull Context context) {
        super(context);
        initialize(null, 0);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs, defStyleAttr);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs, defStyleAttr);
    }

    private void initialize(AttributeSet attributeSet, int defaultStyleAttribute) {
        // FrameLayout normally skips its own drawing; this enables the draw pass for the layout.
        setWillNotDraw(false);
        float defaultRadius = getContext().getResources().getDimensionPixelSize(R.dimen.sg_cardview_default_corner_radius);

        if (attributeSet != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.RoundedFrameLayout, defaultStyleAttribute, 0);

            defaultRadius = array.getDimension(R.styleable.RoundedFrameLayout_sgCornerRadius, defaultRadius);
            radiusX = array.getDimension(R.styleable.RoundedFrameLayout_sgCornerRadiusX, -1f);
            radiusY = array.getDimension(R.styleable.RoundedFrameLayout_sgCornerRadiusY, -1f);
            int cornersRounded = array.getInt(R.styleable.RoundedFrameLayout_sgCornersRounded, -1);

            array.recycle();

            if (cornersRounded != -1) {
                roundTopLeft = (cornersRounded & FLAG_TOP_LEFT) == FLAG_TOP_LEFT;
                roundTopRight = (cornersRounded & FLAG_TOP_RIGHT) == FLAG_TOP_RIGHT;
                roundBottomLeft = (cornersRounded & FLAG_BOTTOM_LEFT) == FLAG_BOTTOM_LEFT;
                roundBottomRight = (cornersRounded & FLAG_BOTTOM_RIGHT) == FLAG_BOTTOM_RIGHT;
            }
        }

        // A missing or non-positive radius on either axis makes both axes use the shared radius.
        if (radiusX <= 0 || radiusY <= 0) {
            radiusX = defaultRadius;
            radiusY = defaultRadius;
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height feed the bounds, so a resize must rebuild the path.
        updateBounds();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateBounds();
    }

    private void updateBounds() {
        // Null checks cover calls made while the superclass constructor runs, before field
        // initializers have assigned bounds and path.
        if (bounds == null) {
            bounds = new RectF();
        }

        // Bounds exclude padding, so padded areas fall outside the clip.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

        updatePath();
    }

    private void updatePath() {
        if (path == null) {
            path = new Path();
        }

        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;

        path.reset();

        path.moveTo(0f, 0f);

        // The outline is traced clockwise from the top edge, and each rounded corner is a
        // quadratic curve whose control point is the sharp corner itself. E.g. bounds 0,0,100,50
        // with radius 8 start at (8,0), run to (92,0), curve to (100,8), then go down to (100,42).
        if (roundTopLeft) {
            path.moveTo(left + radiusX, top);
        } else {
            path.moveTo(left, top);
        }

        if (roundTopRight) {
            path.lineTo(right - radiusX, top);
            // Relative coordinates: the control point is radiusX to the right of the current
            // point, at the corner, and the curve ends radiusY below it.
            path.rQuadTo(radiusX, 0, radiusX, radiusY);
        } else {
            path.lineTo(right, top);
        }

        if (roundBottomRight) {
            path.lineTo(right, bottom - radiusY);
            path.rQuadTo(0f, radiusY, -radiusX, radiusY);
        } else {
            path.lineTo(right, bottom);
        }

        if (roundBottomLeft) {
            path.lineTo(left + radiusX, bottom);
            path.rQuadTo(-radiusX, 0f, -radiusX, -radiusY);
        } else {
            path.lineTo(left, bottom);
        }

        if (roundTopLeft) {
            path.lineTo(left, top + radiusY);
            path.rQuadTo(0, -radiusY, radiusX, -radiusY);
        } else {
            path.lineTo(left, top);
        }

        // close() joins back to the last moveTo point, which is (left + radiusX, top) when the
        // top-left corner is rounded.
        path.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The clip affects children drawn by dispatchDraw; the layout's own background is drawn
        // earlier in the draw pass and is not clipped.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
