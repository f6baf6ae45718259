/*
 * Encodes an AndroidClientInfoBase into an ObjectEncoderContext as twelve named fields. Each field
 * has a FieldDescriptor built once from its name. encode reads every accessor of the model and
 * adds its value under the paired descriptor. The encoder keeps no per-call state, so the single
 * INSTANCE serves every call.
 */
package transport;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class AndroidClientInfoEncoder implements ObjectEncoder {

  /**
   * Stateless, so one shared instance is reused for every record.
   */
  public static final AndroidClientInfoEncoder INSTANCE = new AndroidClientInfoEncoder();

  /**
   * These key strings are the encoded field names and must stay unchanged.
   */
  public static final FieldDescriptor SDK_VERSION_KEY_DESCRIPTOR =
      FieldDescriptor.of("sdkVersion");
  public static final FieldDescriptor MODEL_KEY_DESCRIPTOR =
      FieldDescriptor.of("model");
  public static final FieldDescriptor HARDWARE_KEY_DESCRIPTOR =
      FieldDescriptor.of("hardware");
  public static final FieldDescriptor DEVICE_KEY_DESCRIPTOR =
      FieldDescriptor.of("device");
  public static final FieldDescriptor PRODUCT_KEY_DESCRIPTOR =
      FieldDescriptor.of("product");
  public static final FieldDescriptor OS_BUILD_KEY_DESCRIPTOR =
      FieldDescriptor.of("osBuild");
  public static final FieldDescriptor MANUFACTURER_KEY_DESCRIPTOR =
      FieldDescriptor.of("manufacturer");
  public static final FieldDescriptor FINGERPRINT_KEY_DESCRIPTOR =
      FieldDescriptor.of("fingerprint");
  public static final FieldDescriptor LOCALE_KEY_DESCRIPTOR =
      FieldDescriptor.of("locale");
  public static final FieldDescriptor COUNTRY_KEY_DESCRIPTOR =
      FieldDescriptor.of("country");
  public static final FieldDescriptor MCC_MNC_KEY_DESCRIPTOR =
      FieldDescriptor.of("mccMnc");
  public static final FieldDescriptor APPLICATION_BUILD_KEY_DESCRIPTOR =
      FieldDescriptor.of("applicationBuild");

  @Override
  public void encode(Object instance, Object dataEncoder) throws IOException {
    // Both parameters are typed Object, so a wrong model or context type fails here with
    // ClassCastException before any field is written.
    AndroidClientInfoBase model = (AndroidClientInfoBase) instance;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
    // Fields are added in this fixed order, one add per accessor. Null values are passed through
    // as null, and a new accessor needs both a descriptor and a line here.
    objectEncoderContext.add(SDK_VERSION_KEY_DESCRIPTOR, model.sdkVersion());
    objectEncoderContext.add(MODEL_KEY_DESCRIPTOR, model.model());
    objectEncoderContext.add(HARDWARE_KEY_DESCRIPTOR, model.hardware());
    objectEncoderContext.add(DEVICE_KEY_DESCRIPTOR, model.device());
    objectEncoderContext.add(PRODUCT_KEY_DESCRIPTOR, model.product());
    objectEncoderContext.add(OS_BUILD_KEY_DESCRIPTOR, model.osBuild());
    objectEncoderContext.add(MANUFACTURER_KEY_DESCRIPTOR, model.manufacturer());
    objectEncoderContext.add(FINGERPRINT_KEY_DESCRIPTOR, model.fingerprint());
    objectEncoderContext.add(LOCALE_KEY_DESCRIPTOR, model.locale());
    objectEncoderContext.add(COUNTRY_KEY_DESCRIPTOR, model.country());
    objectEncoderContext.add(MCC_MNC_KEY_DESCRIPTOR, model.mccMnc());
    objectEncoderContext.add(APPLICATION_BUILD_KEY_DESCRIPTOR, model.applicationBuild());
  }
}
