package crashlytics;

/**
 * The crash reporter's native component, handed over once its deferred provider has it.
 */
public interface Component {
}
