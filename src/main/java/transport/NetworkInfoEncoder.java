package transport;

import java.io.IOException;

import v7.Encoder;
import v7.FieldDescriptor;
import v7.ObjectEncoderContext;

public final class NetworkInfoEncoder implements Encoder {

  public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

  /**
   * These key strings are the encoded field names and must stay unchanged.
   */
  public static final FieldDescriptor NETWORK_TYPE_KEY_DESCRIPTOR =
      FieldDescriptor.of("networkType");
  public static final FieldDescriptor MOBILE_SUBTYPE_KEY_DESCRIPTOR =
      FieldDescriptor.of("mobileSubtype");

  @Override
  public void encode(Object instance, Object dataEncoder) throws IOException {
    NetworkInfo model = (NetworkInfo) instance;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
    // Fields are added in this order: networkType, then mobileSubtype.
    objectEncoderContext.add(NETWORK_TYPE_KEY_DESCRIPTOR, model.networkType());
    objectEncoderContext.add(MOBILE_SUBTYPE_KEY_DESCRIPTOR, model.mobileSubtype());
  }
}
