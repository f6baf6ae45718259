/*
 * Firebase encoder that writes a ClientInfoBase as two named fields, clientType and
 * androidClientInfo. The nested Android info is passed to the context as an object value to
 * encode.
 */
package transport;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ClientInfoEncoder implements ObjectEncoder {

  public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

  public static final FieldDescriptor CLIENT_TYPE_KEY_DESCRIPTOR =
      FieldDescriptor.of("clientType");
  public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY_DESCRIPTOR =
      FieldDescriptor.of("androidClientInfo");

  @Override
  public void encode(Object instance, Object dataEncoder) throws IOException {
    // Both casts throw ClassCastException if the model or context has another type.
    ClientInfoBase model = (ClientInfoBase) instance;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
    // The fields are added to the context in this order, client type first.
    objectEncoderContext.add(CLIENT_TYPE_KEY_DESCRIPTOR, model.clientType());
    objectEncoderContext.add(ANDROID_CLIENT_INFO_KEY_DESCRIPTOR, model.androidClientInfo());
  }
}
