/*
 * Computes an opacity from a timestamp, with a fade-in window before endTime and a fade-out ramp
 * after it.
 */
package unnamed;

public final class FadeInfo {
    public long startTime;
    public int mode;
    public int fadeInMillis;
    public float startAlpha;
    public float endAlpha;
    public int fadeOutMillis;
    public long lastTime;
    public float targetFraction;
    public long endTime;

    public FadeInfo() {
        super();
    }

    public final float getAlpha(long time) {
        if(time < this.startTime) {
            return 0f;
        }

        // A negative endTime disables this phase; e.g. targetFraction 0.5, fadeOutMillis 200, 100
        // ms past endTime gives 0.5 + 0.5 * 0.5 = 0.75.
        if(this.endTime >= 0 && time >= this.endTime) {
            return (1f - this.targetFraction) + MathUtil.clamp(((float)(time - this.endTime)) / (((float)this.fadeOutMillis)), 0f, 1f) * this.targetFraction;
        }

        // Fade-in tops out at 0.5; e.g. fadeInMillis 400, 200 ms after startTime gives 0.5 * 0.5 =
        // 0.25.
        return MathUtil.clamp(((float)(time - this.startTime)) / (((float)this.fadeInMillis)), 0f, 1f) * 0.5f;
    }
}
