package unnamed;

/** One encrypted topic the platform gave: the key it is encrypted for, the ciphertext and the encapsulated key. */
public record EncryptedTopicRecord(String keyIdentifier, byte[] encryptedTopic, byte[] encapsulatedKey) {
}
