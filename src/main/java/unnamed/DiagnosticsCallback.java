package unnamed;

/** The profile installer's diagnostics callback: its results arrive as EventListener calls. */
public interface DiagnosticsCallback extends EventListener {
}
