/*
 * Holds one upload unit: a header, the detail rows sent after it, and whether the first row is a
 * copy carried from the previous batch.
 */
package app.jaltator.upload;

import java.util.ArrayList;

public final class UploadBatch {
    public final HeaderRecord header;
    public final ArrayList<DetailRecord> entries;
    public final boolean hasCarry;

    public UploadBatch(final HeaderRecord headerRecord,
                       final ArrayList<DetailRecord> detailRecords, final boolean bCarry) {
        this.header = headerRecord;
        this.entries = detailRecords;
        this.hasCarry = bCarry;
    }

}
