package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.color.MaterialColors;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.image.CircleTransform;
import com.galrotro.android.ui.utilities.KotlinViewUtilsKt;
import com.galrotro.api.model.error.auth.UserInfo;
import com.galrotro.domain.common.model.user.UserAvatar;
import com.galrotro.java.util.SgTextUtils;
import com.sebchlan.picassocompat.PicassoCompat;
import com.sebchlan.picassocompat.TargetCompat;

import java.util.Locale;

/**
 * A view to show the avatar of a user.
 * <p>
 * Supports either an image, initials, or nothing.
 */
public class UserAvatarView extends FrameLayout {

    private static final String TAG = "UserAvatarView";

    private TextPaint initialsTextPaint = new TextPaint();

    private int maxInitialsSize;
    private int minInitialsSize;
    private int maxInitialsWidth;
    private float previouslyMeasuredInitialsSize = 0f;
    private int initialSizeIncrement;
    private int emptyTint;
    private boolean displayAsCircle;
    @ColorInt
    private int placeholderColor;

    private Drawable imageBackground;
    private Drawable initialsBackground;
    private Drawable noImageNoInitialsBackground;
    private Drawable noImageNoInitialsDrawable;

    private String userInitialsText;
    private int textX;
    private int textY;

    private Listener listener;

    ImageView imageAvatar;
    ImageView noImageNoInitialsAvatar;

    public UserAvatarView(@NonNull final Context context) {
        this(context, null, R.attr.sgUserAvatarViewStyle);
    }

