/*
 * Link annotation that carries a tag and an optional listener. Two annotations are equal when
 * their tags are equal and kw0.h accepts their listeners. The text form shows only the tag.
 */
package unnamed;

public final class ClickableLinkAnnotation extends x61 {
    public final String tag;
    public final fk2 listener;

    public ClickableLinkAnnotation(String str, fk2 fk2Var) {
        this.tag = str;
        this.listener = fk2Var;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation other = (ClickableLinkAnnotation) obj;
        // The tag is dereferenced directly, so a null tag throws here and in hashCode.
        return this.tag.equals(other.tag) && kw0.h(this.listener, other.listener);
    }

    @Override
    public final int hashCode() {
        int result = this.tag.hashCode() * 31;
        fk2 listener = this.listener;
        // A null listener counts as 0 and the sum is multiplied by 31 again. For example, a tag
        // hash of 1 with no listener gives (31 + 0) * 31 = 961.
        return (result + (listener != null ? listener.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        return ws1.l("LinkAnnotation.Clickable(tag=", this.tag, ")");
    }
}
