// Stand-in: Play services' Feature under the name the gms client copies use; it is the served class.
package common;

import com.google.android.gms.common.Feature;

public class ApiFeature extends Feature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
