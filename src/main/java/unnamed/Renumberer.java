package unnamed;

/** Maps a method's registers to their new numbers. */
public interface Renumberer {
}
