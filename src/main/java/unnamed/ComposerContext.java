package unnamed;

/** The composer under the name the settings rows use. */
public class ComposerContext extends Composer {
    public ComposerContext(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
