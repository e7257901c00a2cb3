package z3;

import androidx.navigation.NavType;

/** Thin adapter: z3.O_2 is NavType.Companion; its fields are the built-in argument types (h BoolType, j StringType). */
public final class O_2 {
    private O_2() {}

    public static final NavType a = NavType.IntType;
    public static final NavType b = NavType.ReferenceType;
    public static final NavType c = NavType.IntArrayType;
    public static final NavType d = NavType.LongType;
    public static final NavType e = NavType.LongArrayType;
    public static final NavType f = NavType.FloatType;
    public static final NavType g = NavType.FloatArrayType;
    public static final NavType h = NavType.BoolType;
    public static final NavType i = NavType.BoolArrayType;
    public static final NavType j = NavType.StringType;
    public static final NavType k = NavType.StringArrayType;
}
