/*
 * Immutable holder pairing a ByteSequence source with its ConfigSettings.
 */
package unnamed;

public final class ConfigPair {
   public final ConfigSettings config;
   public final ByteSequence source;

   public ConfigPair(ByteSequence source, ConfigSettings config) {
      this.config = config;
      this.source = source;
   }
}
