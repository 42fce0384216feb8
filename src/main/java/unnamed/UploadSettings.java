package unnamed;

/** The settings a report upload is made with. */
public interface UploadSettings {
}
