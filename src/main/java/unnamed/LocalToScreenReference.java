/*
 * Function object that takes a PointerMatrixHolder and transforms its float matrix in place to
 * screen space, using the coordinates currently held in the adapter's coordinatesState.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LocalToScreenReference extends FunctionReference implements Function1 {
    public final PlatformInputAdapter legacyService;

    public LocalToScreenReference(PlatformInputAdapter receiver) {
        // Arity 1 plus the owner class, name and signature strings describe the referenced
        // function to FunctionReference.
        super(1, LocalToScreenFunction.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.legacyService = receiver;
    }

    @Override
    public final Object invoke(Object matrixArg) {
        float[] matrix = ((PointerMatrixHolder) matrixArg).values;
        // A null state value or detached coordinates leave the matrix untouched; either way Unit
        // is returned.
        Coordinates coordinates = (Coordinates) this.legacyService.coordinatesState.getValue();
        if (coordinates != null) {
            // Only attached coordinates can be transformed to screen space.
            if (!coordinates.isAttached()) {
                coordinates = null;
            }
            if (coordinates != null) {
                coordinates.transformToScreen(matrix);
            }
        }
        return Unit.INSTANCE;
    }
}
