/*
 * Static wrappers over API 29 platform calls covering MotionEvent pointer coordinates, RenderNode,
 * font-family and fallback builders, and a VpnService builder setting.
 */
package unnamed;

import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.net.VpnService;
import android.view.MotionEvent;

import androidx.annotation.RequiresApi;

@RequiresApi(29)
public abstract class PlatformApi {
    /**
     * Index 0 reads the first pointer; getSecondRawX and getSecondRawY read pointer index 1.
     */
    public static float getRawX(MotionEvent event) {
        return event.getRawX(0);
    }

    public static float getSecondRawX(MotionEvent event) {
        return event.getRawX(1);
    }

    public static float getRawY(MotionEvent event) {
        return event.getRawY(0);
    }

    public static RenderNode createRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * The node's rectangle is anchored at 0,0, so i and i2 act as its width and height.
     */
    public static void setRenderNodePosition(RenderNode renderNode, int i, int i2) {
        renderNode.setPosition(0, 0, i, i2);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, String str) {
        customFallbackBuilder.setSystemFallback(str);
    }

    public static void setUnmetered(VpnService.Builder builder) {
        // Marks the VPN network as not metered.
        builder.setMetered(false);
    }

    public static float getSecondRawY(MotionEvent event) {
        return event.getRawY(1);
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void noOp() {
    }

    public static void noOpSecond() {
    }
}
