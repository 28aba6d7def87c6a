/*
 * Reads and writes Paint colours as packed colour longs, whose low six bits hold the colour-space
 * id, and maps blend modes to the platform form.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintColors {
    public static final PaintColors INSTANCE = new PaintColors();

    public final long normalizeColor(Paint paint) {
        int initFlag = ColorUtils.INIT_FLAG;
        long colorLong = paint.getColorLong();
        // Ids below 16 pass through unchanged; higher ids go up by one, so id 20 becomes 21.
        long spaceBits = colorLong & 63;
        if (spaceBits < 16) {
            return colorLong;
        }
        return (colorLong & (-64)) | (spaceBits + 1);
    }

    public final void setBlendModeCompat(Paint paint, int blendMode) {
        paint.setBlendMode(BlendModes.toPlatformBlendMode(blendMode));
    }

    public final void setColorCompat(Paint paint, long color) {
        int spaceId = (int) (color & 63);
        // Colours in any of three listed spaces are converted to conversionTarget before packing
        // to ARGB.
        if (spaceId == ColorSpaces.firstConverted.id || spaceId == ColorSpaces.secondConverted.id || spaceId == ColorSpaces.thirdConverted.id) {
            color = ColorUtils.convert(color, ColorSpaces.conversionTarget);
        }
        paint.setColor(LocalToScreenFunction.toArgb(color));
    }
}
