package unnamed;

/** Told when a page is selected, or when the pages are reset. */
public interface PageCallback {
    /**
     * position is the index of the page just selected.
     */
    void onPageSelected(int position);

    void onPageReset();
}
