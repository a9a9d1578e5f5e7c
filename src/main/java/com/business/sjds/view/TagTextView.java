/*
 * Puts one rounded label per tag in front of a TextView's text, each drawn by a ReplacementSpan.
 * The plain text is kept in content, so setTags can rebuild the spanned text without the old
 * labels. The overridden setText stores each new text before building. build puts the non-empty
 * tags first and the text after them. Each TagSpan measures its tag at three quarters of the
 * line's text size and draws a filled rounded rectangle with the tag on it.
 */
package com.business.sjds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.business.R;

import java.util.List;

/**
 * TextView that shows its tags as small coloured labels before the text. setText and setTags may
 * come in either order; each redraws the labels with the latest text.
 */
public class TagTextView extends AppCompatTextView {
    // No initialisers: TextView's constructor already calls setText, which sets content.
    private CharSequence content;
    /**
     * null or empty means no labels. The list is kept as given, so a later change to it shows only
     * on the next setText or setTags.
     */
    private List<String> tags;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
        // Rebuilds from the stored plain text, not from getText, which would already hold the old
        // labels.
        super.setText(build(content), BufferType.SPANNABLE);
    }

    /**
     * The text at textSize sp.
     */
    public void setText(String text, int textSize) {
        setTextSize(textSize);
        // Goes through the overridden setText, so content is updated and the tags are applied
        // again.
        setText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only the caller's text is stored; the labels are added fresh on each build.
        content = text;
        super.setText(build(text), type);
    }

    /**
     * At most lines lines, the rest ellipsized.
     */
    public void setLineMax(int lines) {
        setMaxLines(lines);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Always lines lines high (short text keeps the height, long text is ellipsized), so cards in
     * a grid line up.
     */
    public void setLineMix(int lines) {
        setLines(lines);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    private CharSequence build(CharSequence text) {
        if (text == null) {
            text = "";
        }
        // With no tags the text is returned as it is, so any spans it already had are kept.
        if (tags == null || tags.isEmpty()) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : tags) {
            // Null or empty tags are skipped, so they leave neither a label nor a gap.
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            int start = builder.length();
            builder.append(tag);
            // EXCLUSIVE_EXCLUSIVE keeps the span on exactly this tag's characters, so the next tag
            // or the text appended after it is not drawn as part of the label.
            builder.setSpan(new TagSpan(getContext()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(text);
        return builder;
    }

    /**
     * One tag: smaller text on a rounded coloured label, with a gap after it.
     */
    private static class TagSpan extends ReplacementSpan {
        private final int backgroundColor;
        private final int textColor;
        private final float padding;
        private final float gap;
        private final float radius;

        TagSpan(Context context) {
            // Sizes are dp converted to pixels: at density 2, padding is 6 px, the gap 8 px and
            // the corner radius 4 px.
            float density = context.getResources().getDisplayMetrics().density;
            backgroundColor = ContextCompat.getColor(context, R.color.view_tag_background);
            textColor = ContextCompat.getColor(context, R.color.view_tag_text);
            padding = 3 * density;
            gap = 4 * density;
            radius = 2 * density;
        }

        private TextPaint tagPaint(Paint paint) {
            TextPaint tagPaint = new TextPaint(paint);
            // A copy, so the line's own paint keeps its size and colour for the text that follows.
            tagPaint.setTextSize(paint.getTextSize() * 0.75f);
            return tagPaint;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reports the full line's metrics rather than the smaller tag paint's, so a line
            // starting with tags is as tall as a plain line.
            if (fm != null) {
                Paint.FontMetricsInt lineMetrics = paint.getFontMetricsInt();
                fm.ascent = lineMetrics.ascent;
                fm.descent = lineMetrics.descent;
                fm.top = lineMetrics.top;
                fm.bottom = lineMetrics.bottom;
                fm.leading = lineMetrics.leading;
            }
            // Width is the tag text at 0.75 size plus padding on both sides plus the gap; for
            // example, 20 px of text at density 2 gives 20 + 12 + 8 = 40.
            return Math.round(tagPaint(paint).measureText(text, start, end) + padding * 2 + gap);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            TextPaint tagPaint = tagPaint(paint);
            float width = tagPaint.measureText(text, start, end) + padding * 2;
            Paint.FontMetrics tagMetrics = tagPaint.getFontMetrics();
            // Centred on the line's text, not on the line box.
            float centerY = y + (paint.ascent() + paint.descent()) / 2f;
            // Half the tag text's height plus half a padding, so the label is one padding taller
            // than its text.
            float halfHeight = (tagMetrics.descent - tagMetrics.ascent) / 2f + padding / 2f;
            RectF rect = new RectF(x, centerY - halfHeight, x + width, centerY + halfHeight);
            tagPaint.setColor(backgroundColor);
            tagPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, radius, radius, tagPaint);
            tagPaint.setColor(textColor);
            // Puts the midpoint of the tag text's ascent and descent on centerY, so the text sits
            // centred in the label.
            float baseline = centerY - (tagMetrics.ascent + tagMetrics.descent) / 2f;
            canvas.drawText(text, start, end, x + padding, baseline, tagPaint);
        }
    }
}
