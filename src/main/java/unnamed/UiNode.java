package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion: the layout node factory and setters. */
public final class UiNode {
    private UiNode() {
    }

    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
}
