package unnamed;

import kotlin.jvm.functions.Function0;

// Out of the build (README): the library-internal kind that R8 merged into DnsCustomDialogLambda
// (kind 0, the restart lambda of a library composable). The app's own kind, the custom DNS dialog
// body, stays in DnsCustomDialogLambda.
final class DnsCustomDialogLambdaLibraryKinds {
    /**
     * Builds kind 0, which hands all captures and onDismiss to k20.D when g runs.
     */
    public DnsCustomDialogLambda(Function0 onDismiss, nk capture1, lk capture2, ok capture3, jk capture4, ik capture5, xl1 capture6, zt viewModel, int variant) {
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
        this.capture5 = capture5;
        this.capture6 = capture6;
        this.viewModel = viewModel;
    }

    public final Object g(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    zk0 dialogComposer = (zk0) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = a21.C(1);
                    k20.D(this.onDismiss, (nk) this.capture1, (lk) this.capture2, (ok) this.capture3, (jk) this.capture4,
                            (ik) this.capture5, (xl1) this.capture6, (zt) this.viewModel, dialogComposer, flags);
                    return unit;
                }
        }
    }
}
