package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion: the layout node factory and setters. */
public final class qu {
    private qu() {
    }

    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;
}
