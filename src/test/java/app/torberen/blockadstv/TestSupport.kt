package app.torberen.blockadstv

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, for up to ten seconds. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The Compose roots in a window's view tree. */
fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every semantics node of the window's Compose roots, parents first. */
fun semanticsNodes(view: View): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        out += node
        node.children.forEach(::walk)
    }
    composeRoots(view).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

/** The texts the window shows, in tree order. */
fun screenTexts(view: View): List<String> =
    semanticsNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Runs the action of the nearest node at or above the one showing [text] that has it. */
fun invokeAction(view: View, text: String, key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
    var node = semanticsNodes(view).firstOrNull { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        ?: error("no \"$text\" in ${screenTexts(view)}")
    while (node.config.getOrNull(key) == null) node = node.parent ?: error("nothing above \"$text\" has $key")
    node.config[key].action!!.invoke()
}
