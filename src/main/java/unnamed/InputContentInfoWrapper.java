/*
 * Adapts Android's InputContentInfo to ClipboardItem, either by building one from a content URI,
 * description and link URI or by adopting an existing instance passed as Object. Getters delegate
 * to the wrapped object. getData hands that object back so it can be wrapped again through the
 * second constructor, and release drops the URI permission it holds.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfoWrapper implements ClipboardItem {

    public final android.view.inputmethod.InputContentInfo _instance;

    public InputContentInfoWrapper(final Uri contentUri,
                                   final ClipDescription description,
                                   final Uri linkUri) {
        this._instance = new android.view.inputmethod.InputContentInfo(contentUri, description, linkUri);
    }

    public InputContentInfoWrapper(Object data) {
        this._instance = (android.view.inputmethod.InputContentInfo) data;
    }

    @Override
    public ClipDescription getClipDescription() {
        return _instance.getDescription();
    }

    @Override
    public Uri getContentUri() {
        return _instance.getContentUri();
    }

    @Override
    public Uri getLinkUri() {
        return _instance.getLinkUri();
    }

    @Override
    public Object getData() {
        return _instance;
    }

    @Override
    public void release() {
        _instance.releasePermission();
    }
}
