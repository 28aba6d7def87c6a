package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsDispatcher {
    /**
     * Reading InsetsInit.value first forces that class to initialize. The value itself is unused.
     */
    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        int value = InsetsInit.value;
        return view.dispatchApplyWindowInsets(insets);
    }
}
