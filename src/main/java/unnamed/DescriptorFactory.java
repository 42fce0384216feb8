package unnamed;

import android.os.IInterface;

/** Makes map bitmap descriptors (IBitmapDescriptorFactory). */
public interface DescriptorFactory extends IInterface {
}
