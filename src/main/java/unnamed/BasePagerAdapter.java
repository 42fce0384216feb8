package unnamed;

/** Base of the pager adapters. */
public abstract class BasePagerAdapter {
}
