// Stand-in: the ads SDK's internal protobuf parse error (protobuf's InvalidProtocolBufferException,
// as the SDK bundles it).
package adsinternal;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
