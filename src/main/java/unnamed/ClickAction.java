package unnamed;

/** A no-argument lambda whose body is written as invoke. */
public interface ClickAction extends pj0 {
    @Override
    Object invoke();

    @Override
    default Object b() {
        return invoke();
    }
}
