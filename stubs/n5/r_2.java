// Stand-in: the script interpreter's string value (play-services-measurement).
package n5;

public final class r_2 implements o_2 {
    public final String o;

    public r_2(String o) {
        this.o = o;
    }

    @Override
    public String h() {
        return o;
    }
}
