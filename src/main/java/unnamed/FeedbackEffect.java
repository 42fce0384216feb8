/*
 * Three feedback choices: none, a shake or a flick.
 */
package unnamed;

public enum FeedbackEffect {
    NONE,
    SHAKE,
    FLICK
}
