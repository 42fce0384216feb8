package unnamed;

/** Sets the attributes of the foreground notification of a work. */
public interface AttributeSetter {
}
