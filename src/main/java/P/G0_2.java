package P;

import F.p_2;

public final class G0_2 {
    public final p_2 a;
    public final k0.m0_2 b;

    public G0_2(p_2 a) {
        this.a = a;
        // b starts at 0.
        b = new k0.m0_2(0);
    }
}
