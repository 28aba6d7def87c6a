/*
 * Contract for a clip entry: its description, URIs and data, plus release.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipboardItem {
    ClipDescription getClipDescription();

    Uri getContentUri();

    Object getData();

    Uri getLinkUri();

    void release();
}
