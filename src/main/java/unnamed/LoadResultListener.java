/*
 * Keeps the size and count of the latest load result while a settings flag allows it.
 */
package unnamed;

public final class LoadResultListener implements LoadEventListener {
    public int cachedCount;
    public int cachedSize;

    @Override
    public final synchronized void onLoadResult(LoadResult loadResult) {
        // The flag is read on each call, so turning it off leaves the last cached values in place.
        if (((Boolean) AdsSettings.INSTANCE.flagStore.getValue(ConfigKeys.LOAD_RESULT_ENABLED)).booleanValue()) {
            try {
                SizeInfo sizeInfo = (SizeInfo) loadResult.response.payload;
                this.cachedSize = sizeInfo.size;
                this.cachedCount = sizeInfo.count;
            } catch (NullPointerException e) {
            }
        }
    }

    @Override
    public final void onRequestInfo(RequestInfo requestInfo) {
    }
}
