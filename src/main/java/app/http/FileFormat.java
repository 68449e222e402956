package app.http;

public enum FileFormat {

    /**
     * JSON file format.
     */
    JSON(".json"),

    /**
     * ZIP file format.
     */
    ZIP(".zip"),

    /**
     * GZIP file format.
     */
    GZIP(".gz");

    /**
     * toString returns this, so concatenation yields ".json", ".zip" or ".gz"; name() and valueOf
     * still use JSON, ZIP and GZIP.
     */
    public final String extension;

    /**
     * Returns the file extension for the format.
     *
     * @return The file extension.
     */
    public final String toString() {
        return this.extension;
    }

    FileFormat(String extension) {
        this.extension = extension;
    }
}
