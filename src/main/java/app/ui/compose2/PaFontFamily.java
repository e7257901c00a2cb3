package app.ui.compose2;

public abstract class PaFontFamily {

    static {
        // There are six entries, one per weight, except sharedWeight, which has two. The second
        // entry for sharedWeight passes 1 and 8 where the others pass 0 and 12.
        U0.G_2[] fontEntries = new U0.G_2[6];
        fontEntries[0] = Qe.f_2.i(2131296258, U0.z_2.H, 0, 12);

        U0.z_2 sharedWeight = U0.z_2.I;
        fontEntries[1] = Qe.f_2.i(2131296260, sharedWeight, 0, 12);
        fontEntries[2] = Qe.f_2.i(2131296257, sharedWeight, 1, 8);

        fontEntries[3] = Qe.f_2.i(2131296259, U0.z_2.J, 0, 12);
        fontEntries[4] = Qe.f_2.i(2131296261, U0.z_2.K, 0, 12);
        fontEntries[5] = Qe.f_2.i(2131296256, U0.z_2.L, 0, 12);

        fontFamily = new U0.r(Ih.l.N(fontEntries));
    }

    public static final U0.r fontFamily;
}
