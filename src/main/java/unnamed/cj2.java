package unnamed;

// Result of a consent update: consent status, form status and the form, if any
public final class cj2 {
    public final int a;
    public final int b;
    /**
     * Null when there is no form.
     */
    public final t63 c;

    public cj2(int consentStatus, int formStatus, t63 form) {
        this.a = consentStatus;
        this.b = formStatus;
        this.c = form;
    }
}
