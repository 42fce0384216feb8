/*
 * Adapts a ResultCallback to ResultCallback2: each result is cast to ResultData, which throws
 * ClassCastException for any other type, and then delivered.
 */
package unnamed;

public final class ResultForwarder implements ResultCallback2 {

	public final ResultCallback callback;

	public ResultForwarder(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		callback.deliver((ResultData) result);
	}
}
