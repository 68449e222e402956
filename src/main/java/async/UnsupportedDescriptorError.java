package async;

/** Thrown for a property descriptor the reader does not handle. */
public final class UnsupportedDescriptorError extends IllegalStateException {
    public UnsupportedDescriptorError(String message) {
        super(message);
    }
}
