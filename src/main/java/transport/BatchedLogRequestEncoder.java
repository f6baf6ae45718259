/*
 * Firebase encoder that writes a BatchedLogRequestBase as one field named logRequest, holding its
 * list of requests. INSTANCE is the shared encoder and the descriptor fixes the field name.
 */
package transport;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class BatchedLogRequestEncoder implements ObjectEncoder {

  public static final BatchedLogRequestEncoder INSTANCE = new BatchedLogRequestEncoder();

  public static final FieldDescriptor LOG_REQUEST_KEY_DESCRIPTOR =
      FieldDescriptor.of("logRequest");

  @Override
  public void encode(Object instance, Object dataEncoder) throws IOException {
    // Both casts throw ClassCastException if the model or context has another type.
    BatchedLogRequestBase model = (BatchedLogRequestBase) instance;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
    objectEncoderContext.add(LOG_REQUEST_KEY_DESCRIPTOR, model.logRequests());
  }
}
