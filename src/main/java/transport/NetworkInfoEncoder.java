/*
 * Firebase encoder that writes a NetworkConnectionInfo as two fields, its network type under
 * networkType and its mobile subtype under mobileSubtype. INSTANCE is the shared encoder.
 */
package transport;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class NetworkInfoEncoder implements ObjectEncoder {

  public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

  public static final FieldDescriptor NETWORK_TYPE_KEY_DESCRIPTOR =
      FieldDescriptor.of("networkType");
  public static final FieldDescriptor MOBILE_SUBTYPE_KEY_DESCRIPTOR =
      FieldDescriptor.of("mobileSubtype");

  @Override
  public void encode(Object instance, Object dataEncoder) throws IOException {
    // The casts expect a NetworkConnectionInfo and an ObjectEncoderContext; any other types throw
    // ClassCastException.
    NetworkConnectionInfo model = (NetworkConnectionInfo) instance;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
    // Both values come from the model's getters and go out under the names fixed by the two
    // descriptors above.
    objectEncoderContext.add(NETWORK_TYPE_KEY_DESCRIPTOR, model.getNetworkType());
    objectEncoderContext.add(MOBILE_SUBTYPE_KEY_DESCRIPTOR, model.getMobileSubtype());
  }
}
