package domain.units;

import app.sort.SortOrder;

public abstract class DistanceUnits {

    /**
     * Built once at class load from all SortOrder.values().
     */
    public static final Oh.b_2 all = E9.a_2.U(SortOrder.values());
}
