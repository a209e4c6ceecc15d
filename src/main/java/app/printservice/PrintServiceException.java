package app.printservice;

/**
 * Failure to reach the terminal's printer service, e.g. binding without a connection callback.
 */
public final class PrintServiceException extends Exception {
    public PrintServiceException(String message) {
        super(message);
    }
}
