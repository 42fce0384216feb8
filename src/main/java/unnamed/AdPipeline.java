package unnamed;

/** The pipeline that loads a video ad: its listener, network client and request config. */
public record AdPipeline(VideoListener listener, NetworkClient client, RequestConfig config) {
}
