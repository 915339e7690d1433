package app.carlocation;

/**
 * The positioning handler's link to the positioning log (LinkBindAction binds it with the server
 * configuration, LinkUnbindAction unbinds it). active is true while the link is bound.
 */
public final class LibraStateHolder {

    /** What the link binds: the positioning log writer of the handler's engine. */
    public interface Connection {

        /** Binds the log with the server configuration; false when it cannot be bound. */
        boolean bind(ServerConfigurer config);

        /** Unbinds the log; false when it cannot be unbound. */
        boolean unbind();
    }

    public final Connection connection;

    public boolean active;

    public LibraStateHolder(Connection connection) {
        this.connection = connection;
    }
}
