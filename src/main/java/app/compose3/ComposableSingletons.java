/*
 * Provides two shared ComposableLambdaImpl instances, lambda_A wrapping PlaceholderContent1 and
 * lambda_B wrapping PlaceholderContent2, each with its own fixed key and false as the second
 * argument.
 */
package app.compose3;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda_A = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -221654607,
            false,
            PlaceholderContent1.INSTANCE
    );

    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda_B = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            1705917935,
            false,
            PlaceholderContent2.INSTANCE
    );
}
