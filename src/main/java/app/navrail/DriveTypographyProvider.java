/*
 * Pairs a Compose helper that reads the drive typography from the current composition with a
 * mapper that passes on experiment payloads of known kinds and turns any other kind into an empty
 * value.
 */
package app.navrail;

import androidx.compose.runtime.Composer;

import app.drive.theme.DriveTheme;

import diagnostics.UnexpectedCaseReporter;

import holder.EmptyValueHolder;

import mapping.Mapper;

import payload.ExperimentPayload;

import supplier.ValueSupplier;

public final class DriveTypographyProvider implements Mapper {

    public static Object provideDriveTypography(Composer composer, int flags) {
        composer.startReplaceGroup(flags);
        return composer.consume(DriveTheme.INSTANCE.getLocalDriveTypographies());
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not an ExperimentPayload fails this cast with a ClassCastException.
        ExperimentPayload experimentPayload = (ExperimentPayload) obj;
        int ordinal = experimentPayload.getDetails().getKind().ordinal();
        // only the first four kinds are supported; anything else is reported and mapped to the empty value
        if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3) {
            UnexpectedCaseReporter.report();
            return EmptyValueHolder.EMPTY;
        }
        // For example, a kind at ordinal 2 reaches this line and is wrapped, while ordinal 4 took
        // the branch above.
        return ValueSupplier.of(experimentPayload);
    }
}
