/*
 * Draws a single glyph from a glyph repository in place of a span of text, scaled to the
 * surrounding font. getSize derives scale from the paint's font height and the glyph table's
 * stored height, then saves the scaled advance width. draw paints an optional background of that
 * width, then draws the glyph with the repository typeface. draw uses the advanceWidth left by the
 * latest getSize, which is -1 until getSize runs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphReplacementSpan extends ReplacementSpan {
    public final Rasterizer rasterizer;
    public final Paint.FontMetricsInt fontMetrics;
    public short advanceWidth;
    public float scale;
    /**
     * Reusable scratch paint for ranges covered by other character styles; it is created on first
     * need and kept for later draws.
     */
    public TextPaint textPaint;

    public GlyphReplacementSpan(Rasterizer rasterizer) {

        this.rasterizer = rasterizer;
        Checks.requireNonNull(this.rasterizer, "rasterizer cannot be null");
        this.fontMetrics = new Paint.FontMetricsInt();
        this.advanceWidth = -1;
        this.scale = 1.0F;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint workPaint;

        // Picks the drawing paint: a copy carrying the other non-metric styles when any span
        // besides this one covers the range, otherwise the given paint if it is a TextPaint,
        // otherwise null, which skips the background and falls back to the plain paint below.
        if (text instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                // apply the other character styles to a reused copy of the paint
                TextPaint updatedPaint = this.textPaint;
                if (updatedPaint == null) {
                    updatedPaint = new TextPaint();
                    this.textPaint = updatedPaint;
                }

                updatedPaint.set(paint);

                for (int i = 0; i < spans.length; ++i) {
                    CharacterStyle style = spans[i];
                    if (!(style instanceof MetricAffectingSpan)) {
                        style.updateDrawState(updatedPaint);
                    }
                }

                workPaint = updatedPaint;
            } else if (paint instanceof TextPaint) {
                workPaint = (TextPaint) paint;
            } else {
                workPaint = null;
            }
        } else if (paint instanceof TextPaint) {
            workPaint = (TextPaint) paint;
        } else {
            workPaint = null;
        }

        Paint drawPaint = workPaint;
        // A background colour of 0 means none; otherwise the rectangle spans the advance width and
        // runs from top to bottom, and the colour and style are restored afterwards so the
        // caller's paint is left as it was.
        if (drawPaint != null && workPaint.bgColor != 0) {
            float right = x + this.advanceWidth;
            int color = drawPaint.getColor();
            Paint.Style style = drawPaint.getStyle();
            drawPaint.setColor(workPaint.bgColor);
            drawPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, (float) top, right, (float) bottom, drawPaint);
            drawPaint.setStyle(style);
            drawPaint.setColor(color);
        }

        DataSource.instance().getClass();
        float baseline = (float) y;
        if (drawPaint == null) {
            drawPaint = paint;
        }

        Rasterizer rasterizer = this.rasterizer;
        GlyphRepository repository = rasterizer.repository;
        Typeface glyphTypeface = (Typeface) repository.typeface;
        Typeface typeface = drawPaint.getTypeface();
        drawPaint.setTypeface(glyphTypeface);
        // each glyph takes two chars in the repository's char array
        int charOffset = rasterizer.index * 2;
        canvas.drawText((char[]) repository.chars, charOffset, 2, x, baseline, drawPaint);
        drawPaint.setTypeface(typeface);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        paint.getFontMetricsInt(fontMetrics);
        // Example: ascent -40 and descent 10 give a font height of 50; a stored glyph height of
        // 100 gives scale 0.5, and a stored width of 80 gives an advance of 40.
        float fontHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent);
        float baseFontHeight = 1.0F;
        // scale from the glyph height stored in field 14 to the font height
        FontTable heightTable = this.rasterizer.metadata();
        int heightOffset = heightTable.fieldOffset(14);
        this.scale = fontHeight * baseFontHeight / (heightOffset != 0 ? ((ByteBuffer) heightTable.buffer).getShort(heightOffset + heightTable.position) : (short) 0);
        FontTable repeatTable = this.rasterizer.metadata();
        int repeatOffset = repeatTable.fieldOffset(14);
        if (repeatOffset != 0) {
            ((ByteBuffer) repeatTable.buffer).getShort(repeatOffset + repeatTable.position);
        }
        FontTable fontTable = this.rasterizer.metadata();
        // Field 12 holds the unscaled width, and an absent field counts as 0; the scaled width is
        // truncated to a short.
        int widthOffset = fontTable.fieldOffset(12);
        int width = widthOffset != 0 ? ((ByteBuffer) fontTable.buffer).getShort(widthOffset + fontTable.position) : 0;
        this.advanceWidth = (short) ((int) ((float) width * this.scale));
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }

        return this.advanceWidth;
    }
}
