// Stand-in: the ads SDK's internal protobuf parse error (obfuscated i5.t41).
package i5;

import java.io.IOException;

public class t41 extends IOException {
    public t41(String message) {
        super(message);
    }
}
