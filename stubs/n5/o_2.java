// Stand-in: a value of the measurement SDK's small rule-script interpreter (play-services-measurement):
// its string form, and the script's true and false.
package n5;

public interface o_2 {
    o_2 j = new Bool(true);
    o_2 k = new Bool(false);

    String h();

    final class Bool implements o_2 {
        public final boolean value;

        Bool(boolean value) {
            this.value = value;
        }

        @Override
        public String h() {
            return String.valueOf(value);
        }
    }
}
