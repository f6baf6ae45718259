// Stand-in: Play services' internal.Objects (equal, toStringHelper) under the names the gms client
// copies use; it hands on to the served class.
package support;

import com.google.android.gms.common.internal.Objects;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }

    public static final class ToStringBuilder {
        private final Objects.ToStringHelper helper;

        public ToStringBuilder(Object instance) {
            helper = Objects.toStringHelper(instance);
        }

        public ToStringBuilder add(String name, Object value) {
            helper.add(name, value);
            return this;
        }

        @Override
        public String toString() {
            return helper.toString();
        }
    }
}