    public UserAvatarView(@NonNull final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.sgUserAvatarViewStyle);
    }

    public UserAvatarView(@NonNull final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr, R.style.SgUserAvatarView);
    }

    public UserAvatarView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {

        TypedArray values = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SgUserAvatarView, defStyleAttr, defStyleRes);
        placeholderColor = values.getColor(R.styleable.SgUserAvatarView_sgPlaceholderColor, ContextCompat.getColor(context, R.color.sg_palette_white));
        emptyTint = values.getColor(R.styleable.SgUserAvatarView_sgNoImageTint, MaterialColors.getColor(context, R.attr.sgColorTextPrimary, "attr not available in theme"));

        imageBackground = KotlinViewUtilsKt.getDrawableCompat(values, R.styleable.SgUserAvatarView_sgImageBackground, context);
        initialsBackground = KotlinViewUtilsKt.getDrawableCompat(values, R.styleable.SgUserAvatarView_sgInitialsBackground, context);
        noImageNoInitialsBackground = KotlinViewUtilsKt.getDrawableCompat(values, R.styleable.SgUserAvatarView_sgNoImageNoInitialsBackground, context);
        noImageNoInitialsDrawable = KotlinViewUtilsKt.getDrawableCompat(values, R.styleable.SgUserAvatarView_sgNoImageNoInitialsDrawable, context);

        displayAsCircle = values.getBoolean(R.styleable.SgUserAvatarView_sgDisplayAsCircle, false);
        values.recycle();

        // Any background or icon missing from the style falls back to the default resources, so
        // later setBackground calls never receive a missing drawable.
        if (imageBackground == null) {
            imageBackground = AppCompatResources.getDrawable(context, R.drawable.sg_default_user_background);
        }
        if (initialsBackground == null) {
            initialsBackground = AppCompatResources.getDrawable(context, R.drawable.sg_default_user_background);
        }
        if (noImageNoInitialsBackground == null) {
            noImageNoInitialsBackground = AppCompatResources.getDrawable(context, R.drawable.sg_default_user_background);
        }
        if (noImageNoInitialsDrawable == null) {
            noImageNoInitialsDrawable = AppCompatResources.getDrawable(context, R.drawable.sg_ic_person_white_24dp);
        }

        if (!displayAsCircle) {
            inflate(context, R.layout.sg_view_user_avatar, this);
        } else {
            inflate(context, R.layout.sg_view_user_avatar_circle, this);
        }

        imageAvatar = findViewById(R.id.user_image);
        noImageNoInitialsAvatar = findViewById(R.id.user_image_no_info);
        noImageNoInitialsAvatar.setImageDrawable(noImageNoInitialsDrawable);
        // mutate() gives this view its own drawable state. Without it, the tint would also reach
        // other users of the same drawable resource.
        noImageNoInitialsAvatar.getDrawable().mutate().setColorFilter(emptyTint, PorterDuff.Mode.SRC_IN);


        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Sizes are in sp converted to pixels, so they follow the user's font scale. For example,
        // 8sp at a scaledDensity of 2.0 is 16px.
        minInitialsSize = (int) (8 * displayMetrics.scaledDensity);
        initialSizeIncrement = (int) (1 * displayMetrics.scaledDensity);

        // 200sp
        maxInitialsSize = (int) (200 * displayMetrics.scaledDensity);

        // Don't modify the paint if in edit mode
        if (!isInEditMode()) {
            initialsTextPaint.setColor(emptyTint);
            initialsTextPaint.setAntiAlias(true);
            initialsTextPaint.setDither(true);
            initialsTextPaint.setTextAlign(Paint.Align.CENTER);

            // If the font can't be loaded, ignore the font but don't crash.
            @Nullable final Typeface typeface;
            // A Throwable is caught so that a font load failure leaves the default typeface in
            // place instead of crashing.
            try {
                typeface = ResourcesCompat.getFont(context, R.font.sg_family_headline_1);
                initialsTextPaint.setTypeface(typeface);
            } catch (Throwable t) {
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getLayoutParams().width;
        int height = getLayoutParams().height;

        // If only the height or only the width is set to match_parent, the other dimension is measured with the same spec so the view stays square.
        // Otherwise both specs are used as given.
        if (height == ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.MATCH_PARENT) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else if (width == ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.MATCH_PARENT) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void clearUser() { setNoInfo(); }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setUser(@NonNull PicassoCompat picasso, @NonNull UserAvatar userAvatar) {
        // A photo URL takes priority, then initials from the first and last name, then the generic
        // icon. A last initial is used only when a first name exists.
        @Nullable final Uri imageUri = userAvatar.getDefaultPhoto() != null ? Uri.parse(userAvatar.getDefaultPhoto()) : null;
        if (imageUri != null) {
            setPhoto(picasso, imageUri);
        } else {
            final String firstName = userAvatar.getFirstName();
            if (!TextUtils.isEmpty(firstName)) {
                String lastInitial = "";
                final String lastName = userAvatar.getLastName();
                String firstInitial = SgTextUtils.firstCharacter(firstName);
                if (!TextUtils.isEmpty(lastName)) {
                    lastInitial = SgTextUtils.firstCharacter(lastName);
                    setInitials(firstInitial + lastInitial);
                } else {
                    setInitials(firstInitial);
                }
            } else {
                setNoInfo();
            }
        }
    }

    public void setUser(@NonNull PicassoCompat picasso, @NonNull UserInfo user) {
        final String photoHref = user.images.defaultImage;
        // This follows the same priority as the UserAvatar overload: photo, then initials, then
        // the generic icon.
        if (!TextUtils.isEmpty(photoHref)) {
            setPhoto(picasso, Uri.parse(photoHref));
        } else {
            final String firstName = user.firstName;
            if (!TextUtils.isEmpty(firstName)) {
                String lastInitial = "";
                final String lastName = user.lastName;
                String firstInitial = SgTextUtils.firstCharacter(firstName);
                if (!TextUtils.isEmpty(lastName)) {
                    lastInitial = SgTextUtils.firstCharacter(lastName);
                    setInitials(firstInitial + lastInitial);
                } else {
                    setInitials(firstInitial);
                }
            } else {
                setNoInfo();
            }
        }

    }

    public void setImage(@NonNull PicassoCompat picasso, @DrawableRes int photoResId, int imagePadding, ColorFilter colorFilter) {
        // Clearing the initials text stops onDraw from painting letters over the image.
        userInitialsText = null;

        noImageNoInitialsAvatar.setVisibility(View.GONE);
        setBackground(imageBackground);

        imageAvatar.setVisibility(View.VISIBLE);
        imageAvatar.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        imageAvatar.setColorFilter(colorFilter);

        picasso.load(photoResId).into(imageAvatar);
    }

    private void setPhoto(@NonNull PicassoCompat picasso, @NonNull Uri photoUri) {
        userInitialsText = null;

        noImageNoInitialsAvatar.setVisibility(View.GONE);
        setBackground(imageBackground);

        imageAvatar.setVisibility(View.VISIBLE);

        // Image fills entire view.
        imageAvatar.setPadding(0, 0, 0, 0);
        imageAvatar.setColorFilter(null);

        // The load goes through the target field, so the callbacks below decide what is shown once
        // the load succeeds or fails.
        picasso.load(photoUri)
                .placeholder(new ColorDrawable(placeholderColor))
                .into(target);
    }

    private void setInitials(@NonNull String initials) {
        // Locale.US keeps uppercasing independent of the device locale, so letters such as i map
        // the same everywhere.
        userInitialsText = !TextUtils.isEmpty(initials) ? initials.toUpperCase(Locale.US) : initials;

        imageAvatar.setVisibility(View.GONE);
        // The old bitmap is dropped so a previous photo cannot reappear if the image view is shown
        // again.
        imageAvatar.setImageBitmap(null);

        noImageNoInitialsAvatar.setVisibility(View.GONE);
        setBackground(initialsBackground);

        // The font size is re-fit right away, because the new text may be wider or narrower than
        // the old one.
        measureIdealFontSize();

        invalidate();
    }

    private void setNoInfo() {
        userInitialsText = null;

        imageAvatar.setVisibility(View.GONE);

        noImageNoInitialsAvatar.setVisibility(View.VISIBLE);
        setBackground(noImageNoInitialsBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int viewWidth = w;
        // Initials may span at most half the view width. The no-info icon is inset by half of that
        // on each side, so it fills the middle half of the view.
        maxInitialsWidth = viewWidth / 2;

        updateNoInfoImageSize(maxInitialsWidth);
        // The size is measured again on each resize, because the limit depends on the width.
        measureIdealFontSize();

        invalidate();
    }

    private void updateNoInfoImageSize(int maxInitialsWidth) {
        noImageNoInitialsAvatar.setPadding(maxInitialsWidth / 2, maxInitialsWidth / 2, maxInitialsWidth / 2, maxInitialsWidth / 2);
    }

    private void measureIdealFontSize() {

        // Don't even bother measuring if we don't have text.
        if (TextUtils.isEmpty(userInitialsText)) {
            return;
        }

        // Prepare some rect to measure the size of the text at each font size.
        Rect bounds = new Rect();
        Rect previousBounds = new Rect();

        // The measure will be at a maximum of when we reach the maximum text size.
        int maxWidth = maxInitialsWidth;
        // A single letter may use only half of the initials width, a quarter of the view width.
        // This keeps one glyph from looking oversized next to two-letter initials. With a 200px
        // view, two letters get up to 100px and one letter up to 50px.
        if (userInitialsText.length() == 1) {
            maxWidth = maxWidth / 2;
        }

        // We start search at the previously found size, or the minimum size if this is the first time we are measuring.
        boolean sizeGrowing;
        // Zero means nothing has been measured yet, so the search starts at the minimum and grows.
        // Later calls reuse the stored size, so a small change in width or text costs only a few
        // steps.
        if (previouslyMeasuredInitialsSize == 0) {
            previouslyMeasuredInitialsSize = minInitialsSize;
            sizeGrowing = true;
        }
        // If the previous size no longer fits, we search below it.
        else {
            // If the stored size still fits, the search keeps growing from it. If it no longer
            // fits, the search shrinks until the first size that fits.
            sizeGrowing = isSizeValid(previouslyMeasuredInitialsSize, userInitialsText, maxWidth, bounds);
        }

        // Determine which direction out size will be searching by.
        int searchIncrement;
        if (sizeGrowing) {
            searchIncrement = initialSizeIncrement;
        } else {
            searchIncrement = -initialSizeIncrement;
        }

        // Measure text until our size is larger than the maximum, or we have found the maximum size that still meets the requirements.
        for (float currentSize = previouslyMeasuredInitialsSize; currentSize <= maxInitialsSize && currentSize > 0; currentSize += searchIncrement) {

            // Determine that the current size is valid.
            boolean currentSizeValid = isSizeValid(currentSize, userInitialsText, maxWidth, bounds);

            // When shrinking, the first fitting size wins. The paint already holds that size,
            // because isSizeValid set it.
            if (!sizeGrowing && currentSizeValid) {
                // If this is the first size we find that is valid, we will break and use that size.
                previouslyMeasuredInitialsSize = currentSize;
                break;
            } else if (sizeGrowing && !currentSizeValid) {
                // The previous size was the maximum, so we need to use the bounds that were valid, as well as the textsize that was valid.
                bounds = previousBounds;
                // Adjust the paint to reflect the current measurement.
                initialsTextPaint.setTextSize(currentSize - searchIncrement);
                // Includes new minimum just in case, so each measurement will start with the current size value.
                previouslyMeasuredInitialsSize = currentSize;
                break;
            }

            // Store the current bounds in case the next bounds are invalid.
            previousBounds = new Rect(bounds);

            // Includes new minimum just in case, so each measurement will start with the current size value.
            previouslyMeasuredInitialsSize = currentSize;
        }

        // After a successful measurement, we have also learned the position of the text.
        textX = getWidth() / 2;
        // Half the view height plus half the text height gives the baseline that centres the
        // glyphs vertically. For example, with a 200px view and 60px tall text, textY is 130. The
        // value depends on bounds, so bounds must reflect the size left on the paint.
        textY = (getHeight() + bounds.height()) / 2;
    }

    /**
     * This has a side effect: it leaves the paint at currentSize and fills bounds with that size's
     * text bounds. Callers rely on both.
     */
    private boolean isSizeValid(float currentSize, String text, int maxWidth, Rect bounds) {
        initialsTextPaint.setTextSize(currentSize);
        initialsTextPaint.getTextBounds(text, 0, text.length(), bounds);

        return bounds.width() <= maxWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Initials are drawn in this view's own onDraw, beneath the child views. That is why the
        // image views are hidden in initials mode.
        if (userInitialsText != null) {
            canvas.drawText(userInitialsText, textX, textY, initialsTextPaint);
        }
    }


    //region Image target setup
    private TargetCompat target = new TargetCompat() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, PicassoCompat.LoadedFrom picassoLoadedFrom) {
            if (displayAsCircle) {
                // The circle transform is applied to a copy. The listener still receives the
                // bitmap exactly as loaded.
                imageAvatar.setImageBitmap(new CircleTransform().transform(bitmap.copy(bitmap.getConfig(), false)));
            } else {
                imageAvatar.setImageBitmap(bitmap);
            }

            if (listener != null) {
                listener.onImageLoaded(bitmap);
            }
        }

        @Override
        public void onBitmapFailed(Drawable drawable) {
            // On failure the view falls back to the generic icon and its background, the same
            // state as setNoInfo.
            noImageNoInitialsAvatar.setVisibility(View.VISIBLE);
            setBackground(noImageNoInitialsBackground);
            imageAvatar.setVisibility(View.GONE);
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {
            // The placeholder colour drawable from setPhoto is shown while the load is pending.
            imageAvatar.setImageDrawable(drawable);
        }
    };
    //endregion

    public interface Listener {
        void onImageLoaded(@NonNull Bitmap bitmap);
    }
}
