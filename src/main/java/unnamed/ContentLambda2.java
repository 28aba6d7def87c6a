/*
 * Two-argument callback that takes a composer object and an int flag word. switchId is fixed by
 * whichever constructor ran and chooses the branch. Both branches return xr2.a.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final int switchId;
    public final TrackedAnchor content;
    public final ContentLambda scope;
    public final ModifierHolder state;

    public ContentLambda2(TrackedAnchor trackedAnchor, ContentLambda contentLambda, ModifierHolder inlineContentProvider) {
        this.switchId = 0;
        this.content = trackedAnchor;
        this.scope = contentLambda;
        this.state = inlineContentProvider;
    }

    // the last argument only selects this constructor
    public ContentLambda2(ContentLambda contentLambda, TrackedAnchor trackedAnchor, ModifierHolder inlineContentProvider, int marker) {
        this.switchId = 1;
        this.scope = contentLambda;
        this.content = trackedAnchor;
        this.state = inlineContentProvider;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int switchId = this.switchId;
        xr2 unit = xr2.a;
        ModifierHolder holder = this.state;
        TrackedAnchor anchor = this.content;
        ContentLambda lambda = this.scope;
        switch (switchId) {
            case 0: {
                zk0 composer = (zk0) p0;
                int intValue = ((Integer) p1).intValue();
                // Bit 0 of the flag word, and whether its low two bits differ from 2, are passed
                // to N. When N returns true, the anchored content is shown between V and p(false);
                // otherwise only Q is called.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.V(866651995);
                    AnchoredContent.show(anchor, lambda.slot, holder, composer, 0);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                zk0 composer = (zk0) p0;
                ((Integer) p1).getClass();
                lambda.render(anchor, holder, composer, a21.C(1));
                return unit;
            }
        }
    }
}
