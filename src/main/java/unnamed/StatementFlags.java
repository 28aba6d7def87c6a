/*
 * Reads the ktor useEngineDispatcher system property once, at class load. A missing value, or any
 * value other than "true" in any letter case, means false.
 */
package unnamed;

public abstract class StatementFlags {
    public static final boolean USE_ENGINE_DISPATCHER = Boolean.parseBoolean(System.getProperty(
            "io.ktor.client.statement.useEngineDispatcher", "false"));
}
