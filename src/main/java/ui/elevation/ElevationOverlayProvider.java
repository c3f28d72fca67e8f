/*
 * Blends a theme overlay color onto the theme surface color, more strongly at higher elevation,
 * and returns any other background color unchanged. The constructor reads the enable flag, both
 * colors and the screen density once. overlayIfNeeded checks the flag and the surface test before
 * compositeOverlay mixes in an alpha computed from elevation.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

import color.ThemeColors;
import graphics.ColorAlpha;
import resources.AttributeResolver;

/**
 * Calculates a theme-dependent elevation overlay color
 */
public class ElevationOverlayProvider {

    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayProvider(Context context) {
        // false and 0 are passed as fallbacks in case the theme leaves these attributes out.
        enabled = AttributeResolver.resolveBoolean(context,R.attr.elevationOverlayEnabled, false);
        overlayColor = ThemeColors.getColor(context,R.attr.elevationOverlayColor, 0);
        surfaceColor = ThemeColors.getColor(context,R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }

    public float calculateOverlayAlpha(float elevation) {
        if (density <= 0 || elevation <= 0) {
            return 0f;
        }
        // Elevation is divided by density first, turning pixels into dp. For example, 16 at
        // density 2 gives 8 dp, then 4.5 * ln(9) + 2 ≈ 11.9, which is about 0.12 after dividing by
        // 100.
        float overlay = 4.5f * (float) Math.log1p(elevation / density) + 2.0f;
        overlay = overlay / 100.0f;
        return Math.min(overlay, 1f);
    }


    public int compositeOverlay(int backgroundColor, float elevation) {
        // The background's own alpha is set aside, the overlay is layered onto the 255-alpha form,
        // and that alpha is put back at the end.
        float overlayAlphaFraction = calculateOverlayAlpha(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        int backgroundAlphaOpaque = ColorAlpha.withAlpha(backgroundColor, 255);
        int compositeColor = ThemeColors.layer(backgroundAlphaOpaque, overlayColor, overlayAlphaFraction);

        return ColorAlpha.withAlpha(compositeColor, backgroundAlpha);
    }


    public int overlayIfNeeded(int backgroundColor, float elevation) {
        return enabled && isSurfaceColor(backgroundColor)
                ? compositeOverlay(backgroundColor, elevation)
                : backgroundColor;
    }

    /** Returns the theme's surface color with the elevation overlay applied, if overlays are enabled. */
    public int colorForElevation(float elevation) {
        return overlayIfNeeded(surfaceColor, elevation);
    }


    public boolean isEnabled() {
        return enabled;
    }


    /** Returns whether the given color is equivalent to the theme's {@code colorSurface} attribute. */
    public final boolean isSurfaceColor(int color) {
        return ColorAlpha.withAlpha(color, 255) == surfaceColor;
    }
}
