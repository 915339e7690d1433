package app.compose3;

import org.jetbrains.annotations.NotNull;

/**
 * Static holders for the two placeholder content lambdas, each built once when the class loads.
 */
public final class ComposableSingletons {
    @NotNull
    public static final s1.b_2 lambda_A = new s1.b_2(
            -221654607,
            false,
            PlaceholderContent1.INSTANCE
    );

    @NotNull
    public static final s1.b_2 lambda_B = new s1.b_2(
            1705917935,
            false,
            PlaceholderContent2.INSTANCE
    );
}
