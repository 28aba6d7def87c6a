/*
 * The static initializer builds ten "text" media types, but only text/plain is stored in a field;
 * the other nine are created and discarded.
 */
package unnamed;

public abstract class TextContentTypes {
    public static final MediaType plainText;

    static {
        // Every media type built below shares this one NoParameters instance.
        NoParameters noParameters = NoParameters.INSTANCE;
        new MediaType("text", "*", noParameters);
        plainText = new MediaType("text", "plain", noParameters);
        new MediaType("text", "css", noParameters);
        new MediaType("text", "csv", noParameters);
        new MediaType("text", "html", noParameters);
        new MediaType("text", "javascript", noParameters);
        new MediaType("text", "markdown", noParameters);
        new MediaType("text", "vcard", noParameters);
        new MediaType("text", "xml", noParameters);
        new MediaType("text", "event-stream", noParameters);
    }
}
