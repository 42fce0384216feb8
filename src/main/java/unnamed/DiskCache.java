package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

/** The on-disk store of cached keys and values: its stores, lazily made parts, directory, executor and timing. */
public record DiskCache(ObjectStore primary, ObjectStore secondary, ResultHolder keys, ObjectStore tertiary, ObjectStore quaternary, ResultHolder values, File directory, ExecutorService executor, WorkerPool metrics) {
}
