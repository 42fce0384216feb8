package unnamed;

/** The list of ad infos a report service returns. */
public interface AdInfoList {
}
