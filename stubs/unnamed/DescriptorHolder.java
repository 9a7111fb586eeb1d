// Stand-in for the ads SDK's parcelable holder of a file descriptor (not served).
package unnamed;

import android.os.ParcelFileDescriptor;

public final class DescriptorHolder {
    public final ParcelFileDescriptor descriptor;

    public DescriptorHolder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
