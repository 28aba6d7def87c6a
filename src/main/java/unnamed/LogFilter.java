package unnamed;

/** Which log entries the query log shows; the order picks the list. */
public enum LogFilter {
    ALL,
    BLOCKED,
    ALLOWED
}
