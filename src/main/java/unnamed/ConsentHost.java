package unnamed;

/** The consent form's web page host: its controller and whether the page has loaded. */
public final class ConsentHost {
    public final ConsentFormController formController;
    public boolean wallLoaded;

    public ConsentHost(ConsentFormController formController) {
        this.formController = formController;
    }
}
