package unnamed;

/** A field with a drop-down list popup. */
public class DropDownHolder {
    /**
     * Null until assigned; the holder creates no popup itself.
     */
    public ListPopup dropDownList;
}
