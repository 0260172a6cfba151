/*
 * Creates the static I3.c_2 instance a once, when the class loads.
 */
package P;

public abstract class A0_2 {
    public static final I3.c_2 a;

    static {
        int ignored = z0_2.o;
        y0_2 entry = new y0_2(0);
        a = new I3.c_2(20, entry);
    }
}
