/*
 * Reports an ad error to the video callback reached through the click callback's holder. Kind 0
 * creates the error with code 6 and any other kind with code 4, both with null extra arguments.
 * The holder and callback are looked up again on each run, and each run makes exactly one
 * onAdError call.
 */
package unnamed;

public final class TaskRunnable3 implements Runnable {

    public final int kind;
    public final ClickCallback owner;

    public TaskRunnable3(ClickCallback owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ClickCallback clickCallback = this.owner;
        switch (i) {
            case 0: {
                Wrapper wrapper = (Wrapper) clickCallback.holder;
                VideoCallback videoCallback = (VideoCallback) wrapper.callback;
                videoCallback.onAdError(AdErrorFactory.create(6, null, null));
                return;
            }
            default: {
                Wrapper wrapper = (Wrapper) clickCallback.holder;
                VideoCallback videoCallback = (VideoCallback) wrapper.callback;
                videoCallback.onAdError(AdErrorFactory.create(4, null, null));
                return;
            }
        }
    }
}
