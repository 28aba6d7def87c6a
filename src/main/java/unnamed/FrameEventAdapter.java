/*
 * Forwards onChunk and onEnd to the wrapped sink through EventSink's static dispatch helpers,
 * after handing 4 and the same sink to the base constructor.
 */
package unnamed;

public class FrameEventAdapter extends EventSinkBase {
    public final EventSink owner;

    public FrameEventAdapter(EventSink sink) {
        super(4, sink);
        owner = sink;
    }

    @Override
    public final void onChunk(int i) {
        EventSink.dispatchChunk(owner, i);
    }

    @Override
    public final void onEnd(int i) {
        EventSink.dispatchEnd(owner, i);
    }
}
