package data;

import androidx.datastore.core.CorruptionException;
import errors.WriteException;

import java.io.FileInputStream;

import kotlin.Unit;

/**
 * Interface for reading/writing arbitrary data to files.
 */
public interface DataSerializer {
    /**
     * Default data object for this serializer; readFrom and writeTo work on objects of this same
     * type.
     */
    Object getDefaultValue();

    /**
     * Reads from the file input and returns a data object.
     *
     * @param input the file input stream to read from.
     * @return the data object read from the input stream.
     *
     * @throws ReadException if the data can't be read.
     */
    Object readFrom(FileInputStream input) throws CorruptionException;

    /**
     * Writes given data object to the output.
     *
     * @param t is the data object to write.
     * @param output is the output to write to.
     *
     * @returns Unit to signify the operation has been completed.
     *
     * @throws WriteException if the data can't be written.
     */
    Unit writeTo(Object t, WriteScope output) throws WriteException;
}
