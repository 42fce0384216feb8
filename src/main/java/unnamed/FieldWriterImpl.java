/*
 * Writes each field by converting its index with FieldTypes.toNativeType and its value with
 * toNative, then passing both with the target to SystemBarsHelper.setInset.
 */
package unnamed;

public class FieldWriterImpl extends FieldWriter {

    public FieldWriterImpl() {
    }

    @Override
    public void writeField(int i, FieldValue fieldValue) {
        SystemBarsHelper.setInset(this.target, FieldTypes.toNativeType(i), fieldValue.toNative());
    }

    public FieldWriterImpl(FieldSource source) {
        super(source);
    }
}
