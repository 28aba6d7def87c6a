/*
 * Converts packed colors from one RGB space to another through one 3x3 matrix built in the
 * constructor. The constructor joins the source's to-XYZ matrix with the destination's from-XYZ
 * matrix, passing through the D50 white when the two white points differ. transformColor decodes
 * each channel to linear light, applies the matrix, re-encodes with the destination's transfer
 * function and repacks the result with the original alpha.
 */
package unnamed;

public final class ChromaticAdaptation extends ColorAdaptation {
    public final RgbSpace destination;
    public final float[] matrix;
    public final RgbSpace source;

    public ChromaticAdaptation(RgbSpace source, RgbSpace destination) {
        super(destination, source, destination, null);
        this.source = source;
        this.destination = destination;
        // The adaptation matrix is used only when the white points differ, where it feeds
        // adaptationMatrix for each side.
        float[] adaptation = AdaptationMethod.standard.matrix;
        ReferenceWhite sourceWhite = source.whitePoint;
        float[] sourceToXyz = source.toXyzMatrix;
        ReferenceWhite destinationWhite = destination.whitePoint;
        float[] destinationFromXyz = destination.fromXyzMatrix;
        float[] result;
        // Equal whites need no adaptation, so the result is simply destination-from-XYZ combined
        // with source-to-XYZ.
        if (CommonHelpers.whitePointsEqual(sourceWhite, destinationWhite)) {
            result = CommonHelpers.multiply3x3(destinationFromXyz, sourceToXyz);
        } else {
            float[] sourceWhiteXyz = sourceWhite.toXyz();
            float[] destinationWhiteXyz = destinationWhite.toXyz();
            ReferenceWhite d50 = Illuminants.d50;
            // {0.964212, 1.0, 0.825188} is the D50 white point in XYZ
            float[] sourceAdapted = !CommonHelpers.whitePointsEqual(sourceWhite, d50) ? CommonHelpers.multiply3x3(CommonHelpers.adaptationMatrix(adaptation, sourceWhiteXyz, new float[]{0.964212F, 1.0F, 0.825188F}), sourceToXyz) : sourceToXyz;
            // The destination's to-XYZ matrix is adapted to D50 and then inverted, so the product
            // maps D50-referenced XYZ back to destination RGB. A D50 destination reuses its own
            // from-XYZ matrix instead.
            result = CommonHelpers.multiply3x3(!CommonHelpers.whitePointsEqual(destinationWhite, d50) ? CommonHelpers.invert3x3(CommonHelpers.multiply3x3(CommonHelpers.adaptationMatrix(adaptation, destinationWhiteXyz, new float[]{0.964212F, 1.0F, 0.825188F}), destination.toXyzMatrix)) : destinationFromXyz, sourceAdapted);
        }
        this.matrix = result;
    }

    @Override
    public final long transformColor(long colorLong) {
        float red = PackedColor.red(colorLong);
        float green = PackedColor.green(colorLong);
        float blue = PackedColor.blue(colorLong);
        float alpha = PackedColor.alpha(colorLong);
        DoubleOp toLinear = this.source.toLinear;
        float hVar = (float) toLinear.apply(red);
        float hVar2 = (float) toLinear.apply(green);
        float hVar3 = (float) toLinear.apply(blue);
        float[] fArr = this.matrix;
        // The matrix is read by columns: output red is m[0]*r + m[3]*g + m[6]*b, green uses
        // indices 1, 4 and 7, and blue uses 2, 5 and 8.
        float f = fArr[0] * hVar;
        float f2 = fArr[3] * hVar2 + f;
        float f3 = fArr[6] * hVar3 + f2;
        float f4 = fArr[1] * hVar;
        float f5 = fArr[4] * hVar2 + f4;
        float f6 = fArr[7] * hVar3 + f5;
        float f7 = fArr[2] * hVar;
        float f8 = fArr[5] * hVar2 + f7;
        float f9 = fArr[8] * hVar3 + f8;
        RgbSpace target = this.destination;
        float outRed = (float) target.fromLinear.apply(f3);
        DoubleOp fromLinear = target.fromLinear;
        return ColorPacking.pack(outRed, (float) fromLinear.apply(f6), (float) fromLinear.apply(f9), alpha, target);
    }
}
