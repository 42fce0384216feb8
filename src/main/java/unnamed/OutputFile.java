package unnamed;

/** A dex file being written, as its items see it. */
public class OutputFile {
}
