package unnamed;

/** A one-argument callback, as the descriptive files name ak0 (the mode picked, a focus change). */
public interface ActionCallback extends ak0 {
}
