/*
 * Re-lays out text that would overflow one line by inserting a newline before each occurrence of a
 * target string. Each setText shows the text at once, then on the next animation frame measures it
 * against the padded width and, if it is too wide, replaces it with the broken version. A target
 * is expected to be set through setTarget before an overflowing text is processed.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This text view breaks lines at a given target String if the line of text is too long
 */
public class PrettyBreakTextView extends GalroTroTextView {
    private static final String TAG = "PrettyBreakTextView";

    private String target;
    private boolean allCaps;
    /**
     * Reused across passes and cleared before each scan.
     */
    private List<Integer> indexesTarget = new ArrayList<>();

    public PrettyBreakTextView(Context context) {
        super(context);
    }

    public PrettyBreakTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrettyBreakTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        this.allCaps = allCaps;
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        super.setText(text, type);

        if (!isInEditMode()) {
            postOnAnimation(() -> {
                String s = text == null ? "" : text.toString();
                // Measured in upper case when caps are on, matching what is displayed; the
                // upper-cased string is also what gets set.
                if (allCaps) {
                    s = s.toUpperCase();
                }

                float lineLength = getPaint().measureText(s);
                float maxLineLength = getWidth() - getPaddingLeft() - getPaddingRight();

                if (lineLength > maxLineLength) {
                    indexesTarget.clear();

                    // Collects every start index of target, overlapping matches included, since
                    // the search restarts one past each match.
                    for (int index = s.indexOf(target); index >= 0; index = s.indexOf(target, ++index)) {
                        indexesTarget.add(index);
                    }

                    int indexCurrent = 0;
                    StringBuilder sb = new StringBuilder();

                    // Text before each match is appended followed by a newline, so the target
                    // begins the next line; e.g. "AB/CD/EF" with target "/" becomes
                    // "AB\n/CD\n/EF".
                    for (int i = 0; i < indexesTarget.size(); i++) {
                        int index = indexesTarget.get(i);
                        sb.append(s.substring(indexCurrent, index));

                        // A match at index 0 gets no newline, avoiding an empty first line.
                        if (index > 0) {
                            sb.append("\n");
                        }

                        indexCurrent = index;
                    }

                    sb.append(s.substring(indexCurrent, s.length()));
                    // Trimming drops whitespace left at either end after the split.
                    s = sb.toString().trim();
                }

                // Calls the superclass version rather than this override, so no further pass is
                // posted from here.
                super.setText(s, type);
            });
        }
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
